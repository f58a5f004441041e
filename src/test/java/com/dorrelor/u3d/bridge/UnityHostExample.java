/*
 * Runs the whole flow once as a game would. It launches the splash, opens the activity that the
 * splash's intent resolves to, then runs init, login, a one-item payment of 600 and exit, waiting
 * for each reply to Unity. It asserts nothing, so a run shows the flow rather than checking it.
 */
package com.dorrelor.u3d.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dalrevex.sdk.SplashActivity;
import com.iapppay.mpay.ifmgr.SDKApi;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Android (Robolectric) launches the app, and this does a Unity game's part against the
 * SDK server stand-in. Run with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	@Test
	public void run() throws Exception {
		UnityHost.startServer();
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
		Intent main;
		// Polls every 100 ms with no limit, so the run hangs if the splash never starts an
		// activity.
		while ((main = shadowOf(splash).getNextStartedActivity()) == null) {
			Thread.sleep(100);
		}
		String name = context.getPackageManager().resolveActivity(main, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
		System.out.println("Splash done, " + main.getAction() + " opens " + name);
		// The activity class comes from the manifest's resolution of the splash's intent, so the
		// example follows whatever the manifest maps.
		Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();

		// What the game's scripts do.
		DorreLorBridge.setCurrentActivity(activity);
		DorreLorBridge.setDorreLorListener();
		StringBuilder state = new StringBuilder("State:");
		// Prints every primitive field; get(null) requires each one to be static and readable from
		// this package, or it throws.
		for (Field field : DorreLorBridge.class.getDeclaredFields()) {
			if (field.getType().isPrimitive()) {
				state.append(' ').append(field.getName()).append('=').append(field.get(null));
			}
		}
		System.out.println(state);
		DorreLorBridge.dorreLor.doInit(DorreLorBridge.getCurrentActivity());
		UnityHost.nextMessage();

		// Sign-in code 0 with user "player" and id 10086 before the login.
		SDKApi.setLoginResult(0, "player", 10086);
		DorreLorBridge.dorreLor.doLogin(DorreLorBridge.getCurrentActivity());
		UnityHost.nextMessage();

		DorreLorBridge.roleInfo.setRoleId("r1");
		DorreLorBridge.roleInfo.setRoleName("Hero");
		DorreLorBridge.userInfo.setGameRoleInfo(DorreLorBridge.roleInfo);
		DorreLorBridge.payInfo.setItemId("gem60");
		DorreLorBridge.payInfo.setItemName("60 gems");
		DorreLorBridge.payInfo.setItemPrice(600);
		DorreLorBridge.payInfo.setItemCount(1);
		DorreLorBridge.payInfo.setChannelUserInfo(DorreLorBridge.userInfo);
		DorreLorBridge.dorreLor.doPayment(DorreLorBridge.getCurrentActivity(), DorreLorBridge.payInfo);
		UnityHost.nextMessage();

		DorreLorBridge.dorreLor.doExit(DorreLorBridge.getCurrentActivity());
		UnityHost.nextMessage();
	}
}
