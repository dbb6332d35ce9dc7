/*
 * Tests fishing in practice mode on the first lake: missed and set bites, reeling, line breaks,
 * the live well, and the menu and clock. Each test starts in the water with a seeded random source
 * and a finger already down on the reel, so reeling is a run of move events round the reel centre.
 * Hook and Land skip the bite by writing the fish state straight into MyApp's static fields.
 */
package com.SelteRa.iFishingFly;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.io.IOException;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

public class FishingTest extends GameTestBase
{
	/**
	 * Finger angle in radians; 0 matches the down touch 30 units right of the reel centre.
	 */
	float Angle;

	@Before
	public void ToTheWater() throws IOException
	{
		// Seed 3 makes bites, their timing and their species repeat from run to run, which the
		// first test's checks depend on.
		MyApp.RANDOM = new Random(3);
		GoFishing("Practice");
		Touch(MotionEvent.ACTION_DOWN, Fishing.ReelX + 30, Fishing.ReelY);
	}

	// Turns the reel by this angle round its centre and draws a frame
	void Reel(float turn)
	{
		Angle += turn;
		// A 0.2 rad step moves the touch about 30 × 0.2 = 6 units along the circle.
		Touch(MotionEvent.ACTION_MOVE, Fishing.ReelX + 30 * (float) Math.cos(Angle), Fishing.ReelY + 30 * (float) Math.sin(Angle));
		Frames(1);
	}

	void WaitForBite()
	{
		// Up to 2000 frames, about 100 s at 50 ms a frame.
		for (int i = 0; i < 2000 && !MyApp.FishOn; i++)
			Frames(1);
		assertTrue(MyApp.FishOn);
	}

	// A hooked, resting fish of this weight 60 ft out
	void Hook(Common.FishType type, float weight)
	{
		Press("Cast");
		// Writes what a bite and a set hook would leave: a resting fish with energy 10, 60 ft out.
		MyApp.FishOn = MyApp.HookSet = true;
		MyApp.FishType = type;
		MyApp.FishWeight = weight;
		MyApp.FishEnergy = 10;
		MyApp.FishAction = Common.FishState.kFishState_Idle;
		MyApp.FishIdleTime = 10;
		MyApp.CastDistance = 60;
	}

	void Land(Common.FishType type, float weight)
	{
		Hook(type, weight);
		MyApp.CastDistance = 0.1f;
		Reel(0.2f);
	}

	@Test
	public void CastBiteGetAwayThenHookAndReelIntoTheLiveWell()
	{
		Press("Cast");
		assertTrue(MyApp.LureInWater);
		assertEquals(MyApp.MyLoading.LakeDepth[(int) MyApp.CastDistance], MyApp.FishFinderActualDepth);
		WaitForBite();
		// 45 frames, about 2.25 s, passes the two-second window to set the hook, so the fish gets
		// away.
		Frames(45);
		assertFalse(MyApp.FishOn);
		WaitForBite();
		Press("Set Hook");
		assertEquals(Common.FishType.kFish_BrownTrout, MyApp.FishType);
		for (int i = 0; i < 3000 && MyApp.LureInWater; i++)
			Reel(0.2f);
		assertFalse(MyApp.LureInWater);
		assertTrue(MyApp.ShowingCatch && MyApp.MyShip.LiveWellSlot[0]);
		assertEquals(MyApp.FishWeight, MyApp.CalculateTotalWeight(), 0);
		assertEquals(MyApp.FishWeight, MyApp.MyShip.RecordFish[Common.FishType.kFish_BrownTrout.ordinal()], 0);
	}

	@Test
	public void ReelingHardOnAHeavyFishsRunBreaksTheLine()
	{
		Hook(Common.FishType.kFish_BrownTrout, 42);
		Reel(1);
		assertTrue(MyApp.FishOn);
		Frames(40);
		// Clearing the idle time makes the next frame start a run.
		MyApp.FishIdleTime = 0;
		Frames(1);
		assertEquals(Common.FishState.kFishState_Run, MyApp.FishAction);
		Reel(1);
		assertFalse(MyApp.FishOn || MyApp.LureInWater);
	}

	@Test
	public void OtherSpeciesIsReleasedAndAFullLiveWellKeepsTheHeaviest()
	{
		Land(Common.FishType.kFish_Bluegill, 1);
		assertEquals(0, MyApp.CalculateTotalWeight(), 0);
		assertEquals(1, MyApp.MyShip.RecordFish[0], 0);
		Land(Common.FishType.kFish_BrownTrout, 3);
		Land(Common.FishType.kFish_BrownTrout, 5);
		Land(Common.FishType.kFish_BrownTrout, 4);
		Land(Common.FishType.kFish_BrownTrout, 4.5f);
		Land(Common.FishType.kFish_BrownTrout, 2);
		// Trout 3, 5, 4 fill the slots, 4.5 replaces 3 in slot 0, and 2 is lighter than all three,
		// so the well ends 4.5, 5, 4.
		assertArrayEquals(new float[] { 4.5f, 5, 4 }, MyApp.MyShip.LiveWellFishWeight, 0);
		assertEquals(5, MyApp.MyShip.RecordFish[2], 0);
	}

	@Test
	public void MenuResumesTheCastAndTheClockEndsInResults()
	{
		Press("Cast");
		float distance = MyApp.CastDistance;
		Press("Menu");
		Press("Resume");
		assertEquals(Common.States.kState_Fishing, MyApp._state);
		assertTrue(MyApp.LureInWater);
		assertEquals(distance, MyApp.CastDistance, 0);
		// 0.01 s runs out within one 50 ms frame.
		MyApp.MyShip.Stat_TimeLeft = 0.01f;
		Frames(1);
		assertEquals(Common.States.kState_Results, MyApp._state);
	}
}
