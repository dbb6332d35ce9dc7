/*
 * Per-species tuning that Fishing reads through FishDatabase by FishType ordinal.
 */
package com.SelteRa.iFishingFly;

public class FishInfo
{
	float MaxWeight, MinWeight, MaxLength, MinLength, MaxEnergy, MaxRuns, MaxRunStrength, JumpHeight, ScaleFactor;
}
