/*
 * Top menu: Play goes to the in-progress screen when a tournament is saved as running (flag 1) and
 * to mode choice otherwise, and the other buttons open Options, Tips and Records.
 */
package com.SelteRa.iFishingFly;

public class MainMenu
{
	public void OnEnterMainMenu()
	{
		MyApp.EnterMenu(Common.States.kState_MainMenu, "Play", "Options", "Tips", "Records");
	}

	public void RenderMainMenu()
	{
		MyApp.UpdateFade(MyApp.RenderMenu("iFishingFly"));
	}

	public void InputMainMenu(int x, int y)
	{
		switch (MyApp.Buttons.SelectedButton)
		{
		case 0:
			if (MyApp.MyShip.TournamentInProgress == 1)
				MyApp.MyInProgress.OnEnterInProgress();
			else
				MyApp.MyModeSelection.OnEnterModeSelection();
			break;
		case 1:
			MyApp.MyOptions.OnEnterOptionsMenu();
			break;
		case 2:
			MyApp.MyTips.OnEnterTips();
			break;
		case 3:
			MyApp.MyRecords.OnEnterRecords();
			break;
		}
	}
}
