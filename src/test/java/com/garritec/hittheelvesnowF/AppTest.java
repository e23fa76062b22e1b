package com.garritec.hittheelvesnowF;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app from its launcher, Main, and opens the Menu it starts, before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
	Activity main;
	ActivityController<Menu> menu;
	
	@Before
	public void launch()
	{
		// Lets MediaPlayer.create find the raw sounds, as a device's decoder would. They last longer
		// than any test, since Robolectric's looping playback multiplies its completion events.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		main = Robolectric.buildActivity(Main.class).setup().get();
		menu = follow(main, Menu.class);
	}
	
	static <T extends Activity> ActivityController<T> open(Class<T> type)
	{
		return Robolectric.buildActivity(type).setup();
	}
	
	/**
	 * Checks that from started type, and opens it from that Intent.
	 */
	static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type)
	{
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}
	
	static void touch(View view, int action, int x, int y)
	{
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}
	
	static void release(View view)
	{
		touch(view, MotionEvent.ACTION_UP, 0, 0);
	}
	
	static void idle(int milliseconds)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
	}
}
