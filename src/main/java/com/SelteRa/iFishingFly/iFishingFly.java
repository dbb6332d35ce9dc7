/*
 * Android activity that makes a MyApp view its whole content and passes pause and resume on to it
 * after the framework's own handling.
 */
package com.SelteRa.iFishingFly;

import android.app.Activity;
import android.os.Bundle;

public class iFishingFly extends Activity
{
	MyApp GameView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		GameView = new MyApp(this);
		setContentView(GameView);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		GameView.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		GameView.onResume();
	}
}
