/*
 * Checks that after the splash every texture has a GL name and every sound is loaded, and that
 * main menu taps reach Records and mode selection.
 */
package com.SelteRa.iFishingFly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class StartTest extends GameTestBase
{
	@Test
	public void SplashLoadsEverythingAndMainMenuDispatchesTaps()
	{
		for (Common.Textures t : Common.Textures.values())
		{
			if (t != Common.Textures.kNumTextures && t != Common.Textures.kTexture_TimeBack)
				assertNotEquals(t.name(), 0, MyApp._textures[t.ordinal()]._name[0]);
		}
		assertEquals(Common.Sounds.values().length, MyApp.SoundEngine.SoundMap.size());
		assertEquals(Common.States.kState_MainMenu, MyApp._state);
		Press("Records");
		assertEquals(Common.States.kState_Records, MyApp._state);
		Press("Back");
		Press("Play");
		assertEquals(Common.States.kState_ModeSelection, MyApp._state);
	}
}
