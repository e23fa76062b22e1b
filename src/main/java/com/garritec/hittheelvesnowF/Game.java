package com.garritec.hittheelvesnowF;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * A round: moles pop up one at a time from the holes and a touched one scores. When the 30 seconds
 * run out, time_up shows and Over follows. Pause stops the round and shows the pause menu.
 */
public class Game extends Activity 
{
	static final int TICK = 50;
	static final int ROUND_TIME = 30000;
	static final int TIME_UP_TIME = 1500;
	// How long a hit or a mocking mole stays on show.
	static final int SHOW_TIME = 500;
	static final int MOLE_SIZE = 70;
	// Top-left corners of the holes on the 480x320 reference.
	static final int[][] HOLES = {{80, 100}, {205, 100}, {330, 100}, {80, 215}, {205, 215}, {330, 215}};
	// Mole states, also the index of their image in moles.
	static final int NONE = 0, UP = 1, HIT = 2, MOCK = 3;
	
	int hole;
	private int state = NONE;
	private int stateTime;
	// Milliseconds left in the round; below zero, time_up is on show.
	int timeLeft = ROUND_TIME;
	private final Random random = new Random();
	private final Handler handler = new Handler(Looper.getMainLooper());
	
	private SurfaceView SVGame;
	private ImageView ImageMenu;
	private ImageButton ButtonResume;
	private ImageButton ButtonMenu;
	MediaPlayer sdMusic;
	private MediaPlayer sdOuch;
	private MediaPlayer sdLaugh;
	private Bitmap fondo_topo;
	private Bitmap[] moles;
	private Bitmap pow;
	private Bitmap score;
	private Bitmap time;
	private Bitmap time_up;
	private Paint paint;
	
	private final Runnable tick = new Runnable()
	{
		@Override
		public void run()
		{
			timeLeft -= TICK;
			if (timeLeft <= -TIME_UP_TIME)
			{
				startActivity(new Intent(Game.this, Over.class));
				Game.this.finish();
				return;
			}
			if (timeLeft > 0)
				moveMole();
			else
				state = NONE;
			SurfaceHolder holder = SVGame.getHolder();
			Canvas canvas = holder.lockCanvas();
			if (canvas != null)
			{
				draw(canvas);
				holder.unlockCanvasAndPost(canvas);
			}
			handler.postDelayed(this, TICK);
		}
	};
	
	@Override
	public void onPause()
	{
		super.onPause();
		pauseRound();
	}
	
	@Override
	public void onResume() 
	{
	    super.onResume();
	    // A round left through onPause waits for Resume.
	    if (ImageMenu.getVisibility() != View.VISIBLE)
	    	resumeRound();
	}
	
	@Override
	public void onDestroy()
	{
		sdMusic.release();
		sdOuch.release();
		sdLaugh.release();
		super.onDestroy();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.game);
        
        sdMusic = MediaPlayer.create(this, R.raw.topos_music);
        sdMusic.setLooping(true);
        sdOuch = MediaPlayer.create(this, R.raw.topos_ouch);
        sdLaugh = MediaPlayer.create(this, R.raw.topo_rie);
        
        fondo_topo = bitmap(R.drawable.fondo_topo);
        moles = new Bitmap[] {null, bitmap(R.drawable.topo), bitmap(R.drawable.topo_plop), bitmap(R.drawable.topo_burlandose)};
        pow = bitmap(R.drawable.pow);
        score = bitmap(R.drawable.score);
        time = bitmap(R.drawable.time);
        time_up = bitmap(R.drawable.time_up);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(G.getY(26));
        
