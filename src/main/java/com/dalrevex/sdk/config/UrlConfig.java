/*
 * Builds HTTPS endpoint URLs from DorreLorConstant.SERVER_HOST and SERVER_VERSION, and holds
 * content-type and HTTP method strings. The init and auth URLs include the channel id as a "ch"
 * path segment. The payment and logout-report URLs are the same for every channel id passed in.
 */
package com.dalrevex.sdk.config;

public class UrlConfig {

	public static final String CONTENT_TYPE_JSON = "application/json;charset=utf-8";
	public static final String METHOD_POST = "POST";
	public static final String METHOD_GET = "GET";

	public static String getInitUrl(int channelId) {
		StringBuilder initUrl = new StringBuilder("https://");
		initUrl.append(DorreLorConstant.SERVER_HOST).append("/")
				.append(DorreLorConstant.SERVER_VERSION).append("/ch").append(channelId).append("/init.php");
		return initUrl.toString();
	}
	
	public static String getAuthUrl(int channelId) {
		StringBuilder authUrl = new StringBuilder("https://");
		authUrl.append(DorreLorConstant.SERVER_HOST).append("/")
		.append(DorreLorConstant.SERVER_VERSION).append("/ch").append(channelId).append("/auth.php");
		return authUrl.toString();
	}

	public static String getPaymentUrl(int channelId) {
		StringBuilder payUrl = new StringBuilder("https://");
		payUrl.append(DorreLorConstant.SERVER_HOST).append("/")
		.append(DorreLorConstant.SERVER_VERSION).append("/pay/payment.php");
		return payUrl.toString();
	}


	public static String getLogoutReportUrl(int channelId) {
		StringBuilder logoutUrl = new StringBuilder("https://");
		logoutUrl.append(DorreLorConstant.SERVER_HOST).append("/")
		.append(DorreLorConstant.SERVER_VERSION).append("/report/logoutreport.php");
		return logoutUrl.toString();
	}

}
