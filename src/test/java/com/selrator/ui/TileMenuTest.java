/*
 * Checks tile selection and the tower actions with the UI driven by hand. clickTile turns a tile's
 * world centre into a screen point on camera 0 and sends a click through ControlP; buy sets
 * UIState.selectedAI and calls Actions.run, as the upgrade buttons do. Towers replace the tile's
 * actor in group 3.0, so results are always re-read from the grid and never taken from the old
 * object. Money.MoneyData.money is set before each purchase run so that prices can be checked by
 * difference.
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

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.selrator.graphics.Graphics;
import com.selrator.graphics.Text2;
import com.selrator.graphics.TextList;
import com.selrator.math.ID4;
import com.selrator.td.GameWindow;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Actors;
import com.selrator.td.proc.GridTools;
import com.selrator.td.proc.Money;
import com.selrator.td.settings.GD;

/** Jobs 6 and 7: selecting a tile, then building, upgrading, refusing and selling towers. */
public class TileMenuTest
{
	@Before
	public void openGame()
	{
		GameWindow.open();
	}

	private static AI tile(int x, int y)
	{
		// Tile actors are keyed in group 3.0 by the grid index of their column and row.
		return Actors.get(3.0, GridTools.grid2index(x, y));
	}

	/** A click (press and release, no drag) at the screen point over the centre of a tile. */
	private static void clickTile(int x, int y)
	{
		Vector2 pos = GridTools.tilePos(x, y);
		OrthographicCamera cam = Graphics.GfxD.cameras.get(0);
		Vector2 screen = GD.GDData.ScreenSize;
		// The same mapping as ControlsTest.press, but on the game camera 0 with the tile centre
		// from GridTools.tilePos.
		Control.Cursor.cursorCur.set((((pos.x - cam.position.x) / cam.viewportWidth) + 0.5f) * screen.x,
				(((cam.position.y - pos.y) / cam.viewportHeight) + 0.5f) * screen.y);
		Control.Cursor.cursorStart.set(Control.Cursor.cursorCur);
		ControlP.onClick();
		ControlP.onRelease();
	}

	private static List<String> actions()
	{
		List<String> ids = new ArrayList<String>();
		for (Button1 button : UI.UIData.buttons)
			ids.add(button.ActionID.i() + "," + button.ActionID.j() + "," + button.ActionID.k());
		return ids;
	}

	/** What the upgrade buttons do for a selected tile: Actions.run with the tower's id. */
	private static AI buy(AI onTile, int i, int j, int k)
	{
		UIState.selectedAI = onTile;
		Actions.run(new ID4(i, j, k));
		// The actor is looked up again because a purchase puts a new one on the tile; a refused
		// purchase returns the same object, which the tests use to detect refusal.
		return tile(onTile.tile.grid.x, onTile.tile.grid.y);
	}

	@Test
	public void clickOnATileShowsItsUpgradesAndAClickBesideDeselects()
	{
		GameWindow.run(() -> {
			clickTile(5, 6);
			assertSame(tile(5, 6), UIState.selectedAI);
			List<String> menu = actions();
			// The selected tile's menu holds the 3,x,x tower actions and 2,0,0.
			assertTrue(menu.containsAll(List.of("3,1,0", "3,1,1", "3,2,1", "3,3,1", "2,0,0")));
			String[] prices = {"$10", "$30", "$40", "$45"};
			for (int i = 0; i < prices.length; i++)
				assertEquals(prices[i], TextList.TextData.turretPrices[i].text);

			// Beside the upgrade buttons the game area now deselects.
			clickTile(5, 6);
			assertNull(UIState.selectedAI);
			// The default bar comes back in this exact order; -1 actions are inactive, as in
			// UIRulesTest.
			assertEquals(List.of("5,0,1", "5,0,2", "0,0,0", "-1,0,0", "-1,0,0", "-1,0,0", "2,0,1"), actions());
			assertEquals("", TextList.TextData.turretPrices[0].text);
			return null;
		});
	}

	@Test
	public void towersAreBoughtUpgradedRefusedAndSold()
	{
		GameWindow.run(() -> {
			Money.MoneyData.money = 1000;
			AI gun = buy(tile(6, 6), 3, 1, 1);
			assertTrue(gun.id.is(3, 1, 1));
			// Building 3,1,1 costs 30.
			assertEquals(1000 - 30, Money.MoneyData.money);

			AI gun2 = buy(gun, 3, 1, 2);
			assertTrue(gun2.id.is(3, 1, 2));
			// The upgrade to 3,1,2 costs 40 more, 70 in all.
			assertEquals(1000 - 70, Money.MoneyData.money);

			Money.MoneyData.money = 50;
			// With 50 left, 3,1,3 is refused: the same actor comes back and nothing is charged.
			assertSame(gun2, buy(gun2, 3, 1, 3));
			assertEquals(50, Money.MoneyData.money);

			AI sold = buy(gun2, 3, 0, 0);
			assertTrue(sold.id.is(3, 0, 0));
			// Selling pays back the 70 spent on the tower and its upgrade, giving 120.
			assertEquals(50 + 70, Money.MoneyData.money);
			return null;
		});
	}

	@Test
	public void towerThatCutsTheSpawnOffFromTheExitIsRefused()
	{
		GameWindow.run(() -> {
			Money.MoneyData.money = 1000;
			// Three of the exit's four neighbours can be built on; the fourth would close it.
			buy(tile(11, 4), 3, 1, 1);
			buy(tile(11, 3), 3, 1, 1);
			buy(tile(12, 5), 3, 1, 1);
			// Each of the three towers costs 30.
			assertEquals(1000 - 3 * 30, Money.MoneyData.money);

			AI last = tile(12, 3);
			// The fourth is refused without charge, and the refusal is shown as a "BLOCKING!"
			// text.
			assertSame(last, buy(last, 3, 1, 1));
			assertEquals(1000 - 3 * 30, Money.MoneyData.money);
			boolean shown = false;
			for (Text2 text : TextList.TextData.data)
				shown |= text.text.equals("BLOCKING!");
			assertTrue(shown);
			return null;
		});
	}
}
