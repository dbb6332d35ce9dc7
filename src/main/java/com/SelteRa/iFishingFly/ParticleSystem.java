/*
 * A ring of 32 splash particles: AddSplash overwrites eight slots starting at Next, and Render
 * moves, ages and draws the ones with life left, so each lasts one second.
 */
package com.SelteRa.iFishingFly;

public class ParticleSystem
{
	static final int kNumParticles = 32;
	float X[] = new float[kNumParticles], Y[] = new float[kNumParticles];
	float VX[] = new float[kNumParticles], VY[] = new float[kNumParticles];
	float Life[] = new float[kNumParticles];
	int Next;

	public void AddSplash(float x, float y)
	{
		for (int i = 0; i < 8; i++)
		{
			X[Next] = x;
			Y[Next] = y;
			VX[Next] = (MyApp.RANDOM.nextFloat() - 0.5f) * 60;
			VY[Next] = 20 + MyApp.RANDOM.nextFloat() * 40;
			Life[Next] = 1;
			// Next wraps at 32, so a fifth splash reuses the first splash's slots.
			Next = (Next + 1) % kNumParticles;
		}
	}

	// Moves each live particle under gravity by t seconds and draws it
	public void Render(float t)
	{
		for (int i = 0; i < kNumParticles; i++)
		{
			if (Life[i] <= 0)
				continue;
			X[i] += VX[i] * t;
			Y[i] += VY[i] * t;
			VY[i] -= 100 * t;
			Life[i] -= t;
			MyApp._textures[Common.Textures.kTexture_Particle.ordinal()].drawAtPoint(X[i], Y[i]);
		}
	}
}
