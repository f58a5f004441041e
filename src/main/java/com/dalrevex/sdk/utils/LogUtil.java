/*
 * Sends SDK errors to Logcat at error level under one shared tag.
 */
package com.dalrevex.sdk.utils;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "DorreLor";

	public static void logError(String msg) {
		Log.e(TAG, msg);
	}
}
