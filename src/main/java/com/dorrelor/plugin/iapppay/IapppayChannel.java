/*
 * Wraps the iapppay SDKApi calls for init, login and payment. Init runs on the calling thread,
 * marks the core SDK as initialised and reports success. Login and payment are posted to a Handler
 * on the main looper, so their SDKApi calls run on the UI thread. Their outcomes arrive later
 * through LoginCallback and PayCallback, which receive the shared info objects and unionCallBack.
 */
package com.dorrelor.plugin.iapppay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.iapppay.backInterface.LoginCallback;
import com.dorrelor.plugin.iapppay.backInterface.PayCallback;
import com.dorrelor.plugin.iapppay.info.IapppayUserInfo;
import com.dorrelor.plugin.iapppay.info.PaymentInfo;
import com.dorrelor.plugin.iapppay.info.PlatformInfo;

public class IapppayChannel {
	
	public void init(Activity activity,PlatformInfo iapppayPlatInfo,UnionCallBack unionCallBack){
		// An appType of 0 from the init reply is passed to SDKApi.init as 1, and any other value
		// as 0.
		if(iapppayPlatInfo.getSdkType()==0){
			 SDKApi.init(activity, 1, iapppayPlatInfo.getAppId());
		}else{
			SDKApi.init(activity, 0, iapppayPlatInfo.getAppId());
		}
		// Init is marked done and success is reported right after SDKApi.init returns; no result
		// from that call is checked here.
		DorreLor.setInit(true);
		
		unionCallBack.callBack(CALL_BACK_TYPE.INIT, COMMON_CODE_MSG.SUCCESS.getCode(), COMMON_CODE_MSG.SUCCESS.getMessage(), null);
	}
	
	public void login(final Activity activity,final UnionCallBack unionCallBack,final PLPlatformInfo plPlatformInfo,final ChannelPlatformInfo channelPlatformInfo,final IapppayUserInfo iapppayUserInfo,final ChannelUserInfo channelUserInfo) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			
			@Override
			public void run() {
				// LoginCallback is built inside the posted Runnable and gets the shared user and
				// platform info objects along with the callback to the game.
				LoginCallback mLoginCallBack = new LoginCallback(unionCallBack, channelUserInfo, iapppayUserInfo, plPlatformInfo,channelPlatformInfo,activity);
				SDKApi.loginUI(activity, mLoginCallBack, true);
			}
		});
		
	}
	
	public void pay(final PaymentInfo mPaymentInfo,final Activity activity,final PlatformInfo iapppayPlatInfo,final UnionCallBack unionCallBack) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				SDKApi.preGettingData(activity);
				// The request takes the notify url and app id from the init reply, the wares id
				// chosen by getPoint and the order details from PaymentInfo. It is signed with the
				// channel appkey before startPay, and PayCallback gets the same payment info to
				// report the outcome.
				PayRequest payRequest = new PayRequest();
				payRequest.addParam("notifyurl", iapppayPlatInfo.getNotify());//支付结果通知地址
				payRequest.addParam("appid", iapppayPlatInfo.getAppId());
				payRequest.addParam("waresid", mPaymentInfo.getWaresId());
				payRequest.addParam("exorderno", mPaymentInfo.getOrderId());
				payRequest.addParam("price", mPaymentInfo.getPrice());
				payRequest.addParam("cpprivateinfo", mPaymentInfo.getCpPrivateInfo());
				payRequest.addParam("appuserid", mPaymentInfo.getAppUserId());
				payRequest.addParam("quantity", mPaymentInfo.getCount());
				String params = payRequest.genSignedOrdingParams(iapppayPlatInfo.getAppkey());
				PayCallback mPaymentCallBack = new PayCallback(unionCallBack, iapppayPlatInfo, mPaymentInfo);
				SDKApi.startPay(activity, params, mPaymentCallBack);
			}
		});
	}

}
