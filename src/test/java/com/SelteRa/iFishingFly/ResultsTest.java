/*
 * Checks results scoring: prize money, trophies and lake unlocking for different live-well totals,
 * and that practice and the last lake unlock nothing. Score fills the live well directly and quits
 * from the fishing menu, which must end any tournament.
 */
package com.SelteRa.iFishingFly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class ResultsTest extends GameTestBase
{
	// Quits from the water on this lake with these fish in the live well
	void Score(String mode, int lake, float... weights) throws IOException
	{
		GoFishing(mode);
		MyApp.MyShip.CurrentLake = lake;
		for (int i = 0; i < weights.length; i++)
		{
			MyApp.MyShip.LiveWellSlot[i] = true;
			MyApp.MyShip.LiveWellFishWeight[i] = weights[i];
		}
		Press("Menu");
		Press("Quit");
		assertEquals(Common.States.kState_Results, MyApp._state);
		assertEquals(0, MyApp.MyShip.TournamentInProgress);
	}

	@Test
	public void FirstPlaceWinsAndUnlocksTheNextLake() throws IOException
	{
		// Total 45 with no fish above 20: first place, 1000 and trophy 1 but not trophy 4.
		Score("Tournament", 0, 20, 15, 10);
		assertEquals(1000, MyApp.MyShip.LakeWinnings[0]);
		assertTrue(MyApp.MyShip.LakeTrophy1[0]);
		assertFalse(MyApp.MyShip.LakeTrophy4[0]);
		Press("Continue");
		assertEquals(Common.States.kState_UnlockedLake, MyApp._state);
		Press("Continue");
		Press("Play");
		Press("Tournament");
		Press("5 minutes");
		// Lake 2 no longer carries the locked label, so choosing it goes on to the tackle box.
		Press("2 Steelhead");
		assertEquals(Common.States.kState_TackleBox, MyApp._state);
	}

	@Test
	public void SecondPlaceWithABigCatch() throws IOException
	{
		// Total 30 with a 25 fish: second place, 500, trophies 2 and 4, and lake 2 stays locked.
		Score("Tournament", 0, 25, 5);
		assertEquals(500, MyApp.MyShip.LakeWinnings[0]);
		assertTrue(MyApp.MyShip.LakeTrophy2[0] && MyApp.MyShip.LakeTrophy4[0]);
		assertTrue(MyApp.MyShip.LakeLocked[1]);
	}

	@Test
	public void SmallTotalsPracticeAndTheLastLakeUnlockNothing() throws IOException
	{
		// A total of 5 wins nothing, so Continue skips the unlock screen.
		Score("Tournament", 0, 5);
		assertEquals(0, MyApp.MyShip.LakeWinnings[0]);
		Press("Continue");
		assertEquals(Common.States.kState_MainMenu, MyApp._state);
		Score("Practice", 0, 20, 15, 10);
		assertEquals(0, MyApp.MyShip.LakeWinnings[0]);
		assertTrue(MyApp.MyShip.LakeLocked[1]);
		Press("Continue");
		Score("Tournament", MyApp.LakeFishType.length - 1, 20, 15, 10);
		assertEquals(1000, MyApp.MyShip.LakeWinnings[MyApp.LakeFishType.length - 1]);
		// A win on the last lake sets no LakeUnlocked, and the LakeLocked entry past it stays
		// true.
		assertFalse(MyApp.LakeUnlocked || !MyApp.MyShip.LakeLocked[MyApp.LakeFishType.length]);
	}
}
