/*
 * Drives the UI the way input does, by writing the cursor fields in Control.Cursor and calling
 * ControlP.onClick, onDrag and onRelease in that order, then reads the game's shared state to
 * check the effects. The tests cover slider presses and the HUD texts, camera panning and its
 * limits, and the debug and damage-text options. Each test opens the game first and does its work
 * inside GameWindow.run. GameWindow.frames advances the game so that texts are rebuilt before they
 * are read.
 */
package com.selrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.selrator.graphics.CameraTools;
import com.selrator.graphics.Graphics;
import com.selrator.graphics.Text2;
import com.selrator.graphics.TextList;
import com.selrator.math.ID4;
import com.selrator.math.XS;
import com.selrator.td.GameWindow;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Actors;
import com.selrator.td.proc.GridTools;
import com.selrator.td.proc.Money;
import com.selrator.td.proc.Time;
import com.selrator.td.settings.AISett;
import com.selrator.td.settings.GD;
import com.selrator.td.settings.OptionsTD;
import com.selrator.td.settings.Sett_Weapon;
import com.selrator.td.spawn.EnemyPool;
import com.selrator.td.spawn.MobPools;
import com.selrator.td.stats.StatTools;

/** Jobs 10, 11 and 12: sliders and HUD, dragging the camera, and the options. */
public class ControlsTest
{
	@Before
	public void openGame()
	{
		GameWindow.open();
	}

	/** Moves the cursor to a screen point, as Control.mouseUpdate records it. */
	private static void cursor(float x, float y)
	{
		// Only the current point is set; callers decide whether cursorStart matches it.
		Control.Cursor.cursorCur.set(x, y);
	}

	/** Presses and releases at the given fraction of the width of the button with this action. */
	private static void press(ID4 action, float fraction)
	{
		for (Button1 button : UI.UIData.buttons)
			if (button.ActionID.is(action))
			{
				// Buttons live on camera 1, so the button's world point is turned back into
				// pixels, the inverse of Control.cursor2cam: x = ((wx - cam.x) / width + 0.5) *
				// screenW, and y is flipped because screen y grows downward. With the 100-wide UI
				// camera at 0 on a 1280 screen, wx 25 gives 960.
				OrthographicCamera ui = Graphics.GfxD.cameras.get(1);
				float x = button.min.x + fraction * button.size.x;
				cursor(((x - ui.position.x) / ui.viewportWidth + 0.5f) * GD.GDData.ScreenSize.x,
						((ui.position.y - button.pos.y) / ui.viewportHeight + 0.5f) * GD.GDData.ScreenSize.y);
				// Start equal to current makes the release count as a click and not a drag.
				Control.Cursor.cursorStart.set(Control.Cursor.cursorCur);
				ControlP.onClick();
				ControlP.onRelease();
			}
	}

	/**
	 * Press at the first point, move to the second, release: a single drag step between two screen
	 * points.
	 */
	private static void drag(float x1, float y1, float x2, float y2)
	{
		cursor(x1, y1);
		Control.Cursor.cursorStart.set(x1, y1);
		ControlP.onClick();
		cursor(x2, y2);
		ControlP.onDrag();
		ControlP.onRelease();
	}

	private static List<String> texts()
	{
		List<String> texts = new ArrayList<String>();
		for (Text2 text : TextList.TextData.data)
			texts.add(text.text);
		return texts;
	}

	@Test
	public void slidersSetSpeedAndZoomAndTheHudShowsThem()
	{
		GameWindow.run(() -> {
			press(new ID4(5, 0, 1), 0.9f);
			press(new ID4(5, 0, 2), 0.25f);
			// A press at 0.9 of the width gives 4 * 0.9 * 0.9 = 3.24, which the HUD rounds to
			// "Time: 3.2x".
			assertEquals(4 * 0.9 * 0.9, Time.TimeD.timeMult, 1e-3);
			// The zoom runs the other way: a press at 0.25 uses 0.75, so 4 + 12 * 0.5625 = 10.75.
			assertEquals(4 + 12 * 0.75 * 0.75, CameraTools.getZoom(), 1e-3);

			Money.MoneyData.money = 1234;
			// One frame rebuilds the HUD texts from the new money and time values.
			GameWindow.frames(1);
			EnemyPool pool = MobPools.pools.get(0);
			List<String> hud = texts();
			assertTrue(hud.contains("Time: 3.2x"));
			assertTrue(hud.contains("ZOOM: 0.9x"));
			assertTrue(hud.contains("$: 1234"));
			assertTrue(hud.contains("Wave: " + pool.wave[1] + "/" + pool.wave[2]));
			// gameCurr is in milliseconds, so it is divided by 1000 before XS.s1 formats it.
			assertTrue(hud.contains("T:" + XS.s1(Time.TimeD.gameCurr / 1000f)));
			return null;
		});
	}

	@Test
	public void dragPansTheCameraAndStopsAtTheLevelEdges()
	{
		GameWindow.run(() -> {
			OrthographicCamera cam = Graphics.GfxD.cameras.get(0);
			// Starts from a known view so that the expected shift depends only on the drag.
			CameraTools.resetView();
			float x = cam.position.x, y = cam.position.y;
			float width = cam.viewportWidth, height = cam.viewportHeight;
			// A tenth of the screen right and down: the board follows the cursor.
			drag(640, 400, 640 + 128, 400 + 72);
			// The camera moves against the cursor in x; screen y grows downward, so a downward
			// drag raises the camera's y.
			assertEquals(x - width / 10, cam.position.x, 1e-3);
			assertEquals(y + height / 10, cam.position.y, 1e-3);

			// Zoomed out past the limit and dragged far past the left and bottom edges.
			CameraTools.setZoom(40);
			drag(640, 400, 640 + 5000, 400 - 5000);
			// setZoom(40) is held at 16.
			assertEquals(16, CameraTools.getZoom(), 1e-3);
			// The view's left and bottom edges stop at -3 and -4 however far the drag goes.
			assertEquals(-3, cam.position.x - cam.viewportWidth / 2, 1e-3);
			assertEquals(-4, cam.position.y - cam.viewportHeight / 2, 1e-3);
			return null;
		});
	}

	@Test
	public void debugRenderingDrawsAndDamageTextsShowOnlyWhenEnabled()
	{
		GameWindow.run(() -> {
			// Ten frames in render mode 1 must leave no pending GL error; the mode is set back to
			// 0 before the damage checks.
			OptionsTD.renderMode = 1;
			GameWindow.frames(10);
			assertEquals(GL10.GL_NO_ERROR, Gdx.gl.glGetError());
			OptionsTD.renderMode = 0;

			AI car = AISett.newAI(new ID4(4, 1, 1), GridTools.tilePos(6, 6));
			Actors.add(car);
			// The same car is hit twice, first with damage texts off and then on, so only the
			// option differs between the passes.
			for (boolean enabled : new boolean[] {false, true})
			{
				OptionsTD.damageTextEnabled = enabled;
				// A bullet's effect, as a hit applies it.
				StatTools.applyEffect(car.stats, Sett_Weapon.get(new ID4(3, 1, 1)).effect);
				boolean shown = false;
				// The text may appear in any of the next 60 frames, so the |= keeps a match from
				// any of them.
				for (int i = 0; i < 60; i++)
				{
					GameWindow.frames(1);
					for (Text2 text : TextList.TextData.data)
						shown |= text.id.is(4, 3, 0) && text.text.equals("-5");
				}
				assertEquals(enabled, shown);
			}
			return null;
		});
	}
}
