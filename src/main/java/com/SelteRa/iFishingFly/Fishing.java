/*
 * Runs the fishing screen. RenderFishing counts down the time, moves the lure while it is in the
 * water and draws the scene; InputFishing handles Cast, Set Hook and Menu, and BeginReelInput then
 * ReelInput turn the reel. After a cast a bite may come on any frame, and the player has two
 * seconds to set the hook. Then Fight alternates rests and runs while reeling pulls the lure in,
 * and a hooked fish that reaches distance 0 is landed into the records and the live well. All of
 * this state lives in MyApp fields shared with the other screens.
 */
package com.SelteRa.iFishingFly;

public class Fishing
{
	// The reel is a circle of radius 50 round (260, 60) in GL coordinates
	static final int ReelX = 260, ReelY = 60, ReelRadius = 50;
	static final Common.FishType OtherFish[] = { Common.FishType.kFish_Bluegill, Common.FishType.kFish_Rockbass, Common.FishType.kFish_Perch };
	static final Common.Textures FishTextures[] = {
		Common.Textures.kTexture_Fish_Bluegill, Common.Textures.kTexture_Fish_Rockbass, Common.Textures.kTexture_Fish_BrownTrout,
		Common.Textures.kTexture_Fish_Steelhead, Common.Textures.kTexture_Fish_BrookTrout, Common.Textures.kTexture_Fish_CutthroatTrout,
		Common.Textures.kTexture_Fish_RainbowTrout, Common.Textures.kTexture_Fish_Perch };

	/**
	 * Clears the catch state and sets RecreateButtons so that the first RenderFishing lays out
	 * this screen's buttons; MyShip's time left and live well are left as they are.
	 */
	public void OnEnterFishing()
	{
		MyApp._state = Common.States.kState_Fishing;
		MyApp.RecreateButtons = true;
		MyApp.LureInWater = false;
		MyApp.FishOn = false;
		MyApp.HookSet = false;
		MyApp.ShowingCatch = false;
		MyApp.CastDistance = 0;
		MyApp.ReelSpeed = 0;
		MyApp.LineTension = 0;
		MyApp.CatchProbability = 0.2f;
		MyApp.FadeIn();
	}

	public void RenderFishing()
	{
		float t = MyApp.FrameTime();
		// The buttons are rebuilt here rather than on entry, so coming back from the in-game menu,
		// which sets RecreateButtons, restores them.
		if (MyApp.RecreateButtons)
		{
			MyApp.RecreateButtons = false;
			MyApp.Buttons.Clear();
			MyApp.Buttons.AddButton("Cast", 90, 148);
			MyApp.Buttons.AddButton("Set Hook", 90, 100);
			MyApp.Buttons.AddButton("Menu", 90, 52);
		}
		// When the clock runs out the outing ends at once and the rest of the frame, drawing
		// included, is skipped.
		MyApp.MyShip.Stat_TimeLeft -= t;
		if (MyApp.MyShip.Stat_TimeLeft <= 0)
		{
			MyApp.MyShip.Stat_TimeLeft = 0;
			MyApp.PlayVoice(Common.Sounds.kSound_TimesUp);
			MyApp.PlayedTimesUp = true;
			MyApp.MyResults.OnEnterResults();
			return;
		}
		if (MyApp.LureInWater)
			UpdateLure(t);
		// Reel speed decays by 20 a second once the finger stops, so a speed of 30 falls to 0 in
		// 1.5 seconds; Math.max keeps it from going negative.
		MyApp.ReelSpeed = Math.max(0, MyApp.ReelSpeed - 20 * t);
		Draw(t);
	}

