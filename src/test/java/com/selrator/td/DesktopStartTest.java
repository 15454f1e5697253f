/*
 * Opens the real game window and checks, on its render thread, the level that start-up builds. It
 * expects one actor at row 0, a 13 x 8 grid of tile actors in row 3 with two marked tiles, and one
 * enemy pool spawning at tile (0, 3). It also checks the HUD's button count and text ids.
 */
package com.selrator.td;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.selrator.graphics.Text2;
import com.selrator.graphics.TextList;
import com.selrator.math.Grid;
import com.selrator.td.ai.Actors;
import com.selrator.td.proc.GridTools;
import com.selrator.td.spawn.MobPools;
import com.selrator.ui.UI;

/** Job 1: the desktop window opens and GD.Init builds the level. */
public class DesktopStartTest
{
	@Test
	public void windowOpensOnTheBuiltLevel()
	{
		GameWindow.open();
		// The checks run through GameWindow.run so that game state is read on the render thread.
		// The lambda returns null only because a Callable must return a value.
		GameWindow.run(() -> {
			assertTrue(Actors.get(0.0, 0.0).id.is(0, 0, 1));
			// There is one tile actor for each cell of the 13 x 8 board.
			assertEquals(13 * 8, Actors.size(3.0));
			assertTrue(Actors.get(3.0, GridTools.grid2index(12, 4)).id.is(3, 0, 1));
			assertTrue(Actors.get(3.0, GridTools.grid2index(0, 3)).id.is(3, 0, 9));

			assertEquals(1, MobPools.pools.size());
			assertEquals(GridTools.tilePos(new Grid(0, 3)), MobPools.pools.get(0).spawnPos);

			// Sliders, menu, top and bottom bars, and the game area.
			assertEquals(7, UI.UIData.buttons.size());
			List<String> hud = new ArrayList<String>();
			// Each text id is turned into an "i,j,k" string so that contains can look for every
			// expected id.
			for (Text2 text : TextList.TextData.data)
				hud.add(text.id.i() + "," + text.id.j() + "," + text.id.k());
			for (int k = 0; k < 8; k++)
				assertTrue(hud.contains("4,0," + k));
			for (int k = 0; k < 6; k++)
				assertTrue(hud.contains("4,2," + k));
			return null;
		});
	}
}
