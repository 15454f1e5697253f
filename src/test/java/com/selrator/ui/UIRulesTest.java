/*
 * Tests the UI rules on their own, without a game window: button hit order, the clicked fraction,
 * cursor mapping between cameras, and reading the button and text tables. Buttons are centred on
 * their position, so a button 40 wide spans -20 to 20 and its min is position minus half its size.
 * The cameras are plain OrthographicCamera objects with only their viewport and position set,
 * which is all the mapping reads.
 */
package com.selrator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.selrator.graphics.Text2;
import com.selrator.math.ID4;
import com.selrator.td.settings.GD;

/** Which button a point hits, where on it, how the cursor maps onto the cameras, and the UI tables. */
public class UIRulesTest
{
	@Before
	public void noButtons()
	{
		// UI.UIData.buttons is static and shared, so each test starts with an empty list.
		UI.UIData.buttons.clear();
	}

	/**
	 * A button 10 high at the default position; UI.add returns the button it was given, so tests
	 * can compare by identity.
	 */
	private static Button1 button(int action, float width)
	{
		Button1 button = new Button1();
		button.visualID.set(-1, 0, 0, 0, "");
		button.ActionID.set(action, 0, 0, 0, "");
		button.size.set(width, 10);
		return UI.add(button);
	}

	@Test
	public void firstActiveButtonHoldingThePointWins()
	{
		// An inactive bar over the others, as the top bar lies over the sliders.
		button(-1, 100);
		Button1 small = button(1, 20);
		Button1 wide = button(2, 40);
		// (5, 0) lies in the inactive bar, the small button (-10 to 10) and the wide one; the
		// first active button added wins. (15, 0) is only in the wide one; (45, 0) is only in the
		// inactive bar; (0, 30) is above all of them.
		assertSame(small, UI.getButton(new Vector2(5, 0)));
		assertSame(wide, UI.getButton(new Vector2(15, 0)));
		assertNull(UI.getButton(new Vector2(45, 0)));
		assertNull(UI.getButton(new Vector2(0, 30)));
	}

	@Test
	public void clickedPointIsAFractionOfTheButtonClampedToIt()
	{
		Button1 button = button(1, 40);
		UI.clickedPos(new Vector2(-10, 0), button);
		// x: (-10 + 20) / 40 = 0.25; y 0 is the middle of the 10 height, so 0.5.
		assertEquals(new Vector2(0.25f, 0.5f), button.clicked);
		UI.clickedPos(new Vector2(100, -100), button);
		// The fractions are clamped: x 100 gives 1 and y -100 gives 0.
		assertEquals(new Vector2(1, 0), button.clicked);
	}

	/** A camera as Graphics.init and CameraTools set them up, without the matrices (native code). */
	private static OrthographicCamera camera(float width, float height, float x, float y)
	{
		OrthographicCamera camera = new OrthographicCamera();
		camera.viewportWidth = width;
		camera.viewportHeight = height;
		camera.position.set(x, y, 0);
		return camera;
	}

	@Test
	public void cursorMapsOntoACameraAndFromOneCameraToAnother()
	{
		GD.GDData.ScreenSize.set(1280, 720);
		OrthographicCamera ui = camera(100, 56.25f, 0, 0);
		// x: (1280 / 1280 - 0.5) * 100 = 50; y is flipped: (0.5 - 0 / 720) * 56.25 = 28.125. The
		// point (960, 540) gives 0.25 * 100 = 25 and -0.25 * 56.25 = -14.0625.
		assertEquals(new Vector2(50, 28.125f), Control.cursor2cam(new Vector2(1280, 0), ui));
		assertEquals(new Vector2(25, -14.0625f), Control.cursor2cam(new Vector2(960, 540), ui));

		OrthographicCamera game = camera(12, 6.75f, 5, 3.25f);
		// The point is kept as a fraction of the view, (0.25, -0.25), and placed in the game view:
		// 5 + 0.25 * 12 = 8 and 3.25 - 0.25 * 6.75 = 1.5625.
		Vector2 onGame = Control.translateCamPos(ui, game, new Vector2(25, -14.0625f));
		assertEquals(8, onGame.x, 1e-5);
		assertEquals(1.5625f, onGame.y, 1e-5);
	}

	@Test
	public void unknownStateLeavesTheButtonsAsTheyAre()
	{
		button(1, 20);
		button(2, 40);
		List<Button1> before = new ArrayList<Button1>(UI.UIData.buttons);
		UIState.setUI(new ID4(2, 0, 2));
		// setUI with 2,0,2 must leave the list equal, element for element.
		assertEquals(before, UI.UIData.buttons);
	}

	@Test
	public void buttonAndTextTablesReadTheirColumnsInOrder()
	{
		Sett_Buttons.init();
		// A row is found by its visual id and then read column by column: visual id, action,
		// position, size and type.
		Button1 speed = Sett_Buttons.get(20, 5, 1);
		assertTrue(speed.visualID.is(20, 6, 3));
		assertTrue(speed.ActionID.is(5, 0, 1));
		assertEquals(new Vector2(-28, 25), speed.pos);
		assertEquals(new Vector2(42, 5), speed.size);
		assertEquals(1, (int) speed.type);
		assertTrue(Sett_Buttons.get(20, 5, 3).ActionID.is(0, 0, 0));

		Sett_Text.init();
		Text2 blocking = Sett_Text.get(new ID4(5, 0, 1));
		assertEquals(new Vector2(0, 0), blocking.pos);
		assertEquals(0, blocking.fontID);
		assertEquals(0, blocking.cameraID);
		assertEquals(1, blocking.allignment);
		assertEquals(1.4f, blocking.size, 1e-6);
		assertEquals(new Color(1, 0, 0, 1), blocking.color);
		assertEquals(500, blocking.tick.ms);
		assertEquals("BLOCKING!", blocking.text);
		// The text tables are read the same way, including the camera column; this row uses camera
		// 2.
		assertEquals(2, Sett_Text.get(new ID4(4, 0, 5)).cameraID);
	}
}
