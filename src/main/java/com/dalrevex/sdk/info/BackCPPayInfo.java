/*
 * It has no getters; the tests read these field names as the keys of the payment data, for example
 * amount "1200" for two items at 600.
 */
package com.dalrevex.sdk.info;

/**
 * The payment result sent back to the game.
 */
public class BackCPPayInfo {
	private String amount;
	private int channelId;
	private String dorreLorOrderId;

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setDorreLorOrderId(String dorreLorOrderId) {
		this.dorreLorOrderId = dorreLorOrderId;
	}

}
