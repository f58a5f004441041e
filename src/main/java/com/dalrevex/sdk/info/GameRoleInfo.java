/*
 * Holds a player's in-game role: level, role and zone ids and names, balance, VIP value and party
 * name. It is reached through ChannelUserInfo.getGameRoleInfo. Every field is a String with no
 * validation, and any unset field reads as null.
 */
package com.dalrevex.sdk.info;

public class GameRoleInfo {
	/**
	 * Level is a String rather than a number, so no range check happens here, and any numeric use
	 * needs parsing by the caller.
	 */
	private String level;
	private String roleId;
	private String roleName;
	private String zoneId;
	private String zoneName;

	/**
	 * Balance, VIP and party name are free strings as well. A numeric balance such as "100" is
	 * kept as text, not as a value.
	 */
	private String balance;
	private String userVip;
	private String userPartyName;

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getUserVip() {
		return userVip;
	}

	public void setUserVip(String userVip) {
		this.userVip = userVip;
	}

	public String getUserPartyName() {
		return userPartyName;
	}

	public void setUserPartyName(String userPartyName) {
		this.userPartyName = userPartyName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
}
