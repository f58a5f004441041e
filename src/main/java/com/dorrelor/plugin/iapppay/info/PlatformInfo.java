/*
 * Holds iapppay app settings: app id, app key, an SDK type number and a notify string. PayCallback
 * uses the app key to check the payment sign value.
 */
package com.dorrelor.plugin.iapppay.info;

public class PlatformInfo {

	private String appId;
	private String appkey;
	private int sdkType;
	private String notify;
	
	public String getNotify() {
		return notify;
	}
	public void setNotify(String notify) {
		this.notify = notify;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppkey() {
		return appkey;
	}
	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}
	public int getSdkType() {
		return sdkType;
	}
	public void setSdkType(int sdkType) {
		this.sdkType = sdkType;
	}
	
}
