/*
 * Turns the iapppay login SDK's account result into a LOGIN callback on the union layer. On result
 * 0 it fills the shared ChannelUserInfo with the name, the id and a locally generated token. It
 * then calls PluginHelper.reportLoginInfo on a background AsyncTask and passes the reply to
 * SdkResponseParser.parseLoginResult back on the UI thread. If parsing succeeds, it copies the
 * user into IapppayUserInfo, sets the DorreLor login flag and sends SUCCESS with a JSON user
 * payload; otherwise it sends FAIL. Result 2 sends CANCEL, and any other code sends FAIL.
 */
package com.dorrelor.plugin.iapppay.backInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;

import com.iapppay.mpay.ifmgr.IAccountExCallback;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.info.BackCPUserInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.plugin.SdkResponseParser;
import com.dorrelor.plugin.iapppay.info.IapppayUserInfo;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;

import org.json.JSONException;

@SuppressLint("SimpleDateFormat")
public class LoginCallback implements IAccountExCallback{
	
	UnionCallBack mUnionCallBack;

	ChannelUserInfo mChannelUserInfo;
	IapppayUserInfo mIapppayUserInfo;
	PLPlatformInfo mPlatformInfo;
	ChannelPlatformInfo mChannelPlatformInfo;
	Activity mActivity;
	
	public LoginCallback(UnionCallBack mUnionCallBack,ChannelUserInfo mChannelUserInfo, IapppayUserInfo mIapppayUserInfo, PLPlatformInfo mPlatformInfo, ChannelPlatformInfo mChannelPlatformInfo, Activity mActivity) {
		this.mUnionCallBack = mUnionCallBack;
		this.mChannelUserInfo = mChannelUserInfo;
		this.mIapppayUserInfo = mIapppayUserInfo;
		this.mPlatformInfo = mPlatformInfo;
		this.mChannelPlatformInfo = mChannelPlatformInfo;
		this.mActivity = mActivity;
	}
	
	/**
	 * Returns local time to the second as 14 digits, year first, in the device's default time
	 * zone.
	 */
	public String getTimestamp() {
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
	    return format.format(new java.util.Date());
	}
	
	/**
	 * Returns 128 random bits in lowercase hex; BigInteger drops leading zeros, so the string can
	 * be shorter than 32 characters.
	 */
	private static String nextNonce() {
		return new BigInteger(128, new SecureRandom()).toString(16);
	}
	
	@Override
	public void onCallBack(int resultCode, String appUserName,
			long appUserId) {
		
		if(0 == resultCode){
			
			mChannelUserInfo.setUsername(appUserName);
			mChannelUserInfo.setUserId(appUserId + "");
			
			// The token is made here rather than supplied by the SDK: the MD5 of appId, timestamp
			// and nonce joined together. Each login therefore gets a fresh value, which
			// reportLoginInfo receives inside mChannelUserInfo.
			mChannelUserInfo.setToken(SdkResponseParser.getMD5(mPlatformInfo.getAppId()+getTimestamp()+nextNonce()));
			
			// reportLoginInfo runs in doInBackground, off the UI thread; onPostExecute handles its
			// string result on the UI thread, so the union callback for success or failure fires
			// there.
			AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {

				@Override
				protected String doInBackground(String... params) {
					return reportLogin(params);
				}
				
				@Override
				protected void onPostExecute(String result) {
					handleLoginResult(result);
				}
				
				protected String reportLogin(String... params) {
					return PluginHelper.reportLoginInfo(mPlatformInfo, mChannelPlatformInfo, mChannelUserInfo, mActivity);
				}
				
				protected void handleLoginResult(String result) {
					
					// The IapppayUserInfo copy is read from mChannelUserInfo after
					// parseLoginResult has been given that object, not from the SDK's appUserName
					// and appUserId arguments.
					if(SdkResponseParser.parseLoginResult(result, mChannelUserInfo)){
						mIapppayUserInfo.setUsername(mChannelUserInfo.getUsername());
						mIapppayUserInfo.setUserId(mChannelUserInfo.getUserId());
						
						BackCPUserInfo backCPUserInfo = new BackCPUserInfo();
						backCPUserInfo.setChannelId(DorreLorConstant.PL_CHID_IAPPPAY);
						backCPUserInfo.setToken(mChannelUserInfo.getToken());
						backCPUserInfo.setUid(mIapppayUserInfo.getUserId());
						backCPUserInfo.setPlAppId(Util.getAppid(mActivity));
						try {
							DorreLor.setLogin(true);
						    // Only the "data" object of bean2Json's result is sent, serialized
						    // back to a string.
						    mUnionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.SUCCESS.getCode(), COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCPUserInfo).getJSONObject("data").toString());
						} catch (JSONException e) {
							LogUtil.logError("LoginCallback - onCallBack, e: "+e.toString());
							mUnionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.FAIL.getCode(), COMMON_CODE_MSG.FAIL.getMessage(), null);
						}
					}else{
						mUnionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.FAIL.getCode(), COMMON_CODE_MSG.FAIL.getMessage(), null);
					}
				}
			};
			
			// Started with no arguments; reportLogin ignores params anyway.
			asy.execute();
			
		}else if(2 == resultCode){
			// Result 2 maps to CANCEL without reporting the login.
			mUnionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.CANCEL.getCode(), COMMON_CODE_MSG.CANCEL.getMessage(), null);
		}else{
			mUnionCallBack.callBack(CALL_BACK_TYPE.LOGIN, COMMON_CODE_MSG.FAIL.getCode(), COMMON_CODE_MSG.FAIL.getMessage(), null);
		}
		
	}

}
