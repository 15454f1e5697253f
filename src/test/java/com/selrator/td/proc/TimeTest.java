/*
 * Runs Time.update six times from a fresh init at a given timeMult. It records whether each call
 * stepped the game (S) or rendered (R), followed by the game time reached.
 */
package com.selrator.td.proc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Time.update: each call runs either one 16 ms game step or a render, spaced by timeMult. */
public class TimeTest
{
	private static String updates(float timeMult)
	{
		Time.TimeD.timeMult = timeMult;
		Time.init();
		String kinds = "";
		for (int i = 0; i < 6; i++)
		{
			Time.update();
			kinds += Time.TimeD.runGameLoop ? "S" : "R";
		}
		return kinds + Time.TimeD.gameCurr;
	}

	@Test
	public void rendersFallEveryTimeMultTimesSixteenGameMs()
	{
		// At 1 the calls alternate, and three steps of 16 ms give 48.
		assertEquals("SRSRSR48", updates(1));
		// At 2, two steps come before each render, and four steps give 64.
		assertEquals("SSRSSR64", updates(2));
		// At speed 0 the game stands still and only renders.
		assertEquals("RRRRRR0", updates(0));
	}
}
