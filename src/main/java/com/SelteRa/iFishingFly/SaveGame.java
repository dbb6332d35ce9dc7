/*
 * Saves and loads MyShip and a few MyApp settings as one private binary file, written and read
 * field by field in the same fixed order. Any change to the order or count on one side must be
 * made on the other, and the lake count sizes the first block.
 */
package com.SelteRa.iFishingFly;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class SaveGame
{
	static final String FileName = "savegame.dat";

	public void writeGame()
	{
		Craft s = MyApp.MyShip;
		// MODE_PRIVATE replaces the whole file on each write.
		try (DataOutputStream out = new DataOutputStream(MyApp.context.openFileOutput(FileName, Context.MODE_PRIVATE)))
		{
			for (int i = 0; i < MyApp.LakeFilenames.length; i++)
			{
				out.writeBoolean(s.LakeLocked[i]);
				out.writeInt(s.LakeWinnings[i]);
				out.writeBoolean(s.LakeTrophy1[i]);
				out.writeBoolean(s.LakeTrophy2[i]);
				out.writeBoolean(s.LakeTrophy3[i]);
				out.writeBoolean(s.LakeTrophy4[i]);
			}
			for (int i = 0; i < 3; i++)
			{
				out.writeBoolean(s.LiveWellSlot[i]);
				out.writeFloat(s.LiveWellFishWeight[i]);
			}
			for (int i = 0; i < 10; i++)
				out.writeFloat(s.RecordFish[i]);
			out.writeInt(s.LiveWellFishType.ordinal());
			out.writeInt(s.PlayedGuide);
			out.writeInt(s.TournamentInProgress);
			out.writeInt(s.CurrentLure);
			out.writeInt(s.CurrentLake);
			out.writeFloat(s.Stat_TimeLeft);
			out.writeFloat(s.Rotation);
			out.writeFloat(s.Positionx);
			out.writeFloat(s.Positiony);
			out.writeInt(MyApp.GameMode);
			out.writeInt(MyApp.TimeLimit);
			out.writeFloat(MyApp.SoundVolume);
		}
		catch (IOException e)
		{
			// A failed write is only printed, and the game carries on with its state in memory.
			e.printStackTrace();
		}
	}

	// Without a save file the defaults stand
	public void readGame()
	{
		// Set first so that a missing file leaves full volume.
		MyApp.SoundVolume = 1;
		Craft s = MyApp.MyShip;
		// A missing file throws at open and leaves every field as it was; a file that ends early
		// leaves the fields read so far updated and the rest untouched.
		try (DataInputStream in = new DataInputStream(MyApp.context.openFileInput(FileName)))
		{
			for (int i = 0; i < MyApp.LakeFilenames.length; i++)
			{
				s.LakeLocked[i] = in.readBoolean();
				s.LakeWinnings[i] = in.readInt();
				s.LakeTrophy1[i] = in.readBoolean();
				s.LakeTrophy2[i] = in.readBoolean();
				s.LakeTrophy3[i] = in.readBoolean();
				s.LakeTrophy4[i] = in.readBoolean();
			}
			for (int i = 0; i < 3; i++)
			{
				s.LiveWellSlot[i] = in.readBoolean();
				s.LiveWellFishWeight[i] = in.readFloat();
			}
			for (int i = 0; i < 10; i++)
				s.RecordFish[i] = in.readFloat();
			s.LiveWellFishType = Common.FishType.values()[in.readInt()];
			s.PlayedGuide = in.readInt();
			s.TournamentInProgress = in.readInt();
			s.CurrentLure = in.readInt();
			s.CurrentLake = in.readInt();
			s.Stat_TimeLeft = in.readFloat();
			s.Rotation = in.readFloat();
			s.Positionx = in.readFloat();
			s.Positiony = in.readFloat();
			MyApp.GameMode = in.readInt();
			MyApp.TimeLimit = in.readInt();
			MyApp.SoundVolume = in.readFloat();
		}
		catch (IOException e)
		{
		}
	}
}
