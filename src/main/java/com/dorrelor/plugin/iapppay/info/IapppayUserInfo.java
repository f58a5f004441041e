/*
 * Holds the iapppay-side user id and name as strings; LoginCallback fills them after a successful
 * login report.
 */
package com.dorrelor.plugin.iapppay.info;

public class IapppayUserInfo{
	
	private String 					userId;
	private String 					username;

	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
}
