/*
 * Turns the JSON text from the plugin's server reports into values on the shared info objects, and
 * keeps the price table from the init reply for later payment lookups. Each parser first checks
 * that state.code is "0" and then reads named fields out of data. Null or empty input, a nonzero
 * code or a JSON error ends in false or null, and JSON errors are logged. The price table is a
 * static field that only parseInitResult sets, so getPoint relies on an init reply having been
 * parsed first. It also offers an MD5 hex helper.
 */
package com.dorrelor.plugin;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dorrelor.plugin.iapppay.info.PaymentInfo;
import com.dorrelor.plugin.iapppay.info.PlatformInfo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkResponseParser {
	/**
	 * Holds mainChannel.price from the init reply; it stays null until parseInitResult reaches
	 * that step and is replaced on each later success.
	 */
	private static JSONObject prices;// 定价表
	public static boolean parseInitResult(String context, ChannelPlatformInfo channelPlatformInfo,PlatformInfo iapppayPlatInfo,PLPlatformInfo plPlatformInfo,PaymentInfo iapppayPaymentInfo){
		 if(context != null && ! context.equals("")){
			 JSONObject response_params;
			try {
				response_params = new JSONObject(context);
				// Any code other than "0" falls through to the final false and leaves every info
				// object untouched.
				if (response_params.getJSONObject("state")
						.getString("code").equals("0")) {
					// The current channel id is set as soon as the code is "0", before the channel
					// fields are read, so a later JSON error still leaves it set.
					DorreLor.setCurrentChannelId(plPlatformInfo.getChannelId());
					
					response_params = response_params.getJSONObject("data");
					JSONObject channeldata = response_params.getJSONObject("channelData");
					
					// 赋值
					JSONObject main = channeldata.getJSONObject("mainChannel");
					channelPlatformInfo.setAppId(main.getString("appid"));
					channelPlatformInfo.setAppkey(main.getString("appkey"));
					iapppayPlatInfo.setSdkType(main.getInt("appType"));
					iapppayPlatInfo.setNotify(main.getString("notifyurl"));
					
					// The price table is stored last, so a missing earlier field throws before the
					// old table is replaced.
					prices=main.getJSONObject("price");
					return true;
				} 
			} catch (JSONException e) {
				// A missing key or malformed JSON lands here, possibly after some setters have
				// already run, and the method then returns false.
				LogUtil.logError("SdkResponseParser - parseInitResult, e: " + e.toString());
			}
		 }
		 return false;
	}
	
	public static boolean parseLoginResult(String context,ChannelUserInfo channelUserInfo){
		 if(context != null && ! context.equals("")){
			 try {
				 JSONObject jsonDataTmp = new JSONObject(context);
					JSONObject state = jsonDataTmp.getJSONObject("state");
					// data is fetched before the code is checked, so a reply without data fails
					// here with a logged error even when the code is nonzero.
					JSONObject msg_json = jsonDataTmp.getJSONObject("data");
					
				 if (state.getString("code").equals("0")){
					 channelUserInfo.setUserId(msg_json.getString("uid"));
					 channelUserInfo.setToken(msg_json.getString("token"));
					 return true;
				 }
				} catch (JSONException e) {
					LogUtil.logError("SdkResponseParser - parseLoginResult, e: " + e.toString());
				}
		 }
		 return false;
	}
	
	/**
	 * Gives data.orderid when state.code is "0" and null otherwise; the payment flow treats null
	 * or empty as a failed order.
	 */
	public static String parseOrderId(String context){
		String orderid=null;
		if(context != null && ! context.equals("")){
		try {
			JSONObject orderSNResponse = new JSONObject(context);
			if (orderSNResponse.getJSONObject("state").getString("code").equals( "0")) {				
				orderSNResponse = orderSNResponse.getJSONObject("data");
				orderid = orderSNResponse.getString("orderid");
				return orderid;
			} 
		} catch (JSONException e) {
			LogUtil.logError("SdkResponseParser----parseOrderId----JSON解析错误");
		}
	}
	return orderid;
	}	
	
	
	/**
	 * Hashes the UTF-8 bytes of src with MD5 and returns lowercase hex, two characters per byte,
	 * or null if MD5 or UTF-8 is unavailable.
	 */
	public static String getMD5(String src){
		
		MessageDigest md5 = null;
		String strDes = null;
		try {
			md5 = MessageDigest.getInstance("MD5");
			md5.reset();
			md5.update(src.getBytes("UTF-8"));
			byte[] bt = md5.digest();
			StringBuffer stringBuffer = new StringBuffer();
			for( int i = 0; i < bt.length; i++ ){
				// Each byte is masked to 0 to 255 and padded to two digits, so 0x0A becomes "0a"
				// rather than "a".
				if( Integer.toHexString( 0xFF & bt[i] ).length() == 1 ){
					stringBuffer.append("0").append(Integer.toHexString( 0xFF & bt[i] ));
				} else {
					stringBuffer.append( Integer.toHexString( 0xFF & bt[i] ) );
				}
			}
			strDes = stringBuffer.toString();
		} catch (NoSuchAlgorithmException e) {
			LogUtil.logError("SdkResponseParser - getMD5, e: "+e.toString());
		} catch (UnsupportedEncodingException e) {
			LogUtil.logError("SdkResponseParser - getMD5, e: "+e.toString());
		}
		return strDes;
	}

	
	/**
	 * 按金额查找计费点，并把其商品编号写入支付信息；找不到时使用point_0
	 */
	public static JSONObject getPoint(PaymentInfo iapppayPaymentInfo,String money){
		// For money "6" the key is point_6, and its serviceid becomes the wares id; with no such
		// key, point_0 is used and its pid is taken instead. A JSON error in either branch is
		// logged and null is returned.
		JSONObject point = null;
		if (prices.has("point_" + money)) {
			try {
				point = prices.getJSONObject("point_"+ money);
				iapppayPaymentInfo.setWaresId(point.getInt("serviceid"));
				return point;
			} catch (JSONException e) {
				LogUtil.logError("getPoint e:"+e.toString());
			}
		} else {
			// 不存在返回point_0，通用接口
			try {
				point = prices.getJSONObject("point_0");
				iapppayPaymentInfo.setWaresId(point.getInt("pid"));
				return point;
			} catch (JSONException e) {
				LogUtil.logError("getPoint e:"+e.toString());
			}
		}
		return null;
	}
}
