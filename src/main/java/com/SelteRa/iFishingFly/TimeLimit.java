/*
 * Offers three match lengths; picking one sets the time limit and the countdown, then goes on to
 * lake selection, while Back returns to mode selection.
 */
package com.SelteRa.iFishingFly;

public class TimeLimit
{
	public void OnEnterTimeLimit()
	{
		MyApp.EnterMenu(Common.States.kState_TimeLimit, "5 minutes", "10 minutes", "15 minutes", "Back");
	}

	public void RenderTimeLimit()
	{
		MyApp.UpdateFade(MyApp.RenderMenu("Time limit"));
	}

	public void InputTimeLimit(int x, int y)
	{
		int button = MyApp.Buttons.SelectedButton;
		if (button >= 0 && button < 3)
		{
			// Button 1 gives 5 × 2 = 10 minutes, so the ship's countdown starts at 600 seconds.
			MyApp.TimeLimit = 5 * (button + 1);
			MyApp.MyShip.Stat_TimeLeft = MyApp.TimeLimit * 60;
			MyApp.MyLakeSelection.OnEnterLakeSelection();
		}
		else if (button == 3)
			MyApp.MyModeSelection.OnEnterModeSelection();
	}
}
