/*
 * Announces the newly unlocked lake with a voice clip and one Continue button back to the main
 * menu.
 */
package com.SelteRa.iFishingFly;

public class UnlockedLake
{
	public void OnEnterUnlockedLake()
	{
		MyApp.EnterMenu(Common.States.kState_UnlockedLake, "Continue");
		MyApp.PlayVoice(Common.Sounds.kSound_UnlockedLake);
	}

	// The lake after the one just won, counted from 1
	public void RenderUnlockedLake()
	{
		// CurrentLake 0 shows "Lake 2 unlocked".
		MyApp.UpdateFade(MyApp.RenderMenu("Lake " + (MyApp.MyShip.CurrentLake + 2) + " unlocked"));
	}

	public void InputUnlockedLake(int x, int y)
	{
		if (MyApp.Buttons.SelectedButton == 0)
			MyApp.MyMainMenu.OnEnterMainMenu();
	}
}
