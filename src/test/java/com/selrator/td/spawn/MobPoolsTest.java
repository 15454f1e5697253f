/*
 * Runs MobPools.updateSpawnPool on fresh EnemyPool objects, with the enemy table loaded and the
 * game clock at 0. It checks how a wave's resources buy a list of enemies. Each bought enemy's
 * rate window must hold the wave's resources, and the list's cost comes out of the pool's balance.
 * A pool already on its last wave, or one with no fitting enemy, gets no list.
 */
package com.selrator.td.spawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.selrator.math.ID4;
import com.selrator.td.proc.Time;
import com.selrator.td.settings.EnemyData;
import com.selrator.td.settings.Sett_EnemyData;

/** How a pool buys its wave lists; before the wave delay has passed nothing spawns. */
public class MobPoolsTest
{
	@BeforeClass
	public static void load()
	{
		Sett_EnemyData.init();
		// The clock stays at 0, so the wave delay never passes and nothing is spawned from a list.
		Time.TimeD.gameCurr = 0;
	}

	@Test
	public void newWaveBuysEnemiesWhoseRateFitsItsResources()
	{
		EnemyPool pool = new EnemyPool();
		MobPools.updateSpawnPool(pool);
		// One update moves a fresh pool to wave 10.
		assertEquals(10, pool.wave[1]);
		assertFalse(pool.waveList.isEmpty());

		float cost = 0;
		for (ID4 id : pool.waveList)
		{
			EnemyData enemy = Sett_EnemyData.get(id);
			// Every bought enemy passes the rate check against this wave's resources[1].
			assertTrue(enemy.checkResource(pool.resources[1]));
			cost += enemy.resources;
		}
		// The balance left is the wave's resources minus the list's total cost, and it never goes
		// below zero.
		assertEquals(pool.resources[1] - cost, pool.resources[0], 0.01);
		assertTrue(pool.resources[0] >= 0);
		// The spawn cursor starts at the first entry of the list.
		assertEquals(0, pool.waveListI);
	}

	@Test
	public void lastWaveBuysNoMoreLists()
	{
		EnemyPool pool = new EnemyPool();
		pool.wave[1] = pool.wave[2];
		MobPools.updateSpawnPool(pool);
		// On the last wave the update leaves the wave number unchanged.
		assertEquals(pool.wave[2], pool.wave[1]);
		assertTrue(pool.waveList.isEmpty());
	}

	@Test
	public void waveThatNoEnemyFitsBuysAnEmptyList()
	{
		EnemyPool pool = new EnemyPool();
		// Wave 54's resources pass every enemy's upper rate bound of 400000.
		pool.wave[1] = 53;
		MobPools.updateSpawnPool(pool);
		assertEquals(54, pool.wave[1]);
		assertTrue(pool.waveList.isEmpty());
	}

	@Test
	public void resourceRateBoundsAreExclusive()
	{
		EnemyData enemy = new EnemyData();
		enemy.resRate = new int[] {10, 20};
		// Both ends are excluded: 10 and 20 fail, and 15 passes.
		assertFalse(enemy.checkResource(10));
		assertTrue(enemy.checkResource(15));
		assertFalse(enemy.checkResource(20));
	}
}
