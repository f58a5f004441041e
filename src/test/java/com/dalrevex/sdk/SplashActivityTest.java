/*
 * Launches the app as Android would and checks the splash screen. The first view's background must
 * be a running one-frame animation. After a delay, the splash must start a "DorreLor.MAIN" intent
 * that the manifest resolves to DorreLorBridge, and then finish itself.
 */
package com.dalrevex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;

import com.dorrelor.u3d.bridge.DorreLorBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launchShowsTheFramesThenOpensTheBridge() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The manifest's launcher entry must be SplashActivity.
		assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

		ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
		AnimationDrawable animation = (AnimationDrawable) content.getChildAt(0).getBackground();
		assertEquals(1, animation.getNumberOfFrames());
		assertTrue(animation.isRunning());

		// Sleeps 3 s, then polls every 50 ms for up to 5 s more; if no activity was started, next
		// stays null and next.getAction() fails the test.
		Thread.sleep(3000);
		Intent next = null;
		for (int waited = 0; next == null && waited < 5000; waited += 50) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals("DorreLor.MAIN", next.getAction());
		assertEquals(DorreLorBridge.class.getName(),
				context.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);
		assertTrue(splash.isFinishing());
	}
}
