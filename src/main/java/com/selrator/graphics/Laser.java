package com.selrator.graphics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.selrator.math.ID4;
import com.selrator.math.XM;
import com.selrator.td.ai.Spatial;
import com.selrator.td.proc.Tick2;

/**
 * Six segments in two groups of three, 0-2 and 3-5, each as end, middle, end. Each group fades
 * from its own starting alpha.
 */
public class Laser
{
	public ID4 id;				// ID
	public ID4 visualID;		// ID
	public Sprite4[] sprites = new Sprite4[6];				// laser segments sprites.
	Spatial spatial = new Spatial();
	/**
	 * -1 marks the starting alphas as not yet captured.
	 */
	float[] alphaInit = new float[]{-1, -1};
	Tick2 fade = new Tick2(400, -2);

	public Laser()
	{
	}

	// update spatial size, position, rotation and alpha
	public void update()
	{
		update(null, null, null, null);
	}

	// update spatial size, position, rotation and alpha
	public void update(Body body, Vector2 size, Color c1, Color c2)
	{
		// Once this reports true, the laser is no longer moved, resized or faded.
		if(fade.run())	//end fading//do nothing
		{
			return;
		}

		// get bodyPosition
		if(body != null)
		{
			spatial.pos.set(body.getPosition());
			// The body angle is turned into degrees plus 90. Graphics uses minus 90 for actor
			// sprites.
			spatial.rot = (float) XM.rad2deg(body.getAngle()) + 90;
		}

		// get bodySize
		if(size != null)
		{
			spatial.size.set(size);
			updateSizeOffs(size);			// set size
		}

		updateSpatial();		// set position and rotation
		updateColor(c1, c2);
	}

	private void updateColor(Color c1, Color c2)
	{
		fade.run();

		// Base alphas are read once from sprites 0 and 3 so later fades scale from them rather
		// than compounding.
		if(alphaInit[0] == -1)		// 1st
		{
			alphaInit[0] = sprites[0].getColor().a;
			alphaInit[1] = sprites[3].getColor().a;
		}

		//% remaining. For Alpha fade while remaining new.
		float percentRemaining = (fade.ms - fade.current + fade.last) / (float) fade.ms;

		// percentRemaining = (ms - current + last) / ms. With ms 400 and current - last = 100, it
		// is 0.75.
		for(int i = 0; i < 3; i++)
		{
			sprites[i].setAlpha(alphaInit[0] * percentRemaining);
		}

		for(int i = 3; i < 6; i++)
		{
			sprites[i].setAlpha(alphaInit[1] * percentRemaining);
		}
	}

	// set laser segment sizes and origin offsets
	public void updateSizeOffs(Vector2 size)
	{
		// Null size falls back to width 0, height 2.
		if(size == null)
		{
			size = new Vector2(0, 2);
		}

		// Ends are size.x squares, and the middle has length size.y - size.x. The origins shift by
		// 0, size.y/2 and size.y. Size (0.2, 3) gives 0.2x0.2 ends and a 0.2x2.8 middle with
		// shifts 0, 1.5 and 3.
		Sprite4 spr = sprites[0];
		spr.setSize(size.x, size.x);
		spr.setOffset(0, 0);

		spr = sprites[1];
		spr.setSize(size.x, size.y - size.x);
		spr.setOffset(0, size.y / 2);

		spr = sprites[2];
		spr.setSize(size.x, size.x);
		spr.setOffset(0, size.y);

		spr = sprites[3];
		spr.setSize(size.x, size.x);
		spr.setOffset(0, 0);

		spr = sprites[4];
		spr.setSize(size.x, size.y - size.x);
		spr.setOffset(0, size.y / 2);

		spr = sprites[5];
		spr.setSize(size.x, size.x);
		spr.setOffset(0, size.y);
	}

	private void updateSpatial()
	{
		// Must follow updateSizeOffs because setSpatial(pos, rot) places each sprite by its
		// current origin.
		for(int i = 0; i < sprites.length; i++)
		{
			sprites[i].setSpatial(spatial.pos, spatial.rot);
		}
	}


}
