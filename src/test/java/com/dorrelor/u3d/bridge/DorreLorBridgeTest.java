/*
 * Checks that DorreLorBridge exposes channel 1039 with only login, payment and exit offered, and
 * that a message to Unity is a JSON object with exactly type, code, message and data.
 */
package com.dorrelor.u3d.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DorreLorBridgeTest {

	@Test
	public void snapshotAndMessageShape() throws Exception {
		// These are read before any job runs, so the bridge's copies must already be filled when
		// the class is first used.
		assertEquals(1039, DorreLorBridge.currentChannelId);
		assertTrue(DorreLorBridge.hasLogin && DorreLorBridge.hasPayment && DorreLorBridge.hasExit);
		assertFalse(DorreLorBridge.hasUserCenter || DorreLorBridge.hasAppBBS || DorreLorBridge.hasSwitchAccount
				|| DorreLorBridge.hasRealNameRegister || DorreLorBridge.hasAntiAddiction || DorreLorBridge.hasReportRoleInfo
				|| DorreLorBridge.hasBuyFlow || DorreLorBridge.hasPause || DorreLorBridge.hasResume || DorreLorBridge.hasStop
				|| DorreLorBridge.hasDestory);

		// Clearing the init flag sends the login below down the not-initialized path.
		DorreLor.setInit(false);
		UnityPlayer.messages.clear();
		DorreLorBridge.setCurrentActivity(Robolectric.buildActivity(DorreLorBridge.class).setup().get());
		DorreLorBridge.setDorreLorListener();
		DorreLorBridge.dorreLor.doLogin(DorreLorBridge.getCurrentActivity());
		JSONObject message = UnityHost.nextMessage();
		// The message has exactly four keys, and a result with no data sends an empty string, not
		// null.
		assertEquals(4, message.length());
		assertEquals("LOGIN", message.getString("type"));
		assertEquals(COMMON_CODE_MSG.NO_INIT.getCode(), message.getInt("code"));
		assertEquals(COMMON_CODE_MSG.NO_INIT.getMessage(), message.getString("message"));
		assertEquals("", message.getString("data"));
	}
}
