/*
 * Exposes the DorreLor SDK to a Unity game through static members: the current Activity, shared
 * pay, user and role info objects, and snapshots of the SDK's login, init and feature flags.
 * setDorreLorListener installs a UnionCallBack that packs each SDK callback into a JSON object
 * with type, code, message and data. That object is forwarded as a string to Unity through
 * UnitySendMessage.
 */
package com.dorrelor.u3d.bridge;

import android.app.Activity;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DorreLorBridge extends UnityPlayerActivity{
	
	/**
	 * Stays null until setCurrentActivity is called; nothing else in this class assigns it.
	 */
	public static Activity currentActivity;
	
	public static DorreLorInterface dorreLor = DorreLor.getInstance();
	/**
	 * There is one shared instance each for the whole process, and values set on them stay until
	 * overwritten.
	 */
	public static ChannelPayInfo  payInfo = new ChannelPayInfo();
	public static ChannelUserInfo userInfo = new ChannelUserInfo();
	public static GameRoleInfo    roleInfo = new GameRoleInfo();
	/**
	 * These values are read once when the class loads. Later changes in DorreLor, such as
	 * setLogin(true) after a login, are not reflected here.
	 */
	public static int     currentChannelId = DorreLor.getCurrentChannelId();
	public static boolean isLogin = DorreLor.isLogin();
	public static boolean isInit  = DorreLor.isInit();
	public static boolean hasLogin = DorreLor.hasLogin();
	public static boolean hasPayment = DorreLor.hasPayment();
	public static boolean hasUserCenter = DorreLor.hasUserCenter();
	public static boolean hasAppBBS = DorreLor.hasAppBBS();
	public static boolean hasSwitchAccount = DorreLor.hasSwitchAccount();
	public static boolean hasRealNameRegister = DorreLor.hasRealNameRegister();
	public static boolean hasAntiAddiction = DorreLor.hasAntiAddiction();
	public static boolean hasReportRoleInfo = DorreLor.hasReportRoleInfo();
	public static boolean hasExit = DorreLor.hasExit();
	public static boolean hasBuyFlow = DorreLor.hasBuyFlow();
	public static boolean hasPause = DorreLor.hasPause();
	public static boolean hasResume = DorreLor.hasResume();
	public static boolean hasStop = DorreLor.hasStop();
	public static boolean hasDestory = DorreLor.hasDestory();
	
	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	public static void setCurrentActivity(Activity currentActivity) {
		DorreLorBridge.currentActivity = currentActivity;
	}

	/**
	 * Each call registers a new listener with dorreLor.
	 */
	public static void setDorreLorListener (){
		dorreLor.setDorreLorListener(new UnionCallBack() {
			
			@Override
			public void callBack(CALL_BACK_TYPE dorreLorCallBackType,
					int returnCode, String returnMessage, String returnJsonData) {
				
				JSONObject dorreLorCallBack = new JSONObject();
				// If a put throws, the error is ignored and the partly filled object is still
				// sent.
				try {
					// The enum is stored as is and written out as its toString() text.
					dorreLorCallBack.put("type", dorreLorCallBackType);
					dorreLorCallBack.put("code", returnCode);
					dorreLorCallBack.put("message", returnMessage);
					// Null and empty data both become "", so the data key is always present. Other
					// data is stored as a string, so {"a":1} arrives as the escaped text
					// "{\"a\":1}" rather than as a nested object.
					dorreLorCallBack.put("data", (returnJsonData == null || returnJsonData.equals(""))?"":returnJsonData);
				} catch (JSONException e) {
				}
				// Unity needs a GameObject named "DorreLorScene" with a DorreLorCallBack method to
				// receive this JSON. Without one, nothing receives it.
				UnityPlayer.UnitySendMessage("DorreLorScene", "DorreLorCallBack", dorreLorCallBack.toString());
				
			}
		});
	}

}
