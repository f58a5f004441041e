package com.iapppay.mpay.ifmgr;

/**
 * Stand-in for the iapppay SDK's account callback: 0 is signed in, 2 cancelled.
 */
public interface IAccountExCallback {

	void onCallBack(int resultCode, String appUserName, long appUserId);
}
