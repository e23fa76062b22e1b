/*
 * Drives Game with Robolectric. Each test opens a Menu, presses a difficulty button and follows
 * the started Intent into Game. It then advances the main looper with idle, so the round's ticks
 * run at their set delays. Because game.hole and game.timeLeft are read directly, a test can touch
 * the mole that is up and check the clock exactly.
 */
package com.garritec.hittheelvesnowF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class GameTest extends AppTest
{
	/**
	 * Starts Game as Menu's difficulty button does.
	 */
	private ActivityController<Game> play(int button)
	{
		Menu menu = open(Menu.class).get();
		release(menu.findViewById(button));
		return follow(menu, Game.class);
	}
	
	private static void touchHole(Game game, int hole)
	{
		int[] corner = Game.HOLES[hole];
		// Touches the centre of the hole's 70x70 mole square, scaled to this screen. For hole 0
		// that is (115, 135) on the reference.
		touch(game.findViewById(R.id.SVGame), MotionEvent.ACTION_DOWN,
				G.getX(corner[0] + Game.MOLE_SIZE / 2), G.getY(corner[1] + Game.MOLE_SIZE / 2));
	}
	
	@Test
	public void roundPlaysItsMusicAndScoresATouchedMoleOnly()
	{
		Game game = play(R.id.buttonEasy).get();
		assertTrue(game.sdMusic.isPlaying());
		assertFalse(G.sdBackground.isPlaying());
		// The first tick finds no mole and raises one at a random hole. The holes sit 125 and 115
		// apart, more than a mole's width, so a touch on the next hole misses it.
		idle(Game.TICK);
		touchHole(game, (game.hole + 1) % Game.HOLES.length);
		assertEquals(0, G.score);
		touchHole(game, game.hole);
		assertEquals(1, G.score);
	}
	
	@Test
	public void timeUpShowsThenOverStarts()
	{
		Game game = play(R.id.buttonEasy).get();
		// Here timeLeft is exactly 0, so time_up shows, but the round only ends at -1500.
		idle(Game.ROUND_TIME);
		assertNull(shadowOf(game).getNextStartedActivity());
		idle(Game.TIME_UP_TIME);
		follow(game, Over.class);
		assertTrue(game.isFinishing());
	}
	
	private int scoreForTouchOneSecondAfterPopUp(int button)
	{
		Game game = play(button).get();
		idle(Game.TICK);
		int hole = game.hole;
		// On easy the mole stays up 1500 ms, so it is still up after 1000 ms. On hard (mode 2) it
		// stays up 700 ms and then mocks for 500 ms, so this touch finds MOCK and scores nothing.
		idle(1000);
		touchHole(game, hole);
		return G.score;
	}
	
	@Test
	public void harderModeKeepsAMoleUpForLessTime()
	{
		assertEquals(1, scoreForTouchOneSecondAfterPopUp(R.id.buttonEasy));
		assertEquals(0, scoreForTouchOneSecondAfterPopUp(R.id.buttonHard));
	}
	
	@Test
	public void pauseStopsTheClockAndResumeGoesOn()
	{
		Game game = play(R.id.buttonNormal).get();
		idle(1000);
		release(game.findViewById(R.id.buttonPause));
		assertEquals(View.VISIBLE, game.findViewById(R.id.imageMenu).getVisibility());
		assertFalse(game.sdMusic.isPlaying());
		idle(5000);
		// Twenty ticks of 50 ms ran before the pause and none ran during it.
		assertEquals(Game.ROUND_TIME - 1000, game.timeLeft);
		release(game.findViewById(R.id.buttonResume));
		assertEquals(View.GONE, game.findViewById(R.id.imageMenu).getVisibility());
		idle(1000);
		assertEquals(Game.ROUND_TIME - 2000, game.timeLeft);
	}
	
	@Test
	public void leavingTheActivityPausesTheRoundUntilResume()
	{
		ActivityController<Game> controller = play(R.id.buttonEasy);
		controller.pause().resume();
		idle(1000);
		assertEquals(Game.ROUND_TIME, controller.get().timeLeft);
		assertEquals(View.VISIBLE, controller.get().findViewById(R.id.buttonResume).getVisibility());
	}
	
	@Test
	public void pauseMenuButtonOpensMenu()
	{
		Game game = play(R.id.buttonEasy).get();
		release(game.findViewById(R.id.buttonPause));
		release(game.findViewById(R.id.buttonMenu));
		follow(game, Menu.class);
		assertTrue(game.isFinishing());
	}
}
