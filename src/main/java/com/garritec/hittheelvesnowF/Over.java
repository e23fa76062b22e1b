/*
 * Shows the end-of-round screen with two buttons and a banner ad. Continue increments G.round,
 * keeps G.score and relaunches Game. Menu compares G.score against the ten entries saved under the
 * keys Menu reads. If the score beats one, a name prompt inserts the new entry and saves the top
 * ten before returning to Menu; otherwise Menu opens at once. G.sdBackground is paused and started
 * in onPause and onResume, as in Menu.
 */
package com.garritec.hittheelvesnowF;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Vector;

public class Over extends Activity 
{
	private SharedPreferences settings;
	private Vector<String> names;
	private Vector<Integer> scores;
	/**
	 * Kept as fields because the dialog's click listener runs later and reads index; a captured
	 * local must be effectively final, which a loop counter is not.
	 */
	private byte index;
	private byte saveIndex;
	private ImageButton ButtonContinue;
	private Drawable continued;
	private ImageButton ButtonMenu;
	private Drawable bottommenu;

	private AdView adView;
	
	/**
	 * Pauses the background sound only when it is playing; onResume restarts it.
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
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.over);
      
        continued = getResources().getDrawable(R.drawable.continued);
        ButtonContinue = findViewById(R.id.buttonContinue);
        ButtonContinue.setLayoutParams(G.setParams(168, 43, 190, 130));
        ButtonContinue.setOnTouchListener(
				new OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						if (event.getAction() == MotionEvent.ACTION_UP)
						{
							// G.score is left as it is, so the next round continues the running
							// total.
							G.sdBackground.pause();
							G.round++;
							continued.setColorFilter(null);
							startActivity(new Intent(Over.this, Game.class));
							Over.this.finish();
						}
						else
							continued.setColorFilter(Color.rgb(104, 44, 20), Mode.SRC_ATOP);
						ButtonContinue.setBackgroundDrawable(continued);
						return true;
					}
				}
			);
        
        bottommenu = getResources().getDrawable(R.drawable.bottommenu);
        ButtonMenu = findViewById(R.id.buttonMenu);
        ButtonMenu.setLayoutParams(G.setParams(106, 48, 218, 178));
        ButtonMenu.setOnTouchListener(
				new OnTouchListener() 
				{
					@Override
					public boolean onTouch(View v, MotionEvent event) 
					{
						if (event.getAction() == MotionEvent.ACTION_UP)
						{
							bottommenu.setColorFilter(null);
							
							// The table is reloaded at release time, with "Unknown" and 0 for
							// missing keys.
							settings = getSharedPreferences("HIT_THE_GOPHER_NOW", MODE_PRIVATE);
					        names = new Vector<String>();
					        scores = new Vector<Integer>();
					        boolean newHighScore = false;
					        
					        for (index=0; index<10; index++)
					        {
					            names.add(index, settings.getString("N"+index, "Unknown"));
					            scores.add(index, settings.getInt("S"+index, 0));
					        }
					        
					        // Stops at the first slot whose stored score is strictly lower than
					        // G.score, so ties never enter. With stored 50, 40, 30 and G.score 35,
					        // break leaves index at 2.
					        for (index=0; index<10; index++)
					        {
					            if (G.score > scores.get(index))
					            {
					            	newHighScore = true;
					            	
					            	AlertDialog.Builder alert = new AlertDialog.Builder(Over.this);
					            	final EditText Edit = new EditText(Over.this);
					            	
					            	// Because the prompt cannot be cancelled, OK is the only way
					            	// out of it; show() returns at once, so navigation to Menu
					            	// happens only inside the handler.
					            	alert.setTitle("New High Score!").setMessage("Enter your name").setView(Edit).setPositiveButton("OK", 
					            		new DialogInterface.OnClickListener()
					            		{
					            			public void onClick(DialogInterface dialog, int id) 
					            			{
					            				try
					            				{
					            					// Inserting at index shifts that entry and those
					            					// below it down by one, giving 11 elements; the save
					            					// loop writes only slots 0 to 9, so the old tenth
					            					// entry is dropped. An empty name is stored as
					            					// "Unknown".
					            					scores.insertElementAt(G.score, index);
							            			if (Edit.getText().toString().compareTo("") == 0)
							            				names.insertElementAt("Unknown", index);
							            			else 
							            				names.insertElementAt(Edit.getText().toString(), index);
							            			SharedPreferences.Editor editor = settings.edit();
							            			for (saveIndex = 0; saveIndex < 10; saveIndex++)
							            			{
							            				editor.putString("N"+saveIndex, names.get(saveIndex));
							            				editor.putInt("S"+saveIndex, scores.get(saveIndex));
							            			}
								                    // commit writes synchronously, so the new table is
								                    // stored before Menu starts and reads it.
								                    editor.commit();
								                    startActivity(new Intent(Over.this, Menu.class));
								                	Over.this.finish();
					            				}
					            				catch(NumberFormatException e) {}
					            		   }
					            		}
					            	).setCancelable(false).show();
					            	break;
					            }
					        }
				            // No slot was beaten, so no prompt was shown and Menu opens straight
				            // away.
				            if (!newHighScore)
				            {
				            	startActivity(new Intent(Over.this, Menu.class));
				                Over.this.finish();
				            }  
						}
						else
							bottommenu.setColorFilter(Color.rgb(104, 44, 20), Mode.SRC_ATOP);
						ButtonMenu.setBackgroundDrawable(bottommenu);
						return true;
					}
				}		
			);
        
        // A banner ad is added to the root layout and loaded; onDestroy releases it.
        adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
        RelativeLayout layout = findViewById(R.id.layout);
        // Centred horizontally on half the space left beside the 320 width of the 480 reference: x = 80.
        adView.setLayoutParams(G.setParams(320, 50, (480-320)/2, 320-50));
        layout.addView(adView);
        AdRequest adRequest = new AdRequest();
        adView.loadAd(adRequest);
    }
    
}
