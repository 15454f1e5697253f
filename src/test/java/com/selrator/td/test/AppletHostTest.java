/*
 * Starts the game through AppletHost and then, inside GameWindow.run, checks that the running
 * listener is a TD and that actor group 3.0 holds 13 * 8 entries, the group TileMenuTest reads
 * tiles from by grid index.
 */
package com.selrator.td.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.selrator.td.GameWindow;
import com.selrator.td.TD;
import com.selrator.td.ai.Actors;

/** Job 2: the browser's stand-in runs the game through TDApplet. */
public class AppletHostTest
{
	@Test
	public void hostBringsTheGameUpThroughTheApplet()
	{
		GameWindow.assumeDesktopNatives();
		// A libGDX flag read when the backend starts, so it must be set before AppletHost.main; it
		// keeps the backend from opening a sound device.
		LwjglApplicationConfiguration.disableAudio = true;

		// The window stays open: closing it would end the JVM through WindowQuitter.
		AppletHost.main(new String[0]);

		GameWindow.run(() -> {
			assertTrue(Gdx.app.getApplicationListener() instanceof TD);
			assertEquals(13 * 8, Actors.size(3.0));
			return null;
		});
	}
}
