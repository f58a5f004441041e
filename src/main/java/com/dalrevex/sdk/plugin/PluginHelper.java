/*
 * Sends the SDK's init, login, order and exit reports as JSON POSTs. Each report method picks its
 * URL from UrlConfig by the platform's channel id and hands post pairs of a name and an object.
 * post turns each object into JSON with StringUtil, sends the whole request and returns the reply
 * as text. post blocks until the reply has been read, and Android refuses network use on the main
 * thread, so every report must be called from a worker thread.
 */
package com.dalrevex.sdk.plugin;

import android.app.Activity;

import com.dalrevex.sdk.config.DorreLorConstant.EXIT_TYPE;
import com.dalrevex.sdk.config.UrlConfig;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports to the SDK server. Each report is made off the main thread and returns the reply body,
 * or null when the request fails.
 */
public class PluginHelper {

	public static String reportInitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, Activity activity) {
		return post(UrlConfig.getInitUrl(plPlatformInfo.getChannelId()), "platform", plPlatformInfo, "channel", channelPlatformInfo);
	}

	public static String reportLoginInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Activity activity) {
		return post(UrlConfig.getAuthUrl(plPlatformInfo.getChannelId()), "platform", plPlatformInfo, "channel", channelPlatformInfo, "user", channelUserInfo);
	}

	public static String reportOrderInfo(ChannelPayInfo channelPayInfo, ChannelPlatformInfo channelPlatformInfo, PLPlatformInfo plPlatformInfo, Activity activity, JSONObject point) {
		// point is already a JSONObject, which JSONObject.wrap returns unchanged, so it is sent as
		// given rather than field by field.
		return post(UrlConfig.getPaymentUrl(plPlatformInfo.getChannelId()), "platform", plPlatformInfo, "channel", channelPlatformInfo, "pay", channelPayInfo, "point", point);
	}

	public static String reportExitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Activity activity, EXIT_TYPE exitType) {
		return post(UrlConfig.getLogoutReportUrl(plPlatformInfo.getChannelId()), "platform", plPlatformInfo, "channel", channelPlatformInfo, "user", channelUserInfo, "exitType", exitType.getCode());
	}

	/**
	 * POSTs {name: info, ...} as JSON, each info written as StringUtil.bean2Json writes it.
	 */
	private static String post(String url, Object... namesAndInfos) {
		try {
			JSONObject request = new JSONObject();
			// Arguments come in pairs, a String name followed by its value, so an odd count or a
			// name that is not a String throws a runtime exception that the catch below does not
			// handle.
			for (int i = 0; i < namesAndInfos.length; i += 2) {
				// get("data") removes the wrapper that bean2Json adds, so each name maps straight
				// to the object's fields.
				request.put((String) namesAndInfos[i], StringUtil.bean2Json(namesAndInfos[i + 1]).get("data"));
			}
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(UrlConfig.METHOD_POST);
			connection.setRequestProperty("Content-Type", UrlConfig.CONTENT_TYPE_JSON);
			// Without setDoOutput(true) the connection offers no output stream, and
			// getOutputStream throws.
			connection.setDoOutput(true);
			OutputStream out = connection.getOutputStream();
			out.write(request.toString().getBytes("UTF-8"));
			out.close();
			// getResponseCode is the call that sends the request; any status other than 200, 201
			// included, returns null without reading the body.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException | JSONException e) {
			LogUtil.logError("PluginHelper - post " + url + ", e: " + e.toString());
			return null;
		}
	}
}
