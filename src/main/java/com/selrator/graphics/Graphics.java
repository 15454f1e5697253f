/*
 * Builds and draws each game frame. init creates the shared SpriteBatch, loads the texts, adds
 * three orthographic cameras (game, UI, text) and then hands the game camera to CameraTools.
 * gfxUpdate clamps the game camera, clears the screen, refills the sprite lists from the actors'
 * visuals, sorts them by z and draws three passes with the one batch: game sprites and overlay,
 * then UI sprites, then texts. Status bars are drawn between the first two passes, and GfxD holds
 * the state these steps share.
 */
package com.selrator.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.selrator.math.Log;
import com.selrator.math.XM;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Actors;
import com.selrator.td.proc.Health;
import com.selrator.td.test.StatusGFX;
import com.selrator.ui.UI;

import java.util.ArrayList;
import java.util.Comparator;

public class Graphics
{
	public static ArrayList<TextureRegion> imgTRegs = new ArrayList<TextureRegion>();
	static Sprite4Comparator comparator = new Sprite4Comparator();

	/*	 +++++ INIT METHODS +++++ */

	/** Initialization of graphic objects.	 */
	public static void init()
	{
		GfxD.spriteBatch = new SpriteBatch();

		TextList.init();

		// Create Camera 1 for game sprites
		OrthographicCamera cam = new OrthographicCamera();
		// Cameras are found by their add order: 0 game, 1 UI, 2 text. This one starts with no
		// viewport size until CameraTools.init sets it through resetView.
		GfxD.cameras.add(cam);

		// Create Camera 2 for UI sprites
		cam = new OrthographicCamera(100f, 56.25f);
		// Centered on the origin, the 100 x 56.25 UI view spans x -50..50 and y -28.125..28.125,
		// the same 0.5625 ratio CameraTools uses.
		cam.position.set(0, 0, 0);
		GfxD.cameras.add(cam);

		// Create Camera 3 for texts
		cam = new OrthographicCamera(1000f, 562.5f);
		cam.position.set(0, 0, 0);
		GfxD.cameras.add(cam);

		// Must follow the adds above, since it takes cameras.get(0).
		CameraTools.init();
	}

	public static TextureRegion getTReg(int id)
	{
		return imgTRegs.get(id);
	}

	/*	 +++++ UPDATE METHODS +++++ */

