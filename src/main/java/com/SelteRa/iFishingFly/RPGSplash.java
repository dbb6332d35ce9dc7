/*
 * Startup splash: entering loads the textures and sounds that the menus need, then rendering shows
 * the logo while it fades in, for at least two seconds.
 */
package com.SelteRa.iFishingFly;

public class RPGSplash
{
	float SplashTime;

	public void OnEnterSplashMenu()
	{
		MyApp._state = Common.States.kState_SplashMenu;
		MyApp.LoadTextures();
		MyApp.LoadSounds();
		MyApp.LoadTexture(Common.Textures.kTexture_Button.ordinal(), R.drawable.button);
		MyApp.LoadTexture(Common.Textures.kTexture_ButtonHighlight.ordinal(), R.drawable.buttonhighlight);
		MyApp.LoadTexture(Common.Textures.kTexture_Particle.ordinal(), R.drawable.particle);
		MyApp.LoadTexture(Common.Textures.kTexture_SplashLogo.ordinal(), R.drawable.splashlogo);
		SplashTime = 0;
		MyApp.FadeIn();
	}

	public void RenderSplashMenu()
	{
		float t = MyApp.FrameTime();
		SplashTime += t;
		MyApp._textures[Common.Textures.kTexture_SplashLogo.ordinal()].drawAtPoint(160, 280);
		MyApp.GameFont.DrawCentred(160, 180, "iFishingFly", 1);
		// After 2 seconds the fade in gives way to a fade out, and its end to the main menu
		if (SplashTime >= 2)
		{
			// While FadeDirection is above 0, FadeOut is called. Once it isn't, the screen waits
			// for FadeFinished, then frees the logo and leaves without drawing the fade.
			if (MyApp.FadeDirection > 0)
				MyApp.FadeOut();
			else if (MyApp.FadeFinished)
			{
				MyApp.DeleteTexture(Common.Textures.kTexture_SplashLogo.ordinal());
				MyApp.MyMainMenu.OnEnterMainMenu();
				return;
			}
		}
		MyApp.UpdateFade(t);
	}
}