        SVGame = findViewById(R.id.SVGame);
        SVGame.setOnTouchListener(
			new OnTouchListener() 
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					if (event.getAction() == MotionEvent.ACTION_DOWN && state == UP
							&& ImageMenu.getVisibility() != View.VISIBLE
							&& moleRect().contains((int)event.getX(), (int)event.getY()))
					{
						G.score++;
						show(HIT, sdOuch);
					}
					return true;
				}
			}
		);
        
        ImageMenu = findViewById(R.id.imageMenu);
        ImageMenu.setLayoutParams(G.setParams(200, 170, 140, 70));
        button(R.id.buttonPause, R.drawable.pause, G.setParams(70, 36, 400, 8), this::pauseRound);
        ButtonResume = button(R.id.buttonResume, R.drawable.resumegame, G.setParams(150, 45, 165, 95), this::resumeRound);
        ButtonMenu = button(R.id.buttonMenu, R.drawable.bottommenu, G.setParams(106, 48, 187, 160), () -> 
        	{
        		// The round's score is not recorded: only Over records scores.
        		startActivity(new Intent(Game.this, Menu.class));
        		Game.this.finish();
        	});
    }
    
    /**
     * Places a button that is tinted while pressed and acts on release, as Menu's buttons do.
     */
    private ImageButton button(int id, int image, RelativeLayout.LayoutParams params, final Runnable action)
    {
    	final ImageButton button = findViewById(id);
    	final Drawable drawable = getResources().getDrawable(image);
    	button.setLayoutParams(params);
    	button.setOnTouchListener(
			new OnTouchListener() 
			{
				@Override
				public boolean onTouch(View v, MotionEvent event) 
				{
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						drawable.setColorFilter(null);
						action.run();
					}
					else
						drawable.setColorFilter(Color.rgb(104, 44, 20), Mode.SRC_ATOP);
					button.setBackgroundDrawable(drawable);
					return true;
				}
			}
		);
    	return button;
    }
    
    private void pauseRound()
    {
    	handler.removeCallbacks(tick);
    	sdMusic.pause();
    	setPauseMenu(View.VISIBLE);
    }
    
    private void resumeRound()
    {
    	setPauseMenu(View.GONE);
    	sdMusic.start();
    	handler.postDelayed(tick, TICK);
    }
    
    private void setPauseMenu(int visibility)
    {
    	ImageMenu.setVisibility(visibility);
    	ButtonResume.setVisibility(visibility);
    	ButtonMenu.setVisibility(visibility);
    }
    
    /**
     * An empty hole gets a mole at random; a mole left up too long goes down mocking.
     */
    private void moveMole()
    {
    	stateTime -= TICK;
    	if (state == NONE)
    	{
    		hole = random.nextInt(HOLES.length);
    		state = UP;
    		stateTime = upTime();
    	}
    	else if (stateTime <= 0)
    	{
    		if (state == UP)
    			show(MOCK, sdLaugh);
    		else
    			state = NONE;
    	}
    }
    
    /**
     * How long a mole stays up: 1.5 s on easy, shorter for each step of mode and each round after
     * the first, never under 0.3 s.
     */
    private int upTime()
    {
    	return Math.max(300, 1500 - 400 * G.mode - 100 * (G.round - 1));
    }
    
    private void show(int newState, MediaPlayer sound)
    {
    	state = newState;
    	stateTime = SHOW_TIME;
    	sound.seekTo(0);
    	sound.start();
    }
    
    private Bitmap bitmap(int id)
    {
    	return BitmapFactory.decodeResource(getResources(), id);
    }
    
    /**
     * A rectangle of the 480x320 reference in this screen's pixels.
     */
    private static Rect rect(int x, int y, int w, int h)
    {
    	return new Rect(G.getX(x), G.getY(y), G.getX(x + w), G.getY(y + h));
    }
    
    private Rect moleRect()
    {
    	return rect(HOLES[hole][0], HOLES[hole][1], MOLE_SIZE, MOLE_SIZE);
    }
    
    private void draw(Canvas canvas)
    {
    	canvas.drawBitmap(fondo_topo, null, rect(0, 0, 480, 320), null);
    	if (state != NONE)
    		canvas.drawBitmap(moles[state], null, moleRect(), null);
    	if (state == HIT)
    		canvas.drawBitmap(pow, null, moleRect(), null);
    	canvas.drawBitmap(score, null, rect(10, 8, 40, 30), null);
    	canvas.drawText(String.valueOf(G.score), G.getX(58), G.getY(33), paint);
    	canvas.drawBitmap(time, null, rect(160, 8, 40, 30), null);
    	canvas.drawText(String.valueOf((Math.max(timeLeft, 0) + 999) / 1000), G.getX(208), G.getY(33), paint);
    	if (timeLeft <= 0)
    		canvas.drawBitmap(time_up, null, rect(140, 110, 200, 100), null);
    }
}
