package com.SelteRa.iFishingFly;

public class Craft
{
	boolean LakeLocked[] = new boolean[15];
	int LakeWinnings[] = new int[15];
	boolean LakeTrophy1[] = new boolean[15];
	boolean LakeTrophy2[] = new boolean[15];
	boolean LakeTrophy3[] = new boolean[15];
	boolean LakeTrophy4[] = new boolean[15];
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
