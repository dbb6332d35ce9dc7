/*
 * Fly choice screen: buttons 0 to 5 set CurrentLure, which also picks the SmallLure image drawn on
 * the water, and Fish! starts a new outing through StartFishing(true).
 */
package com.SelteRa.iFishingFly;

public class TackleBox
{
	public void OnEnterTackleBox()
	{
		MyApp.EnterMenu(Common.States.kState_TackleBox, "Fly 1", "Fly 2", "Fly 3", "Fly 4", "Fly 5", "Fly 6", "Fish!");
	}

	// Each fly beside its button, the chosen one large at the top
	public void RenderTackleBox()
	{
		float t = MyApp.RenderMenu("Tackle box");
		int lure = Common.Textures.kTexture_SmallLure1.ordinal();
		for (int i = 0; i < 6; i++)
			MyApp._textures[lure + i].drawAtPoint(40, MyApp.Buttons.Y[i]);
		MyApp._textures[lure + MyApp.MyShip.CurrentLure].drawAtPoint(160, 400, 3);
		MyApp.UpdateFade(t);
	}

	public void InputTackleBox(int x, int y)
	{
		int button = MyApp.Buttons.SelectedButton;
		if (button >= 0 && button < 6)
			MyApp.MyShip.CurrentLure = button;
		else if (button == 6)
			MyApp.StartFishing(true);
	}
}
