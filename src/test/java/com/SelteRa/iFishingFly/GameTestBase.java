/*
 * Shared harness: each test gets a fresh activity through Robolectric, a GL proxy that only hands
 * out texture names, and helpers to step frames, inject touches and press buttons by label.
 * Touches are given in GL coordinates with y up, and Touch waits for the GL queue to run a marker
 * so the event has been handled before the test asserts. Press searches MyApp's shared
 * ButtonSystem, so it finds only buttons the current state has set up.
 */
package com.SelteRa.iFishingFly;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Starts the activity as Robolectric hosts it, with the GL stand-in in the device renderer's place
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase
{
	MyApp app;
	GL10 gl = StandInGL.Create();

	@Before
	public void StartGame()
	{
		// Tests call this again to act as a restart, building a new activity over the same static
		// MyApp fields.
		app = Robolectric.buildActivity(iFishingFly.class).setup().get().GameView;
		app.onSurfaceCreated(gl, null);
		app.onSurfaceChanged(gl, 320, 480);
		// 60 frames, about 3 s, carry the splash through to the main menu.
		Frames(60);
	}

	// Frames 50 ms apart
	void Frames(int count)
	{
		for (int i = 0; i < count; i++)
		{
			SystemClock.sleep(50);
			app.onDrawFrame(gl);
		}
	}

	// GL coordinates, turned into a touch on the 320x480 screen; returns once the GL thread has handled it
	void Touch(int action, float x, float y)
	{
		// GL y 0 is screen row 480, so y is flipped.
		app.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 480 - y, 0));
		CountDownLatch handled = new CountDownLatch(1);
		app.queueEvent(handled::countDown);
		try
		{
			assertTrue(handled.await(5, TimeUnit.SECONDS));
		}
		catch (InterruptedException e)
		{
			fail();
		}
	}

	void Press(String label)
	{
		ButtonSystem buttons = MyApp.Buttons;
		for (int i = 0; i < buttons.NumButtons; i++)
		{
			if (buttons.Labels[i].equals(label))
			{
				Touch(MotionEvent.ACTION_UP, buttons.X[i], buttons.Y[i]);
				Frames(1);
				return;
			}
		}
		fail("no button " + label + " in " + MyApp._state);
	}

	// Mode, 10 minutes, lake 1, Fish!
	void SetOut(String mode)
	{
		Press("Play");
		Press(mode);
		Press("10 minutes");
		Press("1 Brown Trout");
		Press("Fish!");
		Frames(2);
	}

	// With the first lake's data in private storage, as a download leaves it
	void GoFishing(String mode) throws IOException
	{
		Files.copy(Paths.get("stubs/lakes/Lake1.smp"), MyApp.context.getFileStreamPath("Lake1.smp").toPath(), StandardCopyOption.REPLACE_EXISTING);
		SetOut(mode);
	}
}
