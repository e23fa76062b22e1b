/*
 * Checks Over's two ways on. Continue starts the next round and keeps the score. Menu compares the
 * score with the ten-rank table in shared preferences and asks for a name only when the score
 * enters it. endRound seeds a known table first, so each test can read exact ranks back through
 * rank.
 */
package com.garritec.hittheelvesnowF;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class OverTest extends AppTest
{
	private SharedPreferences table()
	{
		return main.getSharedPreferences("HIT_THE_GOPHER_NOW", Context.MODE_PRIVATE);
	}
	
	/**
	 * Ranks 0 to 9 hold A to J with 100, 90, ... 10; G.score ends the round.
	 */
	private Over endRound(int score)
	{
		SharedPreferences.Editor editor = table().edit();
		for (int i = 0; i < 10; i++)
			editor.putString("N" + i, "ABCDEFGHIJ".substring(i, i + 1)).putInt("S" + i, 100 - 10 * i);
		editor.commit();
		G.score = score;
		Over over = open(Over.class).get();
		release(over.findViewById(R.id.buttonMenu));
		return over;
	}
	
	private void enterName(String name)
	{
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText)shadowOf(dialog).getView()).setText(name);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work queued by the OK click before any rank is read.
		idle(0);
	}
	
	private String rank(int i)
	{
		// A missing entry reads as "null -1".
		return table().getString("N" + i, null) + " " + table().getInt("S" + i, -1);
	}
	
	@Test
	public void continueStartsTheNextRoundKeepingTheScore()
	{
		G.score = 12;
		G.round = 2;
		Over over = open(Over.class).get();
		release(over.findViewById(R.id.buttonContinue));
		follow(over, Game.class);
		assertTrue(over.isFinishing());
		assertEquals(3, G.round);
		assertEquals(12, G.score);
	}
	
	@Test
	public void menuStoresAQualifyingScoreUnderTheNameGiven()
	{
		Over over = endRound(95);
		enterName("Ann");
		assertEquals("A 100", rank(0));
		// 95 is below A 100 and above B 90, so it takes rank 1 and B moves down to 2.
		assertEquals("Ann 95", rank(1));
		assertEquals("B 90", rank(2));
		follow(over, Menu.class);
	}
	
	@Test
	public void menuWithoutAQualifyingScoreOpensMenuAtOnce()
	{
		// A tie with the tenth beats no rank.
		Over over = endRound(10);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("J 10", rank(9));
		follow(over, Menu.class);
	}
	
	@Test
	public void recordingKeepsTiesAboveStoresNoNameAsUnknownAndDropsTheOldTenth()
	{
		endRound(50);
		enterName("");
		assertEquals("F 50", rank(5));
		assertEquals("Unknown 50", rank(6));
		assertEquals("G 40", rank(7));
		assertEquals("I 20", rank(9));
	}
}
