/*
 * Records screen listing the heaviest landed weight of each species from MyShip.RecordFish, with a
 * dash where there is none yet; Back returns to the main menu.
 */
package com.SelteRa.iFishingFly;

public class Records
{
	public void OnEnterRecords()
	{
		MyApp.EnterMenu(Common.States.kState_Records, "Back");
	}

	public void RenderRecords()
	{
		String lines[] = new String[Common.FishNames.length + 1];
		lines[0] = "Records";
		for (int i = 0; i < Common.FishNames.length; i++)
		{
			float weight = MyApp.MyShip.RecordFish[i];
			lines[i + 1] = Common.FishNames[i] + " " + (weight > 0 ? String.format("%.2f lb", weight) : "-");
		}
		MyApp.UpdateFade(MyApp.RenderMenu(lines));
	}

	public void InputRecords(int x, int y)
	{
		if (MyApp.Buttons.SelectedButton == 0)
			MyApp.MyMainMenu.OnEnterMainMenu();
	}
}
