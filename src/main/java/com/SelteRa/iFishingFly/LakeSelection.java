/*
 * Lists the lakes with their species and locks. Picking an open lake stores it as CurrentLake and
 * opens the tackle box, and Back returns to mode choice.
 */
package com.SelteRa.iFishingFly;

public class LakeSelection
{
	// One button per lake that StartFishing has a species for, then Back
	public void OnEnterLakeSelection()
	{
		int lakes = MyApp.LakeFishType.length;
		String labels[] = new String[lakes + 1];
		for (int i = 0; i < lakes; i++)
			labels[i] = (i + 1) + " " + Common.FishNames[MyApp.LakeFishType[i].ordinal()] + (MyApp.MyShip.LakeLocked[i] ? " locked" : "");
		labels[lakes] = "Back";
		MyApp.EnterMenu(Common.States.kState_LakeSelection, labels);
	}

	public void RenderLakeSelection()
	{
		MyApp.UpdateFade(MyApp.RenderMenu("Choose a lake"));
	}

	public void InputLakeSelection(int x, int y)
	{
		int button = MyApp.Buttons.SelectedButton;
		// Back is the button after the last lake; -1 (no button) and locked lakes do nothing.
		if (button == MyApp.LakeFishType.length)
			MyApp.MyModeSelection.OnEnterModeSelection();
		else if (button >= 0 && !MyApp.MyShip.LakeLocked[button])
		{
			MyApp.MyShip.CurrentLake = button;
			MyApp.MyTackleBox.OnEnterTackleBox();
		}
	}
}
