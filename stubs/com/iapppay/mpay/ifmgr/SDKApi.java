package com.iapppay.mpay.ifmgr;

import android.app.Activity;

/**
 * Stand-in for the iapppay SDK (sign-in and billing). init keeps what it is given; loginUI answers
 * the account that setLoginResult set, or cancelled (2) when none was set; startPay answers unpaid
 * (1003) unless a test's own call of setPaid(true) made it pay, and then answers 1001 with the signed
 * params it was handed as the sign.
 */
public class SDKApi {

	public static int sdkType;
	public static String appId;

	private static int loginResultCode = 2;
	private static String loginUserName;
	private static long loginUserId;
	private static boolean paid;

	public static void init(Activity activity, int sdkType, String appId) {
		SDKApi.sdkType = sdkType;
		SDKApi.appId = appId;
	}

	/** Stand-in only: the account result that loginUI answers. */
	public static void setLoginResult(int resultCode, String userName, long userId) {
		loginResultCode = resultCode;
		loginUserName = userName;
		loginUserId = userId;
	}

	/** Stand-in only, for a test's own call: whether startPay pays. */
	public static void setPaid(boolean paid) {
		SDKApi.paid = paid;
	}

	public static void loginUI(Activity activity, IAccountExCallback callback, boolean showAccount) {
		callback.onCallBack(loginResultCode, loginUserName, loginUserId);
	}

	public static void preGettingData(Activity activity) {
	}

	public static void startPay(Activity activity, String signedParams, IPayResultCallback callback) {
		if (paid) {
			callback.onPayResult(1001, signedParams, "paid");
		} else {
			callback.onPayResult(1003, null, "unpaid");
		}
	}
}
