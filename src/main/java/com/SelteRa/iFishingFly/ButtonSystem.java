/*
 * Keeps up to eight buttons, each a label centred at a GL point. Menus Clear them and AddButton
 * each one, CheckHighlight puts the one under a touch into SelectedButton for the input handlers
 * to read, and Render draws every button, with the highlight image on the selected one.
 */
package com.SelteRa.iFishingFly;

public class ButtonSystem
{
	/**
	 * -1 means no button is under the touch.
	 */
	int SelectedButton = -1;
	int NumButtons;
	String Labels[] = new String[8];
	float X[] = new float[8], Y[] = new float[8];

	public void Clear()
	{
		NumButtons = 0;
		SelectedButton = -1;
	}

	// Centre in GL coordinates
	public void AddButton(String label, float x, float y)
	{
		Labels[NumButtons] = label;
		X[NumButtons] = x;
		Y[NumButtons] = y;
		NumButtons++;
	}

	// py grows down from the top, the buttons' y up from the bottom
	public void CheckHighlight(int px, int py)
	{
		Texture2D t = MyApp._textures[Common.Textures.kTexture_Button.ordinal()];
		SelectedButton = -1;
		for (int i = 0; i < NumButtons; i++)
		{
			if (Math.abs(px - X[i]) <= t.width / 2 && Math.abs(480 - py - Y[i]) <= t.height / 2)
				SelectedButton = i;
		}
	}

	public void Render()
	{
		for (int i = 0; i < NumButtons; i++)
		{
			Common.Textures t = i == SelectedButton ? Common.Textures.kTexture_ButtonHighlight : Common.Textures.kTexture_Button;
			MyApp._textures[t.ordinal()].drawAtPoint(X[i], Y[i]);
			MyApp.GameFont.DrawCentred(X[i], Y[i], Labels[i], 0.75f);
		}
	}
}
