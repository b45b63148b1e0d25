/*
 * Payment details filled in through setters, with every field a String, including the amount, and
 * null until set. NorroRelManager.pay hands this same instance back to whichever callback it
 * chooses.
 */
package com.norrorel.tv.sdk.model;

public class Order {
	private String mAmount, mChannelId, mExtra, mGameId, mGameName, mGoodName, mNotifyURL, mOrderId, mToken;

	public void setAmount(String amount) {
		mAmount = amount;
	}

	public void setChannelId(String channelId) {
		mChannelId = channelId;
	}

	public void setExtra(String extra) {
		mExtra = extra;
	}

	public void setGameId(String gameId) {
		mGameId = gameId;
	}

	public void setGameName(String gameName) {
		mGameName = gameName;
	}

	public void setGoodName(String goodName) {
		mGoodName = goodName;
	}

	public void setNotifyURL(String notifyURL) {
		mNotifyURL = notifyURL;
	}

	public void setOrderId(String orderId) {
		mOrderId = orderId;
	}

	public void setToken(String token) {
		mToken = token;
	}
}
