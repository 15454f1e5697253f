/*
 * Builds stats by hand and checks how StatTools combines them. totalStat turns a stat's buff,
 * debuff and resist totals into its result according to math. updateStats applies a timed buff and
 * drops it once its ticks run out, reading the game clock.
 */
package com.selrator.td.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.selrator.td.proc.Time;

/** How StatTools turns base values and buffs into a stat's result. */
public class StatToolsTest
{
	private static Stat stat(int math, int buff, int debuff, int resist)
	{
		Stat stat = new Stat();
		stat.math = math;
		// Slots 1 to 3 of total hold buff, debuff and resist, and x() is read only after totalStat
		// has run.
		stat.total[1] = (short) buff;
		stat.total[2] = (short) debuff;
		stat.total[3] = (short) resist;
		StatTools.totalStat(stat);
		return stat;
	}

	@Test
	public void resultTakesTheDebuffReducedByResist()
	{
		// math 0: 100 - 40 * 0.5
		assertEquals(80, stat(0, 100, 40, 10).x());
		// math 1: 100 * falloff(20 * 0.5)
		assertEquals(50, stat(1, 100, 20, 10).x());
		// Negative debuffs are blocked, and an unknown math counts as math 0.
		assertEquals(100, stat(0, 100, -40, 0).x());
		// math 7 gives the same 80 as math 0 with the same totals.
		assertEquals(80, stat(7, 100, 40, 10).x());
	}

	@Test
	public void buffAppliesForItsTicksThenRunsOut()
	{
		Stats stats = new Stats();
		stats.setBase(2, 1, (short) 10, 1);
		stats.add(new St(2, 1, 0, "", 5, 2, 2));
		int[] results = new int[4];
		for (int i = 0; i < results.length; i++)
		{
			// Each update runs 101 ms after the one before.
			Time.TimeD.gameCurr = i * 101L;
			StatTools.updateStats(stats);
			results[i] = stats.vitHealth().x();
		}
		// Health reads 5 for the first two updates and its base of 10 after that.
		assertEquals("[5, 5, 10, 10]", java.util.Arrays.toString(results));
		assertEquals(0, stats.buffList.size());
	}
}
