/*
 * Connects the iapppay channel to DorreLorInterface so the core SDK's init, login, payment and
 * exit calls reach that channel. Init, payment and exit each send a server report on an AsyncTask
 * background thread and handle the reply in onPostExecute, parse it with SdkResponseParser and
 * then call IapppayChannel. Results go back to the game through unionCallBack. The info objects
 * are fields created in doInit and shared by later calls, so doInit must run first. Login checks
 * DorreLor.isInit, and payment checks DorreLor.isLogin.
 */
package com.dorrelor.plugin;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorConstant.EXIT_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.plugin.iapppay.IapppayChannel;
import com.dorrelor.plugin.iapppay.info.IapppayUserInfo;
import com.dorrelor.plugin.iapppay.info.PaymentInfo;
import com.dorrelor.plugin.iapppay.info.PlatformInfo;

import org.json.JSONObject;

/**
 * 所有的接口都能有两种返回方式，一种是通过回调函数
 * unionCallBack.callBack(CALL_BACK_TYPE callBackType,
			int code, String message, String jsonData),
 * 另一种是通过直接操作DorreLor中的成员变量来控制SDK，
 * 例如：DorreLor.setInit(true)，DorreLor.hasLogin等
 */

public class UnionFunction extends DorreLorInterface{

	/**
	 * These objects are created fresh on each doInit and reused by login, payment and exit;
	 * getPoint also writes the wares id into iapppayPaymentInfo.
	 */
	IapppayChannel iapppayChannel;
	PlatformInfo iapppayPlatInfo;
	PLPlatformInfo plPlatformInfo;
	IapppayUserInfo iapppayUserInfo;
	ChannelPlatformInfo channelPlatformInfo;
	PaymentInfo iapppayPaymentInfo;
	ChannelUserInfo channelUserInfo;
	JSONObject jsonData;

	static{
		// Runs once when the class loads: it marks iapppay as the current channel and declares
		// login, payment and exit as supported before any instance method runs.
		DorreLor.setCurrentChannelId(DorreLorConstant.PL_CHID_IAPPPAY);
		enableFeatures();
	}


	//----------必须实现的接口----------

	/**
	 * DorreLor.doInit(activity);之后回调的方法
	 */
	@Override
	public void doInit(final Activity activity) {

		// Each call replaces every shared info object, so state from an earlier login or payment
		// is dropped.
		iapppayChannel = new IapppayChannel();
		iapppayPlatInfo = new PlatformInfo();
		channelPlatformInfo = new ChannelPlatformInfo();
		channelUserInfo = new ChannelUserInfo();
		iapppayPaymentInfo = new PaymentInfo();
		plPlatformInfo = new PLPlatformInfo();
		iapppayUserInfo = new IapppayUserInfo();
		// 设置渠道
		plPlatformInfo.setAppId(Util.getAppid(activity));
		// The plugin's own app id and key come from the activity, while the channel's appid and
		// appkey arrive only in the init reply.
		plPlatformInfo.setAppKey(Util.getAppkey(activity));
		plPlatformInfo.setChannelId(DorreLorConstant.PL_CHID_IAPPPAY);
		
		// 渠道SDK的版本号
		channelPlatformInfo.setVersion("3.2.75");
		// The report runs in doInBackground, and onPostExecute runs on the UI thread, where it
		// either starts the channel SDK or reports failure.
		AsyncTask<String, String, String> asy=new AsyncTask<String, String, String>() {
			
			@Override
			protected String doInBackground(String... params) {
				return reportInit(params);
			}
			
			protected void onPostExecute(String result){
				 handleInit(result);
			}
			protected String reportInit(String... params) {
				return PluginHelper.reportInitInfo(plPlatformInfo,channelPlatformInfo, activity);
			}
			
			protected void handleInit(String result){
				// On success the parser has filled channelPlatformInfo with the channel appid and
				// appkey, which are copied into iapppayPlatInfo before init. A parse failure
				// reaches the game as PARAMS_ERROR. DorreLor.setInit(true) happens inside
				// IapppayChannel.init, so after a failure doLogin keeps answering NO_INIT.
				if(SdkResponseParser.parseInitResult(result, channelPlatformInfo, iapppayPlatInfo, plPlatformInfo, iapppayPaymentInfo)){
					//初始化SDK
					iapppayPlatInfo.setAppId(channelPlatformInfo.getAppId());
					iapppayPlatInfo.setAppkey(channelPlatformInfo.getAppkey());
					iapppayChannel.init(activity, iapppayPlatInfo,unionCallBack);
				}else{
					unionCallBack.callBack(CALL_BACK_TYPE.INIT, COMMON_CODE_MSG.PARAMS_ERROR.getCode(), COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
				}
			}
		};
		asy.execute();
	}

	/**
	 * DorreLor.doLogin(Activity activity)之时后回调的方法
	 */
	@Override
	public void doLogin(Activity activity) {
		
		// Stops a login before the init reply has been handled and the channel has been
		// initialised.
		if(!DorreLor.isInit()){
			unionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.NO_INIT.getCode(), COMMON_CODE_MSG.NO_INIT.getMessage(), null);
		} else {
			iapppayChannel.login(activity, unionCallBack, plPlatformInfo, channelPlatformInfo, iapppayUserInfo, channelUserInfo);
		}
	}
	
