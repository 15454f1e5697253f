/*
 * Sets the static game clock by hand and calls Tick2.run at chosen times to pin down when each
 * mode fires. A count of -1 repeats every period, and a positive count fires that many times and
 * stops. A count of -2 fires on every run once its time has passed.
 */
package com.selrator.td.proc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Tick2 against the game clock in its continuous, burst and manual modes. */
public class Tick2Test
{
	/**
	 * run reads the shared clock, so the clock is set before every call.
	 */
	private static boolean at(Tick2 tick, long gameMs)
	{
		Time.TimeD.gameCurr = gameMs;
		return tick.run();
	}

	@Test
	public void continuousTickFiresOnceEachPeriodAndKeepsItsSchedule()
	{
		Tick2 tick = new Tick2(100, -1);
		assertTrue(at(tick, 0));
		// Exactly one period after the last fire is not yet enough; the due time must be passed.
		assertFalse(at(tick, 100));
		assertTrue(at(tick, 150));
		// The 50 ms late fire does not move the schedule: the next one is due after 200.
		assertFalse(at(tick, 200));
		assertTrue(at(tick, 201));
	}

	@Test
	public void tickFarBehindResyncsInsteadOfCatchingUp()
	{
		Tick2 tick = new Tick2(100, -1);
		at(tick, 0);
		// At 350, over three periods behind, the tick fires once and restarts its schedule from
		// 350. So 400 is too soon and 451 is past 450.
		assertTrue(at(tick, 350));
		assertFalse(at(tick, 400));
		assertTrue(at(tick, 451));
	}

	@Test
	public void burstTickFiresItsCountThenStops()
	{
		Tick2 tick = new Tick2(100, 2);
		assertTrue(at(tick, 0));
		assertTrue(at(tick, 101));
		// remain counts the fires left in a burst.
		assertEquals(0, tick.remain);
		assertFalse(at(tick, 1000));
	}

	@Test
	public void manualTickFiresOnEveryRunOncePastItsTimeAndNeverWithoutOne()
	{
		Tick2 tick = new Tick2(100, -2);
		assertFalse(at(tick, 0));
		assertFalse(at(tick, 100));
		assertTrue(at(tick, 101));
		assertTrue(at(tick, 102));

		// A period of -1 in manual mode never fires, however late the clock.
		Tick2 never = new Tick2(-1, -2);
		assertFalse(at(never, 0));
		assertFalse(at(never, 100000));
	}
}
