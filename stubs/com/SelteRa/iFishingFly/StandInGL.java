/*
 * Unlike real GL, names only count up; deleting one does nothing.
 */
package com.SelteRa.iFishingFly;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

// Stand-in for the device's OpenGL ES renderer, which can't be had here: glGenTextures hands out
// new texture names, every other call does nothing.
public class StandInGL
{
	public static GL10 Create()
	{
		int next[] = { 0 };
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (proxy, method, args) ->
		{
			if (method.getName().equals("glGenTextures"))
			{
				for (int i = 0; i < (int) args[0]; i++)
					((int[]) args[1])[(int) args[2] + i] = ++next[0];
			}
			return null;
		});
	}
}
