/*
 * Helpers shared by the bridge tests: one starts the local SdkServer, and two read the SDK's
 * messages to Unity in the order they were sent.
 */
package com.dorrelor.u3d.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import sdkserver.SdkServer;

/**
 * What a Unity game's host does around the SDK: it starts the SDK server stand-in behind the SDK's
 * setting and keeps the main looper running while it waits for the SDK's messages.
 */
public class UnityHost {

	/** Starts the SDK server stand-in once per JVM and points the setting at it. */
	public static synchronized void startServer() throws Exception {
		// The system property acts as the guard, so later calls reuse the running server, and a
		// host already set from outside is used without starting a server.
		if (System.getProperty("dorrelor.server.host") == null) {
			System.setProperty("dorrelor.server.host", SdkServer.start());
		}
	}

	/** Runs the main looper until the next message to DorreLorScene.DorreLorCallBack, and returns it. */
	public static JSONObject nextMessage() throws Exception {
		for (int waited = 0; UnityPlayer.messages.isEmpty(); waited += 10) {
			assertTrue("no message for Unity", waited < 10000);
			// Each round runs the tasks queued on the main looper so that results posted there
			// reach Unity; waited counts only the sleeps, so the real wait can exceed 10 s.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Removes the oldest message, so messages are checked in the order they were sent.
		String[] message = UnityPlayer.messages.remove(0);
		assertEquals("DorreLorScene.DorreLorCallBack", message[0] + "." + message[1]);
		return new JSONObject(message[2]);
	}

	/** Checks the next message's type and code, and returns its data. */
	public static String expectMessage(CALL_BACK_TYPE type, COMMON_CODE_MSG code) throws Exception {
		JSONObject message = nextMessage();
		assertEquals(type.name(), message.getString("type"));
		assertEquals(code.getMessage(), message.getString("message"));
		assertEquals(code.getCode(), message.getInt("code"));
		return message.getString("data");
	}
}
