/*
 * Checks GridTools' hex-board helpers without a window. map2hex must invert tilePos for points
 * near each tile's centre, and getNeighbors must return neighbours in a fixed order, leaving out
 * those off the board. boundGrid must clamp coordinates, and grid2index must flatten them into one
 * index.
 */
package com.selrator.td.proc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.Grid;

/** Hex tiles: position and back, neighbours, and bounds of the 13 x 8 board. */
public class GridToolsTest
{
	/**
	 * Neighbours become "x,y" strings so that both order and content are checked in one assertion.
	 */
	private static List<String> neighbours(int x, int y)
	{
		List<String> list = new ArrayList<String>();
		for (Grid grid : GridTools.getNeighbors(new Grid(x, y)))
			list.add(grid.x + "," + grid.y);
		return list;
	}

	@Test
	public void everyPointOfATileMapsBackToThatTile()
	{
		for (int x = 0; x < 13; x++)
			for (int y = 0; y < 8; y++)
				for (float[] d : new float[][] {{0, 0}, {0.3f, 0}, {-0.3f, 0}, {0, 0.35f}, {0, -0.35f}})
				{
					Vector2 pos = GridTools.tilePos(x, y).add(d[0], d[1]);
					assertTrue(x + "," + y, GridTools.map2hex(pos).is(x, y));
				}
		assertEquals(0.75f, GridTools.tilePos(1, 0).x, 1e-6);
		assertEquals(0.433f, GridTools.tilePos(1, 0).y, 1e-3);
	}

	@Test
	public void neighboursFollowTheColumnOffsetAndStopAtTheEdges()
	{
		// Odd columns sit half a row higher than even ones.
		assertEquals(List.of("4,3", "4,4", "5,4", "5,2", "6,3", "6,4"), neighbours(5, 3));
		// An even column's neighbours in the columns beside it take rows y and y - 1, while an odd
		// column's take rows y and y + 1.
		assertEquals(List.of("3,3", "3,2", "4,4", "4,2", "5,3", "5,2"), neighbours(4, 3));
		// Corner tiles keep only their neighbours on the board, still in the same order.
		assertEquals(List.of("0,1", "1,0"), neighbours(0, 0));
		assertEquals(List.of("11,7", "11,6", "12,6"), neighbours(12, 7));
	}

	@Test
	public void gridsOutsideTheBoardAreClampedToItsEdge()
	{
		// Each coordinate is clamped on its own, x into 0 to 12 and y into 0 to 7.
		assertTrue(GridTools.boundGrid(new Grid(-2, 9)).is(0, 7));
		assertTrue(GridTools.boundGrid(new Grid(13, -1)).is(12, 0));
		// Indices run column by column, 8 tiles to a column, so (5, 3) is 5 * 8 + 3 = 43.
		assertEquals(5 * 8 + 3, GridTools.grid2index(5, 3));
	}
}
