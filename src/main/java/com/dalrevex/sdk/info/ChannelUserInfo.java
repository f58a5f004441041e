/*
 * Holds a channel user's identity fields and token, plus the GameRoleInfo of the role in play.
 * ChannelPayInfo keeps a reference to one of these for the paying user. All fields default to null
 * and are stored without validation.
 */
package com.dalrevex.sdk.info;

public class ChannelUserInfo {
	private String userId;
	private String username;
	private String nickName;
	private String sex;
	private String area;

	/**
	 * Stored and returned as given, with no check for null or empty values.
	 */
	private String token;

	/**
	 * The same GameRoleInfo object is kept, not a copy, so changes made through either reference
	 * are seen by both.
	 */
	private GameRoleInfo gameRoleInfo;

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

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
		this.gameRoleInfo = gameRoleInfo;
	}

}
