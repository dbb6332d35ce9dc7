/*
 * Pause screen: Resume returns to fishing, where RecreateButtons brings back the fishing buttons,
 * and Quit ends the outing through Results.
 */
package com.SelteRa.iFishingFly;

public class InGameMenu
{
	public void OnEnterInGameMenu()
	{
		MyApp.EnterMenu(Common.States.kState_InGameMenu, "Resume", "Quit");
	}

	public void RenderInGameMenu()
	{
		MyApp.UpdateFade(MyApp.RenderMenu("Paused"));
	}

	public void InputInGameMenu(int x, int y)
	{
		switch (MyApp.Buttons.SelectedButton)
		{
		case 0:
			MyApp._state = Common.States.kState_Fishing;
			MyApp.RecreateButtons = true;
			break;
		case 1:
			MyApp.MyResults.OnEnterResults();
			break;
		}
	}
}