	void UpdateLure(float t)
	{
		MyApp.LureDepth = Math.min(MyApp.LureDepth + 2 * t, MyApp.FishFinderActualDepth);
		if (!MyApp.FishOn)
		{
			// With CatchProbability 0.2 and a 1/60 s frame the chance is about 0.0033 a frame, so
			// a bite comes every five seconds on average.
			if (MyApp.RANDOM.nextFloat() < MyApp.CatchProbability * t)
				Bite();
		}
		else if (!MyApp.HookSet)
		{
			// An unset hook has just over two seconds before the fish gets away; the lure stays in
			// the water.
			MyApp.HookSetTime += t;
			if (MyApp.HookSetTime > 2)
			{
				MyApp.FishOn = false;
				MyApp.PlayVoice(Common.Sounds.kSound_GotAway);
			}
		}
		else if (Fight(t))
			return;
		MyApp.CastDistance -= MyApp.ReelSpeed * t;
		if (MyApp.CastDistance <= 0)
		{
			MyApp.CastDistance = 0;
			MyApp.LureInWater = false;
			if (MyApp.FishOn && MyApp.HookSet)
				LandFish();
			MyApp.FishOn = false;
		}
	}

	// The lake's species, or one time in four a panfish
	void Bite()
	{
		Common.FishType type = MyApp.MyShip.LiveWellFishType;
		if (MyApp.RANDOM.nextInt(4) == 0)
			type = OtherFish[MyApp.RANDOM.nextInt(OtherFish.length)];
		FishInfo info = MyApp.FishDatabase[type.ordinal()];
		float r = MyApp.RANDOM.nextFloat();
		MyApp.FishType = type;
		// Squaring r skews weights toward the minimum: r 0.5 gives a quarter of the range, e.g. 1
		// + (5 − 1) × 0.25 = 2 lb for a 1 to 5 lb species.
		MyApp.FishWeight = info.MinWeight + (info.MaxWeight - info.MinWeight) * r * r;
		MyApp.FishEnergy = info.MaxEnergy;
		MyApp.FishOn = true;
		MyApp.HookSet = false;
		MyApp.HookSetTime = 0;
		MyApp.PlayVoice(Common.Sounds.kSound_TheresAFish);
	}

	// Rests and runs in turn; returns true when the line breaks
	boolean Fight(float t)
	{
		FishInfo info = MyApp.FishDatabase[MyApp.FishType.ordinal()];
		MyApp.FishIdleTime -= t;
		if (MyApp.FishIdleTime <= 0)
		{
			// When the timer runs out the fish flips between rest and run. A run picks a random
			// side, which turns the image, and each spell lasts 1 to 3 seconds.
			boolean run = MyApp.FishAction == Common.FishState.kFishState_Idle;
			MyApp.FishAction = run ? Common.FishState.kFishState_Run : Common.FishState.kFishState_Idle;
			MyApp.FishXVelocity = run ? (MyApp.RANDOM.nextBoolean() ? 1 : -1) : 0;
			MyApp.FishIdleTime = 1 + MyApp.RANDOM.nextFloat() * 2;
		}
		MyApp.FishEnergy = Math.max(0, MyApp.FishEnergy - t);
		boolean running = MyApp.FishAction == Common.FishState.kFishState_Run;
		// A run pulls the lure out at MaxRunStrength scaled by the energy left, which drains one
		// unit a second; e.g. 10 × 0.5 = 5 a second at half energy.
		if (running)
			MyApp.CastDistance += info.MaxRunStrength * MyApp.FishEnergy / info.MaxEnergy * t;
		// Tension grows with reel speed and with the fish's share of its species' maximum weight,
		// and it doubles during a run. E.g. speed 40 on a fish at its maximum gives exactly 1 at
		// rest, which holds, and 2 while running, which breaks the line.
		MyApp.LineTension = MyApp.ReelSpeed * (MyApp.FishWeight / info.MaxWeight) * (running ? 2 : 1) / 40;
		if (MyApp.LineTension <= 1)
			return false;
		MyApp.PlayVoice(Common.Sounds.kSound_BrokeLine);
		MyApp.FishOn = false;
		MyApp.HookSet = false;
		MyApp.LureInWater = false;
		MyApp.LineTension = 0;
		return true;
	}

