/*
 * Each result arrives as its kind, a numeric code with its message, and a JSON string of data.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;

/**
 * The one listener that every SDK result comes back through.
 */
public interface UnionCallBack {

	void callBack(CALL_BACK_TYPE callBackType, int code, String message, String jsonData);
}
