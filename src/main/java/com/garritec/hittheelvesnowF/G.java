package com.garritec.hittheelvesnowF;

import android.media.MediaPlayer;
import android.widget.RelativeLayout;

/**
 * Shared state: the menu music, the run's score, mode and round, and the scaling of the 480x320
 * landscape reference to this screen.
 */
public class G 
{
	public static MediaPlayer sdBackground;
	public static int score;
	public static int mode;
	public static int round;
	// The screen size in pixels, recorded by Main at start.
	public static int width;
	public static int height;
	
	public static int getX(int x)
	{
		return x * width / 480;
	}
	
	public static int getY(int y)
	{
		return y * height / 320;
	}
	
	public static RelativeLayout.LayoutParams setParams(int w, int h, int x, int y)
	{
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getX(w), getY(h));
		params.leftMargin = getX(x);
		params.topMargin = getY(y);
		return params;
	}
}
