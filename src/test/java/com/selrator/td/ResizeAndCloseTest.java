/*
 * Changes the display mode on the render thread and reads back the size the game stored. It then
 * asks the application to exit and polls until LWJGL's display is gone.
 */
package com.selrator.td;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.lwjgl.opengl.Display;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.selrator.td.settings.GD;

/** Job 13: resizing the window and closing the game. */
public class ResizeAndCloseTest
{
	@Test
	public void resizeTakesTheNewSizeAndCloseRunsTheDisposeThrough() throws Exception
	{
		GameWindow.open();
		GameWindow.run(() -> Gdx.graphics.setDisplayMode(800, 600, false));
		// The next frame hands the new size to TD.resize.
		GameWindow.run(() -> null);
		// The copy is made on the render thread, so the assertion compares a value that the game
		// cannot change while it is being compared.
		assertEquals(new Vector2(800, 600), GameWindow.run(() -> GD.GDData.ScreenSize.cpy()));

		// LwjglApplication destroys the window once TD.dispose, which frees the physics world, has
		// returned without error.
		Gdx.app.exit();
		// Polls every 100 ms for at most 60 seconds.
		for (int i = 0; i < 600 && Display.isCreated(); i++)
			Thread.sleep(100);
		assertFalse(Display.isCreated());
	}
}
