/*
 * Builds the end-of-outing summary once, on entry: the live well's total, and in tournament mode a
 * place, prize and trophy judged against the species' maximum weight, a big-catch award and the
 * next lake's unlock. It then ends the tournament and saves, and Continue goes to the
 * unlocked-lake screen or to the main menu.
 */
package com.SelteRa.iFishingFly;

import java.util.ArrayList;

public class Results
{
	// First, second and third place: the share of the species' MaxWeight and the prize
	static final float PlaceShare[] = { 1.0f, 0.6f, 0.3f };
	static final int Prize[] = { 1000, 500, 250 };
	static final String PlaceNames[] = { "First", "Second", "Third" };
	ArrayList<String> Lines = new ArrayList<>();

	public void OnEnterResults()
	{
		MyApp.EnterMenu(Common.States.kState_Results, "Continue");
		Craft ship = MyApp.MyShip;
		int lake = ship.CurrentLake;
		float total = MyApp.CalculateTotalWeight();
		Lines.clear();
		Lines.add("Results");
		Lines.add(String.format("Total %.2f lb", total));
		MyApp.LakeUnlocked = false;
		if (MyApp.GameMode == 1)
		{
			float max = MyApp.FishDatabase[ship.LiveWellFishType.ordinal()].MaxWeight;
			boolean trophies[][] = { ship.LakeTrophy1, ship.LakeTrophy2, ship.LakeTrophy3 };
			int place = 0;
			// Place is the first share the total reaches. E.g. with a 5 lb maximum, 3.2 lb passes
			// 0.6 × 5 = 3 for second place, and anything below 1.5 lb gets no place.
			while (place < PlaceShare.length && total < PlaceShare[place] * max)
				place++;
			if (place < PlaceShare.length)
			{
				ship.LakeWinnings[lake] += Prize[place];
				trophies[place][lake] = true;
				// Results1 to Results3 match places 0 to 2.
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Results1.ordinal() + place);
				Lines.add(PlaceNames[place] + " place: $" + Prize[place]);
			}
			else
				Lines.add("No place");
			boolean bigCatch = false;
			for (int i = 0; i < 3; i++)
				bigCatch |= ship.LiveWellSlot[i] && ship.LiveWellFishWeight[i] >= 0.5f * max;
			if (bigCatch)
			{
				ship.LakeTrophy4[lake] = true;
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_Results4.ordinal());
				Lines.add("Big catch award");
			}
			// First place opens the next playable lake
			if (place == 0 && lake + 1 < MyApp.LakeFishType.length && ship.LakeLocked[lake + 1])
			{
				ship.LakeLocked[lake + 1] = false;
				MyApp.LakeUnlocked = true;
			}
		}
		ship.TournamentInProgress = 0;
		MyApp.MySaveGame.writeGame();
	}

	public void RenderResults()
	{
		MyApp.UpdateFade(MyApp.RenderMenu(Lines.toArray(new String[0])));
	}

	public void InputResults(int x, int y)
	{
		if (MyApp.Buttons.SelectedButton != 0)
			return;
		if (MyApp.LakeUnlocked)
			MyApp.MyUnlockedLake.OnEnterUnlockedLake();
		else
			MyApp.MyMainMenu.OnEnterMainMenu();
	}
}
