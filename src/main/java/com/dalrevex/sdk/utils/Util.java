/*
 * Reads the app id and app key from the application's manifest meta-data, and gives null when an
 * entry is absent.
 */
package com.dalrevex.sdk.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.dalrevex.sdk.config.DorreLorConstant;

public class Util {

	public static String getAppid(Activity activity) {
		return getMetaData(activity, DorreLorConstant.APPID);
	}

	public static String getAppkey(Activity activity) {
		return getMetaData(activity, DorreLorConstant.APPKEY);
	}

	/**
	 * aapt stores a numeric value as a number, so the value is read with get() and returned as its
	 * string; a missing value gives null.
	 */
	private static String getMetaData(Activity activity, String name) {
		try {
			// GET_META_DATA must be passed, or metaData comes back null and every lookup gives
			// null.
			Bundle metaData = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = metaData == null ? null : metaData.get(name);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.logError("Util - getMetaData, e: " + e.toString());
			return null;
		}
	}
}
