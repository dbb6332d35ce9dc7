/*
 * Wraps one SoundPool of up to four streams and maps game sound numbers to pool IDs. initSounds
 * must run before addSound, and playSound plays a loaded sound once at the current SoundVolume.
 */
package com.SelteRa.iFishingFly;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager
{
	SoundPool Pool;
	HashMap<Integer, Integer> SoundMap;
	Context SoundContext;

	public void initSounds(Context context)
	{
		SoundContext = context;
		Pool = new SoundPool.Builder().setMaxStreams(4).build();
		SoundMap = new HashMap<>();
	}

	public void addSound(int index, int resId)
	{
		SoundMap.put(index, Pool.load(SoundContext, resId, 1));
	}

	public int playSound(int index)
	{
		return Pool.play(SoundMap.get(index), MyApp.SoundVolume, MyApp.SoundVolume, 1, 0, 1f);
	}

	public void stopSound(int stream)
	{
		Pool.stop(stream);
	}
}
