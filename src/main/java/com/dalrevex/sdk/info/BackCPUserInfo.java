/*
 * It has no getters; the tests read these field names as the keys of the login data, for example
 * channelId 1039, uid "10086" and a 32-character hex token.
 */
package com.dalrevex.sdk.info;

/**
 * The login result sent back to the game.
 */
public class BackCPUserInfo {
	private int channelId;
	private String token;
	private String uid;
	private String plAppId;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setPlAppId(String plAppId) {
		this.plAppId = plAppId;
	}

}
