/*
 * Runs the main menu screen: it loads the ten saved high-score entries into two newline-joined
 * strings, sets up four touch-driven image buttons and adds a banner ad. Each difficulty button
 * resets G.score and G.round, sets G.mode, pauses G.sdBackground, launches Game and finishes this
 * activity. The high-score button stays on this screen and opens a dialog that shows the two
 * strings. The preference keys read here are the ones Over writes after a game.
 */
package com.garritec.hittheelvesnowF;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Menu extends Activity 
{
	/**
	 * Preference file shared with Over; entry i (0 to 9) is stored under "N"+i for the name and
	 * "S"+i for the score.
	 */
	private SharedPreferences settings;
	private String[] names;
	private int[] scores;
	/**
	 * Built once in onCreate, so the dialog shows the table as it stood when this activity was
	 * created.
	 */
	private String msgNames;
	private String msgScores;
	
	private ImageButton ButtonEasy;
	private Drawable easy;
	private ImageButton ButtonNormal;
	private Drawable normal;
	private ImageButton ButtonHard;
	private Drawable hard;
	private ImageButton ButtonHigh;
	private Drawable high_score;

	private AdView adView;
	
	/**
	 * Pauses the shared background sound only if it is playing; onResume starts it again whenever
	 * this screen returns to the front.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		if (G.sdBackground.isPlaying())
			G.sdBackground.pause();
	}
	
	@Override
	public void onResume() 
	{
	    super.onResume();
	   	G.sdBackground.start();
	}
	
	@Override
	public void onDestroy()
	{
		adView.destroy();
		super.onDestroy();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or Android throws; the flags make
        // the window full screen and keep the display on.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.menu);

        settings = getSharedPreferences("HIT_THE_GOPHER_NOW", MODE_PRIVATE);
        names = new String[10];
        scores = new int[10];
        
        msgNames = "";
        msgScores = "";
        // Missing keys fall back to "Unknown" and 0, so a first run still lists ten rows; each
        // value gets its own line, e.g. scores 120 and 0 give "120\n0\n...".
        for (byte i=0; i<10; i++)
        {
            names[i] = settings.getString("N"+i, "Unknown");
            scores[i] = settings.getInt("S"+i, 0);
        	msgNames += names[i] + "\n";
        	msgScores += scores[i] + "\n";
        }
        
        easy = getResources().getDrawable(R.drawable.easy);
        ButtonEasy = findViewById(R.id.buttonEasy);
		ButtonEasy.setLayoutParams(G.setParams(86, 46, 229, 112));
		ButtonEasy.setOnTouchListener(
			new OnTouchListener() 
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					// Release starts the game. Every other action, including down and move,
					// tints the button.
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						// Before leaving, the sound is paused, G.score is reset to 0, G.round to 1
						// and G.mode to 0, and the tint is cleared.
						G.sdBackground.pause();
						G.score = 0;
						G.mode = 0;
						G.round = 1;
						easy.setColorFilter(null);
						startActivity(new Intent(Menu.this, Game.class));
						Menu.this.finish();
					}
					else
						easy.setColorFilter(Color.rgb(104, 44, 20), Mode.SRC_ATOP);
					// The background is reapplied after every event so the tint change shows;
					// returning true consumes the touch, so this button keeps receiving the rest
					// of the gesture.
					ButtonEasy.setBackgroundDrawable(easy);
					return true;
				}
			}
		);
        
        normal = getResources().getDrawable(R.drawable.normal);
        ButtonNormal = findViewById(R.id.buttonNormal);
		ButtonNormal.setLayoutParams(G.setParams(143, 49, 200, 158));
		ButtonNormal.setOnTouchListener(
			new OnTouchListener() 
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					// Same flow as the easy button, with G.mode set to 1; the hard button below
					// uses 2.
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						G.sdBackground.pause();
						G.score = 0;
						G.mode = 1;
						G.round = 1;
						normal.setColorFilter(null);
						startActivity(new Intent(Menu.this, Game.class));
						Menu.this.finish();
					}
					else
						normal.setColorFilter(Color.rgb(104, 44, 20), Mode.SRC_ATOP);
					ButtonNormal.setBackgroundDrawable(normal);
					return true;
				}
			}
		);
        
        hard = getResources().getDrawable(R.drawable.hard);
        ButtonHard = findViewById(R.id.buttonHard);
		ButtonHard.setLayoutParams(G.setParams(103, 43, 220, 207));
		ButtonHard.setOnTouchListener(
			new OnTouchListener() 
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						G.sdBackground.pause();
						G.score = 0;
						G.mode = 2;
						G.round = 1;
						hard.setColorFilter(null);
						startActivity(new Intent(Menu.this, Game.class));
						Menu.this.finish();
					}
					else
						hard.setColorFilter(Color.rgb(104, 44, 20), Mode.SRC_ATOP);
					ButtonHard.setBackgroundDrawable(hard);
					return true;
				}
			}
		);
        
        high_score = getResources().getDrawable(R.drawable.high_score);
        ButtonHigh = findViewById(R.id.buttonHigh);
		ButtonHigh.setLayoutParams(G.setParams(150, 40, 330, 280));
		ButtonHigh.setOnTouchListener(
			new OnTouchListener() 
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					// This button dims to alpha 100 while touched and returns to 255 on release,
					// then opens the table dialog without leaving the menu.
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						high_score.setAlpha(255);
						final Dialog dialog = new Dialog(Menu.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.high);
				        TextView TextNames = dialog.findViewById(R.id.textNames);
				        TextNames.setText(msgNames);
				        TextView TextScores = dialog.findViewById(R.id.textScores);
				        TextScores.setText(msgScores);
				        Button ButtonClose = dialog.findViewById(R.id.buttonClose);
						// Any touch action on Close, including the first down, dismisses the
						// dialog.
						ButtonClose.setOnTouchListener(
							new OnTouchListener() 
							{
								@Override
								public boolean onTouch(View v, MotionEvent event) 
								{
									dialog.dismiss();
									return true;
								}
							}
						);
						dialog.show();
					}
					else
						high_score.setAlpha(100);
					ButtonHigh.setBackgroundDrawable(high_score);
					return true;
				}
			}
		);						
		
		// The banner is created in code, added to the root RelativeLayout and given a request;
		// onDestroy releases it.
		adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
		RelativeLayout layout = findViewById(R.id.layout);
		adView.setLayoutParams(G.setParams(320, 50, 0, 320-50));
		layout.addView(adView);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);
    }
}
