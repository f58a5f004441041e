/*
 * Carries one purchase's order id, unit price, item name, count, ware id, merchant private info
 * and app user id for the iapppay plugin. fromChannelPayInfo fills most fields from a
 * ChannelPayInfo and returns this for chaining. PayCallback later reads the order id, price and
 * count to build its success payload.
 */
package com.dorrelor.plugin.iapppay.info;

import com.dalrevex.sdk.info.ChannelPayInfo;

public class PaymentInfo {
	
	private String 			orderId;					// SDK订单ID
	private int 			price;						// 单价
	private String 			itemName;					// 商品名称
	private int 			count;						// 购买商品的数量
	private int				waresId;					// 商品ID
	private String 			cpPrivateInfo;				// 商户私有信息
	private String 			appUserId;				// 商户应用USERID
	
	public int getWaresId() {
		return waresId;
	}
	public void setWaresId(int waresId) {
		this.waresId = waresId;
	}
	
	/**
	 * waresId is not set here and keeps its earlier value, which is 0 on a new object.
	 * cpPrivateInfo gets the SDK order id, the same value as orderId. Throws NullPointerException
	 * if getChannelUserInfo() returns null.
	 */
	public PaymentInfo fromChannelPayInfo(ChannelPayInfo channelPayInfo){
		this.orderId = channelPayInfo.getSdkOrderId();
		this.price = channelPayInfo.getItemPrice();
		this.count = channelPayInfo.getItemCount();
		this.cpPrivateInfo = channelPayInfo.getSdkOrderId();
		this.appUserId = channelPayInfo.getChannelUserInfo().getUserId();
		this.itemName = channelPayInfo.getItemName();
		return this;
	}
	
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getCpPrivateInfo() {
		return cpPrivateInfo;
	}
	public void setCpPrivateInfo(String cpPrivateInfo) {
		this.cpPrivateInfo = cpPrivateInfo;
	}
	public String getAppUserId() {
		return appUserId;
	}
	public void setAppUserId(String appUserId) {
		this.appUserId = appUserId;
	}

}
