package com.iapppay.mpay.ifmgr;

/**
 * Stand-in for the iapppay SDK's pay callback: 1001 is paid, 1003 cancelled.
 */
public interface IPayResultCallback {

	void onPayResult(int resultCode, String signValue, String resultInfo);
}
