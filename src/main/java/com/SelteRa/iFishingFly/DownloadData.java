/*
 * Screen that fetches every lake file into app storage, one file per frame once Download is
 * pressed, and shows how many have arrived. A failure stops the run until Download is pressed
 * again, and once every file has arrived it goes on to the loading screen.
 */
package com.SelteRa.iFishingFly;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class DownloadData
{
	int Arrived;
	boolean Downloading, Failed;

	public void OnEnterDownloadData()
	{
		MyApp.EnterMenu(Common.States.kState_DownloadData, "Download", "Back");
		Arrived = 0;
		Downloading = false;
		Failed = false;
	}

	// Fetches one lake file a frame here on the GL thread, as Android allows no network on the UI thread
	public void RenderDownloadData()
	{
		int total = MyApp.LakeFilenames.length;
		MyApp.UpdateFade(MyApp.RenderMenu("Lake data is missing", Arrived + " of " + total + " arrived", Failed ? "failed" : ""));
		if (!Downloading)
			return;
		// Arrived is also the index of the next file, so a retry after a failure resumes where it
		// stopped.
		String name = MyApp.LakeFilenames[Arrived];
		try (InputStream in = new URL(MyApp.context.getString(R.string.data_url) + name).openStream())
		{
			Files.copy(in, MyApp.context.getFileStreamPath(name).toPath(), StandardCopyOption.REPLACE_EXISTING);
			Arrived++;
		}
		catch (IOException e)
		{
			Failed = true;
			Downloading = false;
		}
		if (Arrived == total)
			MyApp.MyLoading.OnEnterLoadingMenu();
	}

	public void InputDownloadData(int x, int y)
	{
		if (MyApp.Buttons.SelectedButton == 0)
		{
			Downloading = true;
			Failed = false;
		}
		else if (MyApp.Buttons.SelectedButton == 1)
			MyApp.MyMainMenu.OnEnterMainMenu();
	}
}