	/** Clears the color buffer. Must be called BEFORE spriteBatch begin.*/
	public static void updateGL(GL10 gl)
	{
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	// call before spriteBatch begin and draw commands.
	public static void applyCamera(SpriteBatch spriteBatch, OrthographicCamera camera)
	{
		// update rebuilds camera.combined from the current position and viewport; without it this
		// frame's pan and zoom would not reach the batch.
		camera.update();
		spriteBatch.getProjectionMatrix().set(camera.combined);
	}

	public static void gfxUpdate()
	{
		CameraTools.gameLoop();
		updateGL(Gdx.graphics.getGL10());
		updateSprites();
		updateUISprites();

		applyCamera(GfxD.spriteBatch, GfxD.cameras.get(0));	// 1st Camera. Draw game things.
		GfxD.spriteBatch.begin();

		// SpriteOverlay is drawn after SpriteList, so its sprites sit above all of SpriteList.
		for(Sprite4 sprite : GfxD.SpriteList)
		{
			sprite.draw(GfxD.spriteBatch);
		}

		for(Sprite4 sprite : GfxD.SpriteOverlay)
		{
			sprite.draw(GfxD.spriteBatch);
		}

		GfxD.spriteBatch.end();

		// Runs between the game and UI passes, while the batch is ended.
		StatusGFX.drawLoop();

		applyCamera(GfxD.spriteBatch, GfxD.cameras.get(1));	// 2nd Camera. Draw UI sprites.
		GfxD.spriteBatch.begin();

		for(Sprite4 sprite : GfxD.SpriteUIList)
		{
			sprite.draw(GfxD.spriteBatch);
		}

		GfxD.spriteBatch.end();

		TextList.drawAll();

	}

	/**	 +++++ SPRITE UPDATES +++++ */

	public static void updateSprites()
	{
		GfxD.SpriteList.clear();
		GfxD.SpriteOverlay.clear();
		StatusGFX.clear();

		for(int tID = 0; tID < Actors.size(); tID++)
		{
			for(int id = 0; id < Actors.size(tID); id++)
			{
				AI ai = Actors.get(tID, id);

				// An actor without a visual adds no sprites and no status bars.
				if(ai.visual != null)
				{
					Sprite4 tempSprite = ai.visual.sprite;

					if(tempSprite != null)
					{
						updateSpritePOSR(ai, tempSprite);
						GfxD.SpriteList.add(tempSprite);
					}

					tempSprite = ai.visual.sprite2;

					if(tempSprite != null)
					{
						updateSpritePOSR(ai, tempSprite);
						GfxD.SpriteList.add(tempSprite);
					}

					tempSprite = ai.visual.base;

					if(tempSprite != null)
					{
						updateSpritePOS2(ai, tempSprite);
						GfxD.SpriteList.add(tempSprite);
					}

					Laser tmpLaser = ai.visual.laser;

					if(tmpLaser != null)
					{
						// The laser's six sprites are appended every frame, also after its fade
						// has ended and update returns early.
						tmpLaser.update(ai.body, ai.aiDef.size, null, null);

						for(int i = 0; i < tmpLaser.sprites.length; i++)
						{
							GfxD.SpriteList.add(tmpLaser.sprites[i]);
						}
					}

					StatusGFX.addBars(ai);
				}
			}
		}

		// If sorting throws, the error is only logged and the list is drawn in whatever order it
		// was left.
		try
		{
			GfxD.SpriteList.sort(comparator);
		}
		catch(Exception e)
		{
			Log.p("SpriteList comparator crash!!");
		}

		try
		{
			GfxD.SpriteOverlay.sort(comparator);
		}
		catch(Exception e)
		{
			Log.p("SpriteOverlay.sort comparator crash!!");
		}
	}

	public static void updateUISprites()
	{
		UI.updateSprites();

		GfxD.SpriteUIList.sort(comparator);
	}

	/**
	 * Converts the body angle to degrees and subtracts 90, so an angle of 0 gives -90 degrees. A
	 * dead or bodyless actor returns early, so its sprite keeps last frame's placement, yet
	 * updateSprites still adds it.
	 */
	public static void updateSpritePOSR(AI ai, Sprite4 sprite)
	{
		if(Health.isDead(ai) || ai.body == null || sprite == null)
		{
			return;
		}

		// set Sprite position to physics body position.
		sprite.setSpatial(ai.body.getPosition(), ai.status.spatial.size, (float) XM.rad2deg(ai.body.getAngle()) - 90);
	}

	public static void updateSpritePOS2(AI ai, Sprite4 sprite)
	{
		if(Health.isDead(ai) || ai.body == null || sprite == null)
		{
			return;
		}

		// set Sprite position to physics body position.
		sprite.setSpatial(ai.body.getPosition(), ai.status.spatial.size, 0);
	}

	//////////////////////////////// Classes and Structs ////////////////////////////////

	public static class GfxD
	{
		public static SpriteBatch spriteBatch;
		public static Array<Sprite4> SpriteList = new Array<Sprite4>();
		public static Array<Sprite4> SpriteOverlay = new Array<Sprite4>();
		public static Array<Sprite4> SpriteUIList = new Array<Sprite4>();
		public static ArrayList<OrthographicCamera> cameras = new ArrayList<OrthographicCamera>();
		public static Boolean screenRot = false;
	}

	public static class Sprite4Comparator implements Comparator<Sprite4>
	{
		/**
		 * Layer sits in the top bits of z (see Sprite4.zSet), so with index kept in its 10 bits a
		 * lower layer is drawn later, on top; the random low bits order sprites within a layer.
		 */
		@Override
		public int compare(Sprite4 t1, Sprite4 t2)
		{
			// Higher z sorts first and is drawn first, so lower z ends up on top. Equal z returns 0.
			return Integer.compare(t2.z, t1.z);
		}
	}
}
