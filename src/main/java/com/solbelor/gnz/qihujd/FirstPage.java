/*
 * Splash activity that shows the first_page layout full screen. Two seconds after it resumes, it
 * starts GameActivity and finishes itself. onResume and onStop cancel any pending jump, so only
 * one jump is ever scheduled, and leaving the screen stops it.
 */
package com.solbelor.gnz.qihujd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class FirstPage extends Activity
{
	private ImageView logoImage;

	private Handler handler = new Handler();
	private Runnable jumpRunnable = new Runnable()
	{
		public void run()
		{
			jumpToGame();
		}
	};

	public void jumpToGame()
	{
		startActivity(new Intent(FirstPage.this, GameActivity.class));
		// Finishing removes the splash from the back stack, so pressing back from the game does
		// not return here.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN  ,   
    			WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.first_page);
		bindViews();
	}

	private void bindViews()
	{
		logoImage = findViewById(R.id.first_page_image);
	}

	private void scheduleJump()
	{
		handler.postDelayed(jumpRunnable, 2 * 1000);
	}

	private void cancelJump()
	{
		handler.removeCallbacks(jumpRunnable);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Removing the pending runnable first keeps a second resume from queuing a second jump.
		cancelJump();
		scheduleJump();
	}

	@Override
	public void onStop()
	{
		// Cancelling on stop means the splash does not launch the game while it is in the
		// background; the next onResume starts a fresh two-second wait.
		cancelJump();
		super.onStop();
	}
}
