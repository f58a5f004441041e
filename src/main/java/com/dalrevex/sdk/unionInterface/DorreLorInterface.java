/*
 * Plug-ins extend this class and report through the protected listener field, which stays null
 * until setDorreLorListener runs, so the listener must be set before any do* call.
 */
package com.dalrevex.sdk.unionInterface;

import android.app.Activity;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.info.ChannelPayInfo;

/**
 * What a channel plug-in does; each job ends in a call of unionCallBack.
 */
public abstract class DorreLorInterface {

	protected UnionCallBack unionCallBack;

	public void setDorreLorListener(UnionCallBack unionCallBack) {
		this.unionCallBack = unionCallBack;
	}

	public abstract void doInit(Activity activity);

	public abstract void doLogin(Activity activity);

	public abstract void doPayment(Activity activity, ChannelPayInfo channelPayInfo);

	public abstract void doExit(Activity activity);
}
