/*
 * Draws text as tiles of one font texture.
 */
package com.SelteRa.iFishingFly;

public class GLFont
{
	int Texture;

	// One tile per char, tile number = char code; the first char is centred at (x, y)
	public void DrawString(float x, float y, String text, float scale, float spacing)
	{
		for (int i = 0; i < text.length(); i++)
			MyApp._textures[Texture].drawTile(x + i * spacing * scale, y, text.charAt(i), scale);
	}

	public void DrawCentred(float x, float y, String text, float scale)
	{
		// Shifts left by half the text's width at 12 per char, so 5 chars at scale 1 start 24 left
		// of x.
		DrawString(x - (text.length() - 1) * 6 * scale, y, text, scale, 12);
	}
}
