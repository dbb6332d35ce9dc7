/*
 * Lets the player pick practice or tournament, stores the choice in GameMode for Results and
 * saving, then moves to the time-limit screen.
 */
package com.SelteRa.iFishingFly;

public class ModeSelection
{
	public void OnEnterModeSelection()
	{
		MyApp.EnterMenu(Common.States.kState_ModeSelection, "Practice", "Tournament", "Back");
	}

	public void RenderModeSelection()
	{
		MyApp.UpdateFade(MyApp.RenderMenu("Choose a mode"));
	}

	// Button 0 is practice (GameMode 0), button 1 tournament (GameMode 1)
	public void InputModeSelection(int x, int y)
	{
		switch (MyApp.Buttons.SelectedButton)
		{
		case 0:
		case 1:
			MyApp.GameMode = MyApp.Buttons.SelectedButton;
			// Only the announcement differs here; Results reads GameMode to decide on prizes.
			MyApp.PlayVoice(MyApp.GameMode == 0 ? Common.Sounds.kSound_Practice : Common.Sounds.kSound_EnterTournament);
			MyApp.MyTimeLimit.OnEnterTimeLimit();
			break;
		case 2:
			MyApp.MyMainMenu.OnEnterMainMenu();
			break;
		}
	}
}
