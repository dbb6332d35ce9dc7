/*
 * Options screen with a sound volume slider: touches near the track set SoundVolume from 0 to 1
 * and a lure marker follows it, while Done saves and returns to the main menu.
 */
package com.SelteRa.iFishingFly;

public class OptionsScreen
{
	// The volume track runs from x 40 to 280 at GL y 300
	static final int TrackLeft = 40, TrackWidth = 240, TrackY = 300;

	public void OnEnterOptionsMenu()
	{
		MyApp.EnterMenu(Common.States.kState_OptionsMenu, "Done");
	}

	public void RenderOptionsMenu()
	{
		float t = MyApp.RenderMenu("Options", "Sound " + Math.round(MyApp.SoundVolume * 100) + "%");
		MyApp.GameFont.DrawCentred(160, TrackY, "--------------------", 1);
		MyApp._textures[Common.Textures.kTexture_SmallLure1.ordinal()].drawAtPoint(TrackLeft + MyApp.SoundVolume * TrackWidth, TrackY);
		MyApp.UpdateFade(t);
	}

	public void SlideOptionsMenu(int px, int py)
	{
		// Accepts touches within 20 of the track's GL y and clamps x to the track, e.g. px 160
		// gives (160 − 40) / 240 = 0.5.
		if (Math.abs(480 - py - TrackY) <= 20)
			MyApp.SoundVolume = Math.max(0, Math.min(1, (px - TrackLeft) / (float) TrackWidth));
	}

	public void InputOptionsMenu(int x, int y)
	{
		SlideOptionsMenu(x, y);
		if (MyApp.Buttons.SelectedButton == 0)
		{
			MyApp.MySaveGame.writeGame();
			MyApp.MyMainMenu.OnEnterMainMenu();
		}
	}
}
