/*
 * Mutable holder for one purchase request. It carries order and item details, integer price,
 * original price and count, a payment notice URL, and the paying user's ChannelUserInfo. Setters
 * store values as given and getters return them with no checks, so unset fields read as null or 0.
 */
package com.dalrevex.sdk.info;

public class ChannelPayInfo {
	private String sdkOrderId;
	private String cpInfo;
	private String itemId;
	private String itemName;
	/**
	 * Prices and count are ints with no unit or range check here. Zero or negative values are
	 * stored unchanged.
	 */
	private int itemPrice;
	private int itemOriginalPrice;
	private int itemCount;
	private String itemDescription;
	private String payNoticeUrl;

	/**
	 * The ChannelUserInfo object itself is stored, not a copy. Later changes to that user, or to
	 * its GameRoleInfo, show through this order.
	 */
	private ChannelUserInfo channelUserInfo;

	public String getSdkOrderId() {
		return sdkOrderId;
	}

	public void setSdkOrderId(String sdkOrderId) {
		this.sdkOrderId = sdkOrderId;
	}

	public String getCpInfo() {
		return cpInfo;
	}

	public void setCpInfo(String cpInfo) {
		this.cpInfo = cpInfo;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public int getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(int itemPrice) {
		this.itemPrice = itemPrice;
	}

	/**
	 * The accessor names spell "Orginal" while the field is itemOriginalPrice. Callers and
	 * anything matching on accessor names must use the accessor spelling.
	 */
	public int getItemOrginalPrice() {
		return itemOriginalPrice;
	}

	public void setItemOrginalPrice(int itemOrginalPrice) {
		this.itemOriginalPrice = itemOrginalPrice;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public String getItemDescription() {
		return itemDescription;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public String getPayNoticeUrl() {
		return payNoticeUrl;
	}

	public void setPayNoticeUrl(String payNoticeUrl) {
		this.payNoticeUrl = payNoticeUrl;
	}

	public ChannelUserInfo getChannelUserInfo() {
		return channelUserInfo;
	}

	public void setChannelUserInfo(ChannelUserInfo channelUserInfo) {
		this.channelUserInfo = channelUserInfo;
	}

}
