/*
 * Checks Menu through the launch that AppTest performs: its music, its difficulty buttons, the
 * high-score dialog, the banner placement it shares with Over, and the menu music pausing when
 * Menu or Over is left. Static G fields are set before a Menu opens, so the asserts show which of
 * them it resets.
 */
package com.garritec.hittheelvesnowF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MenuTest extends AppTest
{
	@Test
	public void startOpensMenuWithItsMusic()
	{
		assertTrue(main.isFinishing());
		assertTrue(G.sdBackground.isPlaying());
	}
	
	@Test
	public void difficultyButtonsStartGameWithTheirModeFromRoundOne()
	{
		int[] buttons = {R.id.buttonEasy, R.id.buttonNormal, R.id.buttonHard};
		for (int mode = 0; mode < 3; mode++)
		{
			// These nonzero leftovers let the asserts show the button setting score back to 0 and
			// round to 1.
			G.score = 9;
			G.round = 4;
			Menu menu = open(Menu.class).get();
			release(menu.findViewById(buttons[mode]));
			follow(menu, Game.class);
			assertTrue(menu.isFinishing());
			assertEquals(mode, G.mode);
			assertEquals(0, G.score);
			assertEquals(1, G.round);
		}
	}
	
	@Test
	public void highScoreShowsTheStoredTableAndCloseDismissesIt()
	{
		// Only rank 0 is stored, so the dialog must fill the other nine rows with Unknown and 0.
		main.getSharedPreferences("HIT_THE_GOPHER_NOW", Context.MODE_PRIVATE).edit().putString("N0", "Ann").putInt("S0", 42).commit();
		Menu menu = open(Menu.class).get();
		release(menu.findViewById(R.id.buttonHigh));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Ann\n" + "Unknown\n".repeat(9), ((TextView)dialog.findViewById(R.id.textNames)).getText().toString());
		assertEquals("42\n" + "0\n".repeat(9), ((TextView)dialog.findViewById(R.id.textScores)).getText().toString());
		// Runs the main looper's pending work before Close is pressed.
		idle(0);
		release(dialog.findViewById(R.id.buttonClose));
		assertFalse(dialog.isShowing());
		assertFalse(dialog.getWindow().getDecorView().isAttachedToWindow());
	}
	
	@Test
	public void menuAndOverPutTheBannerAtTheBottom()
	{
		for (Class<? extends Activity> type : new Class[] {Menu.class, Over.class})
		{
			RelativeLayout layout = open(type).get().findViewById(R.id.layout);
			// The banner is the layout's last child. Its bottom edge must land within one pixel of
			// the screen height.
			View banner = layout.getChildAt(layout.getChildCount() - 1);
			assertTrue(banner instanceof AdView);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)banner.getLayoutParams();
			assertEquals(G.height, params.topMargin + params.height, 1);
		}
	}
	
	@Test
	public void menuMusicPausesWhenMenuOrOverIsLeftAndPlaysOnReturn()
	{
		for (Class<? extends Activity> type : new Class[] {Menu.class, Over.class})
		{
			ActivityController<? extends Activity> screen = open(type);
			// Both screens use the one player in G.sdBackground, so each pause and resume is
			// checked on it.
			screen.pause();
			assertFalse(G.sdBackground.isPlaying());
			screen.resume();
			assertTrue(G.sdBackground.isPlaying());
		}
	}
}
