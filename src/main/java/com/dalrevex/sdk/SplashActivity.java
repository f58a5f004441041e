/*
 * Shows a full-screen frame animation at launch, then moves on to another activity once the
 * frames' total time has passed. onCreate hands off to createSplash, which makes an ImageView the
 * content view and calls startAnimation. That method builds the frames, adds their durations into
 * totalDuration and schedules the timer task with that delay. The task then stops the animation,
 * starts the activity for the "DorreLor.MAIN" action, finishes this one and cancels the timer.
 */
package com.dalrevex.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.dalrevex.sdk.config.DorreLorConstant;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

	private ImageView splashView;
	private AnimationDrawable animation;
	/**
	 * The timer is created in startAnimation and cancelled by the task on both of its branches.
	 */
	private Timer timer;
	/**
	 * Holds the sum of all frame durations in milliseconds and is used as the timer delay. It is
	 * never reset, so a second call to startAnimation adds to the old total.
	 */
	private int totalDuration = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		createSplash(savedInstanceState);
	}

	/**
	 * Activity.onCreate is reached only through this method, so an override of it must still call
	 * super.onCreate, or Android throws SuperNotCalledException.
	 */
	protected void createSplash(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		splashView = new ImageView(this);
		setContentView(splashView);
		startAnimation();
	}

	public void startAnimation() {
		animation = new AnimationDrawable();
		// Frame resources are looked up by name: ANIM_PREFIX plus a 1-based index. With
		// getFrameCount() returning 1, only the drawable named ANIM_PREFIX + "1" is loaded. If no
		// such drawable exists, getIdentifier returns 0 and getDrawable throws
		// Resources.NotFoundException.
		for (int i = 1; i <= getFrameCount(); ++i) {
			int id = getResources().getIdentifier(
					DorreLorConstant.ANIM_PREFIX + i, "drawable",
					getPackageName());
			Drawable drawable = getResources().getDrawable(id);

			animation.addFrame(drawable, getFrameDuration());

			// With one frame of 3000 ms, totalDuration becomes 3000, so the task runs about three
			// seconds after scheduling.
			this.totalDuration = this.totalDuration + this.getFrameDuration();
		}
		// Because the animation loops and never ends on its own, the timer is what ends the
		// splash.
		animation.setOneShot(false);
		splashView.setBackgroundDrawable(animation);
		animation.start();
		// The true flag makes the timer thread a daemon, and run() executes on that thread rather
		// than the UI thread.
		timer = new Timer(true);
		timer.schedule(task, this.totalDuration);
	}

	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			AnimationDrawable animation = (AnimationDrawable) splashView
					.getBackground();
			// If the animation has already stopped, the timer is cancelled without starting the
			// next activity or finishing this one.
			if (animation.isRunning()) {
				animation.stop();
				Intent intent = new Intent();
				intent.setAction("DorreLor.MAIN");
				startActivity(intent);
				finish();
				timer.cancel();
			} else {
				timer.cancel();
			}
		}
	};

	private int getFrameCount() {
		return 1;
	}

	private int getFrameDuration() {
		return 3000;
	}
}
