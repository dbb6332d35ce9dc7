/*
 * Checks that volume, records and an unfinished tournament outlast a restart, and that the tips
 * screen cycles and returns to the main menu.
 */
package com.SelteRa.iFishingFly;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.junit.Test;

public class ProfileTest extends GameTestBase
{
	@Test
	public void VolumeRecordAndTournamentSurviveARestart()
	{
		Press("Options");
		Touch(MotionEvent.ACTION_MOVE, 160, OptionsScreen.TrackY);
		assertEquals(0.5f, MyApp.SoundVolume, 0.01f);
		// Letting go at x 220, 40 units above the track, must leave the 0.5 set by the drag to x
		// 160.
		Touch(MotionEvent.ACTION_UP, 220, OptionsScreen.TrackY + 40);
		assertEquals(0.5f, MyApp.SoundVolume, 0.01f);
		MyApp.MyShip.RecordFish[2] = 3.5f;
		MyApp.MyShip.TournamentInProgress = 1;
		Press("Done");
		assertEquals(Common.States.kState_MainMenu, MyApp._state);

		StartGame();
		assertEquals(0.5f, MyApp.SoundVolume, 0.01f);
		assertEquals(3.5f, MyApp.MyShip.RecordFish[2], 0);
		Press("Play");
		// TournamentInProgress 1 sends Play to the in-progress screen instead of mode selection.
		assertEquals(Common.States.kState_InProgress, MyApp._state);
	}

	@Test
	public void TipsCycleAndReturn()
	{
		assertEquals(1, MyApp.SoundVolume, 0);
		Press("Tips");
		// The last pass, i equal to the tip count, checks the wrap back to 0.
		for (int i = 1; i <= Tips.TipLines.length; i++)
		{
			Press("Next");
			assertEquals(i % Tips.TipLines.length, MyApp.MyTips.CurrentTip);
		}
		Press("Back");
		assertEquals(Common.States.kState_MainMenu, MyApp._state);
	}
}
