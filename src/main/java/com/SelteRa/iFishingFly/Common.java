/*
 * Holds the enums whose ordinals index the texture, sound and fish arrays elsewhere, plus the
 * screen states and the fish names; reordering a constant shifts every array it indexes.
 */
package com.SelteRa.iFishingFly;

public class Common
{
	public enum States
	{
		kState_SplashMenu, kState_MainMenu, kState_OptionsMenu, kState_Tips, kState_Records,
		kState_ModeSelection, kState_TimeLimit, kState_LakeSelection, kState_TackleBox, kState_InProgress,
		kState_LoadingMenu, kState_DownloadData, kState_Fishing, kState_InGameMenu, kState_TakePhoto,
		kState_Results, kState_UnlockedLake, kState_MultiplayerMode, kState_MultiplayerShowClients,
		kState_MultiplayerChooseHost
	}

	/**
	 * Ordinals index MyApp._textures, so order matters. Each trout with turned images has its
	 * Left, Down and Right images right after the main one, which Fishing.FishTexture reaches by
	 * adding 1 or 3. The six SmallLure images run in a row, so a lure number can be added to
	 * SmallLure1.
	 */
	public enum Textures
	{
		kFont_Regular, kTexture_Boat,
		kTexture_SmallLure1, kTexture_SmallLure2, kTexture_SmallLure3, kTexture_SmallLure4, kTexture_SmallLure5, kTexture_SmallLure6,
		kTexture_Fish_Bluegill, kTexture_Fish_Rockbass,
		kTexture_Fish_BrownTrout, kTexture_Fish_BrownTrout_Left, kTexture_Fish_BrownTrout_Down, kTexture_Fish_BrownTrout_Right,
		kTexture_Fish_Steelhead, kTexture_Fish_Steelhead_Left, kTexture_Fish_Steelhead_Down, kTexture_Fish_Steelhead_Right,
		kTexture_Fish_BrookTrout, kTexture_Fish_BrookTrout_Left, kTexture_Fish_BrookTrout_Down, kTexture_Fish_BrookTrout_Right,
		kTexture_Fish_CutthroatTrout, kTexture_Fish_CutthroatTrout_Left, kTexture_Fish_CutthroatTrout_Down, kTexture_Fish_CutthroatTrout_Right,
		kTexture_Fish_RainbowTrout, kTexture_Fish_Perch,
		kTexture_Fade, kTexture_TimeBack, kTexture_Button, kTexture_ButtonHighlight, kTexture_Particle, kTexture_SplashLogo,
		kNumTextures
	}

	/**
	 * Ordinals are the keys given to SoundManager.addSound, and Results adds a place from 0 to 2
	 * to Results1, so Results1 to Results4 must stay in a row.
	 */
	public enum Sounds
	{
		kSound_Motor, kSound_Reeling, kSound_Drag, kSound_BoatHit, kSound_LureSplash1, kSound_FishJump1, kSound_FishJump2,
		kSound_ReleaseFish, kSound_CloseSpool, kSound_Click, kSound_NeedToSet, kSound_SetTheHook, kSound_Practice,
		kSound_EnterTournament, kSound_LiveWell, kSound_FishedOut, kSound_NoFishHere, kSound_TimesUp, kSound_GotOne,
		kSound_TheresAFish, kSound_GotAway, kSound_BrokeLine, kSound_GreatFish, kSound_ItsHuge, kSound_LetItGo,
		kSound_NiceButNot, kSound_NiceFish, kSound_Cast, kSound_Results1, kSound_Results2, kSound_Results3, kSound_Results4,
		kSound_UnlockedLake, kSound_Swing1, kSound_Swing2, kSound_Swing3, kSound_Swing4, kSound_Swing5, kSound_Swing6,
		kSound_Swing7, kSound_Swing8
	}

	// In FishDatabase order
	public enum FishType
	{
		/**
		 * kNumFish is a count, not a species, and has no name in FishNames.
		 */
		kFish_Bluegill, kFish_Rockbass, kFish_BrownTrout, kFish_Steelhead, kFish_BrookTrout,
		kFish_CutthroatTrout, kFish_RainbowTrout, kFish_Perch, kNumFish
	}

	public enum FishState
	{
		kFishState_Idle, kFishState_Run
	}

	// One name per FishType, for Records, LakeSelection and Fishing
	static final String FishNames[] = { "Bluegill", "Rock Bass", "Brown Trout", "Steelhead", "Brook Trout",
		"Cutthroat", "Rainbow Trout", "Perch" };
}
