package com.iapppay.mpay.tools;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the iapppay SDK's PayRequest: the params are kept in order as k=v&... and signed
 * with the app key (an MD5 of the params and the key).
 */
public class PayRequest {

	private final StringBuilder params = new StringBuilder();

	public void addParam(String name, Object value) {
		if (params.length() > 0) {
			params.append('&');
		}
		params.append(name).append('=').append(value);
	}

	public String genSignedOrdingParams(String key) {
		return params + "&sign=" + sign(params.toString(), key);
	}

	public static boolean isLegalSign(String signedParams, String key) {
		int at = signedParams.lastIndexOf("&sign=");
		return at >= 0 && signedParams.substring(at + "&sign=".length()).equals(sign(signedParams.substring(0, at), key));
	}

	private static String sign(String params, String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((params + "&key=" + key).getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
