/*
 * Maps the iapppay payment result onto a PAYMENT callback on the union layer. Code 1001 counts as
 * success only when a sign value is present and PayRequest.isLegalSign accepts it with the app key
 * from PlatformInfo; a BackCPPayInfo built from PaymentInfo is then sent as SUCCESS. Code 1003
 * sends CANCEL and 1004 sends nothing at all. Any other code, or a failed sign check, sends FAIL.
 */
package com.dorrelor.plugin.iapppay.backInterface;

import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.tools.PayRequest;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.info.BackCPPayInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;
import com.dorrelor.plugin.iapppay.info.PaymentInfo;
import com.dorrelor.plugin.iapppay.info.PlatformInfo;

import org.json.JSONException;

public class PayCallback implements IPayResultCallback{
	
	UnionCallBack mUnionCallBack;

	PlatformInfo mPlatformInfo;
	PaymentInfo mPaymentInfo;
	
	public PayCallback(UnionCallBack mUnionCallBack, PlatformInfo mPlatformInfo, PaymentInfo mPaymentInfo) {
		this.mUnionCallBack = mUnionCallBack;
		this.mPlatformInfo = mPlatformInfo;
		this.mPaymentInfo = mPaymentInfo;
	}

	@Override
	public void onPayResult(int resultCode, String signValue, String resultInfo) {
		if(1001 == resultCode){
			// A missing sign fails at once and never reaches isLegalSign.
			if (signValue == null) {
				mUnionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.FAIL.getCode(), COMMON_CODE_MSG.FAIL.getMessage(), null);
			} else if (PayRequest.isLegalSign(signValue, mPlatformInfo.getAppkey())) {
				BackCPPayInfo backCPPayInfo = new BackCPPayInfo();
				// Amount is unit price times count as a decimal string; for example, price 600 and
				// count 3 give "1800". The product is an int, so totals past 2147483647 wrap.
				backCPPayInfo.setAmount((mPaymentInfo.getPrice()*mPaymentInfo.getCount()) + "");
				backCPPayInfo.setChannelId(DorreLorConstant.PL_CHID_IAPPPAY);
				backCPPayInfo.setDorreLorOrderId(mPaymentInfo.getOrderId());
				try {
					// Only the "data" field of bean2Json's result is passed on as the payload.
					mUnionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.SUCCESS.getCode(), COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCPPayInfo).getString("data"));
				} catch (JSONException e) {
					LogUtil.logError("PayCallback - onPayResult, e: "+e.toString());
					mUnionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.FAIL.getCode(), COMMON_CODE_MSG.FAIL.getMessage(), null);
				}
				
			} else {
				mUnionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.FAIL.getCode(), COMMON_CODE_MSG.FAIL.getMessage(), null);
			}
		}else if(1003 == resultCode){

			mUnionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.CANCEL.getCode(), COMMON_CODE_MSG.CANCEL.getMessage(), null);
			
		}else if(1004 == resultCode){
			// 1004: no callback
		}else{
			mUnionCallBack.callBack(CALL_BACK_TYPE.PAYMENT, COMMON_CODE_MSG.FAIL.getCode(), COMMON_CODE_MSG.FAIL.getMessage(), null);
		}
		
	}

}
