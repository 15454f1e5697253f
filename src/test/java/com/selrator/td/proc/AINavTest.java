/*
 * Builds a bare 13 x 8 board of row-3 tile actors with no window and marks two tiles by id. It
 * checks the step distances AINav floods outward from the exit tile, and whether a new tower would
 * cut the far tile off.
 */
package com.selrator.td.proc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import com.selrator.math.Grid;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.AI_Tile;
import com.selrator.td.ai.Actors;

/** Path distances on the 13 x 8 board, and the blocking check for a new tower. */
public class AINavTest
{
	@Before
	public void board()
	{
		// Clearing first keeps each board free of actors left by another test in the same JVM.
		Actors.data.clear();
		for (int x = 0; x < 13; x++)
			for (int y = 0; y < 8; y++)
			{
				AI tile = new AI();
				tile.id.set(3, 0, 0, 0, "");
				tile.tile = new AI_Tile(new Grid(x, y));
				Actors.data.add(tile, 3);
			}
		// Tile (12, 4) gets k 1 and is where distances start at 0. Tile (0, 3) gets k 9 and is the
		// far tile whose distance is checked.
		tile(12, 4).id.set(3, 0, 1, 0, "");
		tile(0, 3).id.set(3, 0, 9, 0, "");
		// The tanks' row, which the game has from its start.
		Actors.data.populate(4);
	}

	private static AI tile(int x, int y)
	{
		return Actors.get(3.0, GridTools.grid2index(x, y));
	}

	/** Towers on column 6 from row 0 up to row last. */
	private static void wall(int last)
	{
		// With last 6, the wall covers rows 0 to 6 and leaves only (6, 7) open.
		for (int y = 0; y <= last; y++)
			tile(6, y).id.set(3, 1, 1, 0, "");
	}

	@Test
	public void distancesCountStepsFromTheExitAroundTowers()
	{
		AINav.pathUpdate(true);
		assertEquals(0, (int) tile(12, 4).tile.exitDist);
		assertEquals(1, (int) tile(11, 3).tile.exitDist);
		// On the open board the far tile is 12 steps away, one per column from 0 to 12.
		assertEquals(12, (int) tile(0, 3).tile.exitDist);

		wall(6);
		AINav.pathUpdate(true);
		// A tower tile ends with 999 rather than a step count.
		assertEquals(999, (int) tile(6, 3).tile.exitDist);
		// The path now has to detour through the gap at (6, 7), so the far tile's distance grows
		// past 12.
		assertTrue(tile(0, 3).tile.exitDist > 12);
	}

	@Test
	public void towerClosingTheLastGapIsBlockingAndTheTrialLeavesNoTrace()
	{
		wall(6);
		AI gap = tile(6, 7);
		// Closing the last gap is reported as blocking.
		assertTrue(AINav.CheckBlocking(gap));
		// The trial placement leaves nothing behind: the tile is back to blank (3, 0, 0), and
		// distances still reach the far tile.
		assertTrue(gap.id.is(3, 0, 0));
		assertTrue(tile(0, 3).tile.exitDist > 0);

		assertFalse(AINav.CheckBlocking(tile(3, 3)));
	}
}