	void LandFish()
	{
		Craft ship = MyApp.MyShip;
		int type = MyApp.FishType.ordinal();
		float weight = MyApp.FishWeight;
		if (weight > ship.RecordFish[type])
			ship.RecordFish[type] = weight;
		// Only the lake's species goes into the live well; other fish count only toward the
		// records.
		if (MyApp.FishType != ship.LiveWellFishType)
			MyApp.SoundEngine.playSound(Common.Sounds.kSound_NiceButNot.ordinal());
		else
		{
			// An empty slot weighs 0, so the lightest slot is an empty one if there is one
			int slot = 0;
			for (int i = 1; i < 3; i++)
			{
				if (ship.LiveWellFishWeight[i] < ship.LiveWellFishWeight[slot])
					slot = i;
			}
			// A fish lighter than every kept fish is let go, so the well holds the three heaviest
			// of the lake's species.
			if (weight > ship.LiveWellFishWeight[slot])
			{
				ship.LiveWellSlot[slot] = true;
				ship.LiveWellFishWeight[slot] = weight;
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_LiveWell.ordinal());
			}
			else
				MyApp.SoundEngine.playSound(Common.Sounds.kSound_LetItGo.ordinal());
		}
		float share = weight / MyApp.FishDatabase[type].MaxWeight;
		MyApp.PlayVoice(share >= 0.75f ? Common.Sounds.kSound_ItsHuge : share >= 0.5f ? Common.Sounds.kSound_GreatFish : Common.Sounds.kSound_NiceFish);
		MyApp.ShowingCatch = true;
		MyApp.LastFish = type;
		MyApp.Particles.AddSplash(160, LureY());
		MyApp.MySaveGame.writeGame();
	}

	void Cast()
	{
		MyApp.LureInWater = true;
		MyApp.ShowingCatch = false;
		// The lure lands 20 to 80 units out, and the integer part picks the LakeDepth byte, so the
		// lake file needs at least 80 bytes.
		MyApp.CastDistance = 20 + MyApp.RANDOM.nextFloat() * 60;
		MyApp.LureDepth = 0;
		MyApp.LineTension = 0;
		MyApp.FishFinderActualDepth = MyApp.MyLoading.LakeDepth[(int) MyApp.CastDistance];
		MyApp.SoundEngine.playSound(Common.Sounds.kSound_Cast.ordinal());
		MyApp.Particles.AddSplash(160, LureY());
	}

	float LureY()
	{
		// Screen y of the lure: 170 at the boat, rising 3 per unit of distance, e.g. 230 at
		// distance 20.
		return 170 + MyApp.CastDistance * 3;
	}

	// The species' image facing the way the fish swims; brown to cutthroat trout have _Left and _Right images
	Texture2D FishTexture(int type, float xvelocity)
	{
		int texture = FishTextures[type].ordinal();
		// Left images sit one after the main image and Right images three after, so a brown trout
		// swimming left draws kTexture_Fish_BrownTrout_Left.
		if (xvelocity != 0 && type >= Common.FishType.kFish_BrownTrout.ordinal() && type <= Common.FishType.kFish_CutthroatTrout.ordinal())
			texture += xvelocity < 0 ? 1 : 3;
		return MyApp._textures[texture];
	}

	void Draw(float t)
	{
		Texture2D textures[] = MyApp._textures;
		GLFont font = MyApp.GameFont;
		textures[Common.Textures.kTexture_Fade.ordinal()].drawAtPoint(160, 240);
		textures[Common.Textures.kTexture_Boat.ordinal()].drawAtPoint(160, 140);
		if (MyApp.LureInWater)
		{
			textures[Common.Textures.kTexture_SmallLure1.ordinal() + MyApp.MyShip.CurrentLure].drawAtPoint(160, LureY());
			if (MyApp.FishOn && MyApp.HookSet)
				FishTexture(MyApp.FishType.ordinal(), MyApp.FishXVelocity).drawAtPoint(160, LureY(), MyApp.FishDatabase[MyApp.FishType.ordinal()].ScaleFactor);
		}
		if (MyApp.ShowingCatch)
		{
			FishTexture(MyApp.LastFish, 0).drawAtPoint(160, 300, MyApp.FishDatabase[MyApp.LastFish].ScaleFactor);
			// FishWeight is the last bite's weight; it matches LastFish while the catch shows,
			// because a new cast clears ShowingCatch.
			font.DrawCentred(160, 260, Common.FishNames[MyApp.LastFish] + String.format(" %.2f lb", MyApp.FishWeight), 1);
		}
		MyApp.Particles.Render(t);
		font.DrawString(20, 440, String.format("Live well %.2f lb", MyApp.CalculateTotalWeight()), 0.75f, 12);
		font.DrawString(20, 418, "Depth " + (int) MyApp.LureDepth + "/" + MyApp.FishFinderActualDepth + " ft", 0.75f, 12);
		font.DrawString(20, 396, "Tension " + Math.round(MyApp.LineTension * 100) + "%", 0.75f, 12);
		font.DrawCentred(ReelX, ReelY, "Reel", 0.75f);
		textures[Common.Textures.kTexture_Particle.ordinal()].drawAtPoint(ReelX + 40 * (float) Math.cos(MyApp.WheelRotation), ReelY + 40 * (float) Math.sin(MyApp.WheelRotation));
		MyApp.RenderTimeLeft();
		MyApp.Buttons.Render();
		MyApp.UpdateFade(t);
	}

	boolean OnReel(int px, int py)
	{
		// Touch rows grow down from the top, so 480 − py turns them into GL y before measuring
		// from the reel centre.
		return Math.hypot(px - ReelX, 480 - py - ReelY) <= ReelRadius;
	}

	float ReelAngle(int px, int py)
	{
		return (float) Math.atan2(480 - py - ReelY, px - ReelX);
	}

	public void BeginReelInput(int px, int py)
	{
		MyApp.Reeling = OnReel(px, py);
		MyApp.CurrentWheelRotation = ReelAngle(px, py);
	}

	// Turning the reel sets ReelSpeed from the angle turned since the last move
	public void ReelInput(int px, int py)
	{
		if (!MyApp.Reeling || !OnReel(px, py))
			return;
		float angle = ReelAngle(px, py);
		// The wrap keeps the turn between −π and π across the atan2 seam; e.g. going from 3.1 to
		// −3.1 is a turn of about 0.08, not −6.2.
		float turn = angle - MyApp.CurrentWheelRotation;
		if (turn > Math.PI)
			turn -= 2 * Math.PI;
		else if (turn < -Math.PI)
			turn += 2 * Math.PI;
		MyApp.CurrentWheelRotation = angle;
		MyApp.WheelRotation += turn;
		// Speed follows the size of the last turn in either direction, e.g. 0.1 radian gives 3,
		// and RenderFishing then lets it decay.
		MyApp.ReelSpeed = Math.abs(turn) * 30;
	}

	public void InputFishing(int x, int y)
	{
		switch (MyApp.Buttons.SelectedButton)
		{
		case 0:
			if (!MyApp.LureInWater)
				Cast();
			break;
		case 1:
			if (MyApp.FishOn && !MyApp.HookSet)
			{
				MyApp.HookSet = true;
				MyApp.FishAction = Common.FishState.kFishState_Idle;
				MyApp.FishXVelocity = 0;
				MyApp.FishIdleTime = 1 + MyApp.RANDOM.nextFloat() * 2;
				MyApp.PlayVoice(Common.Sounds.kSound_SetTheHook);
			}
			break;
		case 2:
			MyApp.MyInGameMenu.OnEnterInGameMenu();
			break;
		}
	}
}
