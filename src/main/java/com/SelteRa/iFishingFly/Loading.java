/*
 * Loading screen that reads the current lake's depth file from app storage into LakeDepth and
 * starts fishing, or sends the player to the download screen when the file can't be read.
 */
package com.SelteRa.iFishingFly;

import java.io.IOException;
import java.nio.file.Files;

public class Loading
{
	// Byte i: the bottom's depth in feet at cast distance i
	byte LakeDepth[];
	boolean Shown;

	public void OnEnterLoadingMenu()
	{
		MyApp.EnterMenu(Common.States.kState_LoadingMenu);
		Shown = false;
	}

	// Shows Loading for a frame, then loads on the next
	public void RenderLoadingMenu()
	{
		MyApp.UpdateFade(MyApp.RenderMenu("Loading"));
		// Returning on the first frame lets the Loading text be drawn once before the load runs on
		// the next frame.
		if (!Shown)
		{
			Shown = true;
			return;
		}
		// Frees the name of an earlier outing's load first
		MyApp.DeleteTexture(Common.Textures.kTexture_TimeBack.ordinal());
		MyApp.LoadTexture(Common.Textures.kTexture_TimeBack.ordinal(), R.drawable.timeback);
		try
		{
			LakeDepth = Files.readAllBytes(MyApp.context.getFileStreamPath(MyApp.LakeFilenames[MyApp.MyShip.CurrentLake]).toPath());
			MyApp.MyFishing.OnEnterFishing();
		}
		catch (IOException e)
		{
			MyApp.MyDownload.OnEnterDownloadData();
		}
	}
}
