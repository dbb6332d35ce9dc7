/*
 * Shown when Play finds a saved tournament: Continue resumes fishing through StartFishing(false),
 * and Abandon clears the tournament flag, saves and goes to mode choice.
 */
package com.SelteRa.iFishingFly;

public class InProgress
{
	public void OnEnterInProgress()
	{
		MyApp.EnterMenu(Common.States.kState_InProgress, "Continue", "Abandon");
	}

	public void RenderInProgress()
	{
		MyApp.UpdateFade(MyApp.RenderMenu("Tournament in progress"));
	}

	public void InputInProgress(int x, int y)
	{
		switch (MyApp.Buttons.SelectedButton)
		{
		case 0:
			MyApp.StartFishing(false);
			break;
		case 1:
			MyApp.MyShip.TournamentInProgress = 0;
			MyApp.MySaveGame.writeGame();
			MyApp.MyModeSelection.OnEnterModeSelection();
			break;
		}
	}
}
