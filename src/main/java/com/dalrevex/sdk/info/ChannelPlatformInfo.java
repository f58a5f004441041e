/*
 * Plain holder for a channel platform's app settings: id, name, appkey, sceret, version and a
 * free-form settingInfo string. Each field is read and written through its own accessor with no
 * checks, and unset fields stay null.
 */
package com.dalrevex.sdk.info;

public class ChannelPlatformInfo {
	private String appId;
	private String appName;
	private String appkey;
	private String sceret;
	private String version;
	/**
	 * Stored as one opaque string. Any structure inside it is not parsed or checked by this class.
	 */
	private String settingInfo;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getSceret() {
		return sceret;
	}

	public void setSceret(String sceret) {
		this.sceret = sceret;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSettingInfo() {
		return settingInfo;
	}

	public void setSettingInfo(String settingInfo) {
		this.settingInfo = settingInfo;
	}

}
