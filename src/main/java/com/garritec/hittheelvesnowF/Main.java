package com.garritec.hittheelvesnowF;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Launcher: records the screen size and readies the menu music in G, then opens Menu.
 */
public class Main extends Activity 
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main);
        
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        G.width = metrics.widthPixels;
        G.height = metrics.heightPixels;
        // Menu and Over start it on resume and pause it when they are left.
        G.sdBackground = MediaPlayer.create(this, R.raw.topos_music_outgame);
        G.sdBackground.setLooping(true);
        
        startActivity(new Intent(this, Menu.class));
        finish();
    }
}
