/*
 * Wraps one GL texture and draws it as a centred quad. loadGLTexture uploads a resource bitmap and
 * records its size; drawAtPoint draws the whole image, FadeRect stretches it over the screen with
 * alpha, and drawTile draws one tile of a grid for the font. Every draw binds the texture and
 * refills two shared static buffers, so draws must not overlap across threads.
 */
package com.SelteRa.iFishingFly;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class Texture2D
{
	int[] _name = new int[1];
	int width, height;
	int tilewidth, tileheight, numTilesX, numTilesY;
	float tilescale, tileW, tileH;

	/**
	 * 32 bytes hold four corners of two floats each, reused by every draw.
	 */
	static FloatBuffer Vertices = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
	static FloatBuffer TexCoords = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();

	public void loadGLTexture(GL10 gl, Context context, int resource)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		gl.glGenTextures(1, _name, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _name[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// The pixels are in GL after texImage2D, so the bitmap is freed.
		bitmap.recycle();
	}

	public void drawAtPoint(float x, float y)
	{
		drawAtPoint(x, y, 1);
	}

	public void drawAtPoint(float x, float y, float scale)
	{
		Draw(x, y, width * scale, height * scale, 0, 0, 1, 1);
	}

	// The image stretched over the whole 320x480 screen
	public void FadeRect(float x, float y, float alpha)
	{
		MyApp.Mygl.glColor4f(1, 1, 1, alpha);
		Draw(x, y, 320, 480, 0, 0, 1, 1);
		// The colour is set back to opaque white so later draws aren't tinted.
		MyApp.Mygl.glColor4f(1, 1, 1, 1);
	}

	// Tiles are numbered along rows, row 0 at the top of the image
	public void drawTile(float x, float y, int tile, float scale)
	{
		// With 16 tiles a row, tile 65 is column 1 of row 4.
		float u = (tile % numTilesX) * tileW;
		float v = (tile / numTilesX) * tileH;
		Draw(x, y, tilewidth * tilescale * scale, tileheight * tilescale * scale, u, v, u + tileW, v + tileH);
	}

	// A w x h quad centred at (x, y); v0 is the top of the image
	void Draw(float x, float y, float w, float h, float u0, float v0, float u1, float v1)
	{
		GL10 gl = MyApp.Mygl;
		Vertices.put(new float[] { x - w / 2, y - h / 2, x + w / 2, y - h / 2, x - w / 2, y + h / 2, x + w / 2, y + h / 2 }).position(0);
		// v1 goes with the bottom corners, which flips rows, since the bitmap's first row is at v
		// 0.
		TexCoords.put(new float[] { u0, v1, u1, v1, u0, v0, u1, v0 }).position(0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _name[0]);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, Vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, TexCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}
}
