/*
 * A plain record of saved progress: per-lake locks, winnings and trophies sized to the lake file
 * list, three live-well slots, record weights by fish ordinal, and the current lake, lure and time
 * left, all written in order by SaveGame.
 */
package com.SelteRa.iFishingFly;

public class Craft
{
	boolean LakeLocked[] = new boolean[MyApp.LakeFilenames.length];
	int LakeWinnings[] = new int[MyApp.LakeFilenames.length];
	boolean LakeTrophy1[] = new boolean[MyApp.LakeFilenames.length];
	boolean LakeTrophy2[] = new boolean[MyApp.LakeFilenames.length];
	boolean LakeTrophy3[] = new boolean[MyApp.LakeFilenames.length];
	boolean LakeTrophy4[] = new boolean[MyApp.LakeFilenames.length];
	boolean LiveWellSlot[] = new boolean[3];
	float LiveWellFishWeight[] = new float[3];
	float RecordFish[] = new float[10];
	Common.FishType LiveWellFishType;
	int PlayedGuide;
	int TournamentInProgress;
	int CurrentLure;
	int CurrentLake;
	float Stat_TimeLeft;
	float Rotation;
	float Positionx, Positiony;
}
