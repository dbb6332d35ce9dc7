/*
 * Shows one tip at a time as menu text; Next steps through the tips, wrapping from the last to the
 * first, and Back returns to the main menu.
 */
package com.SelteRa.iFishingFly;

public class Tips
{
	/**
	 * Each row is one tip as its screen lines, so rows differ in length.
	 */
	static final String TipLines[][] = {
		{ "Tap Cast to throw", "your fly out." },
		{ "When a fish bites, tap", "Set Hook within", "two seconds." },
		{ "Turn the reel with your", "finger to bring it in.", "Reel too hard on a run", "and the line breaks." },
		{ "The live well keeps the", "three heaviest fish of", "the lake's species." },
		{ "Place first in a", "tournament to unlock", "the next lake." },
	};
	int CurrentTip;

	public void OnEnterTips()
	{
		MyApp.EnterMenu(Common.States.kState_Tips, "Next", "Back");
	}

	public void RenderTips()
	{
		MyApp.UpdateFade(MyApp.RenderMenu(TipLines[CurrentTip]));
	}

	public void InputTips(int x, int y)
	{
		if (MyApp.Buttons.SelectedButton == 0)
			CurrentTip = (CurrentTip + 1) % TipLines.length;
		else if (MyApp.Buttons.SelectedButton == 1)
			MyApp.MyMainMenu.OnEnterMainMenu();
	}
}