	/**
	 * DorreLor.doPayment(Activity activity)之后回调的方法
	 */
	@Override
	public void doPayment(final Activity activity, final ChannelPayInfo channelPayInfo) {

		if (!DorreLor.isLogin()) {
			unionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.NO_LOGIN.getCode(), COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
		} else {
			// The pay info ends up pointing at the shared channelUserInfo, which carries the login
			// uid and token, with the caller's game role attached to it.
			channelUserInfo.setGameRoleInfo(channelPayInfo.getChannelUserInfo().getGameRoleInfo());
			channelPayInfo.setChannelUserInfo(channelUserInfo);
			AsyncTask<String, String, String> asy=new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... params) {
					return reportOrder(params);
				}
				
				protected void onPostExecute(String result){
					 handleOrder(result);
				}
				protected String reportOrder(String... params) {
					// The item price is divided by ten and turned into text to build the point_
					// key for getPoint, which also sets the wares id. The chosen point, or null,
					// is sent with the order report.
					String money_tmp=String.valueOf(channelPayInfo.getItemPrice()/10);
					JSONObject point=SdkResponseParser.getPoint(iapppayPaymentInfo, money_tmp);
					return PluginHelper.reportOrderInfo(channelPayInfo, channelPlatformInfo, plPlatformInfo, activity, point);
				}
				
				protected void handleOrder(String result){
					// Payment starts only with a non-empty order id from the server. That id
					// becomes the SDK order id, and fromChannelPayInfo turns the pay info into the
					// iapppay request using the wares id set earlier by getPoint. Any other reply
					// gives the game FAIL.
					String orderid=SdkResponseParser.parseOrderId(result);
					if (!TextUtils.isEmpty(orderid)) {
						channelPayInfo.setSdkOrderId(orderid);				
						iapppayChannel.pay(iapppayPaymentInfo.fromChannelPayInfo(channelPayInfo), activity, iapppayPlatInfo, unionCallBack);
					} else {
						unionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.FAIL.getCode(), COMMON_CODE_MSG.FAIL.getMessage(), null);
					}		
				}	
			};
			asy.execute();
		}
	}

	/**
	 * DorreLor.doExit(Activity activity)之后回调的方法
	 */
	@Override
	public void doExit(final Activity activity) {
		
		// The exit is reported to the server, and handleExit then tells the game SUCCESS without
		// looking at the reply.
		AsyncTask<String, String, String> asy=new AsyncTask<String, String, String>() {
			
			@Override
			protected String doInBackground(String... params) {
				return reportExit(params);
			}
			
			protected void onPostExecute(String result){
				 handleExit(result);
			}
			protected String reportExit(String... params) {
				return PluginHelper.reportExitInfo(plPlatformInfo,channelPlatformInfo, channelUserInfo, activity,EXIT_TYPE.EXIT);
			}
			
			protected void handleExit(String result){
				unionCallBack.callBack(CALL_BACK_TYPE.EXIT, COMMON_CODE_MSG.SUCCESS.getCode(), COMMON_CODE_MSG.SUCCESS.getMessage(), null);
			}
		};
		asy.execute();
	}

	
	/**
	 * 设置此渠道开放的SDK功能
	 */
	private static void enableFeatures() {
		// These flags tell the core SDK which features this channel supports.
		DorreLor.setHasLogin(true);
		DorreLor.setHasPayment(true);
		DorreLor.setHasExit(true);
	}
	
	
}
