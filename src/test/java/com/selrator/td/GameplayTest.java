/*
 * Drives the shared game through whole scenarios on its render thread. It forces a wave change and
 * watches the pool pay for and spawn it. It also floods the path and lets a tank drive, builds a
 * tower beside an enemy, and kills an enemy to see its health bar and loot. The window and its
 * state are shared by every test, so each scenario puts back what it changes, such as the pool's
 * wave total or the built tower.
 */
package com.selrator.td;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.Grid;
import com.selrator.math.ID4;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Actors;
import com.selrator.td.proc.AINav;
import com.selrator.td.proc.AITurret;
import com.selrator.td.proc.GridTools;
import com.selrator.td.proc.Money;
import com.selrator.td.settings.AISett;
import com.selrator.td.settings.Sett_EnemyData;
import com.selrator.td.spawn.EnemyPool;
import com.selrator.td.spawn.MobPools;
import com.selrator.td.test.BarData;

/** Jobs 4, 5, 8 and 9 in the running game: waves, navigation, towers fighting, death and loot. */
public class GameplayTest
{
	@Before
	public void openGame()
	{
		GameWindow.open();
	}

	/** An enemy as MobPools.attemptSpawn makes one, on the given tile. */
	private static AI enemy(int id, int x, int y)
	{
		// The AI is built at the tile's world position and added to Actors, where the loop then
		// finds it in row 4.0.
		AI ai = AISett.newAI(new ID4(4, 1, id), GridTools.tilePos(x, y));
		Actors.add(ai);
		return ai;
	}

	@Test
	public void nextWaveListIsBoughtAndSpawnedAfterTheWaveDelay()
	{
		GameWindow.run(() -> {
			EnemyPool pool = MobPools.pools.get(0);
			// wave[1] is the current wave and wave[2] the total. The total is restored at the end
			// of the test.
			int wave = pool.wave[1], total = pool.wave[2];
			float left = pool.resources[0];
			// The next wave is the pool's last, whose list spawns too.
			pool.wave[2] = wave + 1;
			// The current list is used up, so the next check starts the next wave.
			pool.waveListI = pool.waveList.size();
			// Each frame is one game-loop pass, and 100 passes bound the wait for the pool to move
			// to the next wave.
			for (int i = 0; i < 100 && pool.wave[1] == wave; i++)
				GameWindow.frames(1);
			assertEquals(wave + 1, pool.wave[1]);

			float cost = 0;
			for (ID4 id : pool.waveList)
				cost += Sett_EnemyData.get(id).resources;
			assertTrue(cost > 0);
			// The balance after buying is what was left, plus the new wave's resources[1], minus
			// the summed cost of the list. For example, 5 left, 100 added and a list costing 90
			// leave 15.
			assertEquals(left + pool.resources[1] - cost, pool.resources[0], 0.01);

			int enemies = Actors.size(4.0);
			// The first spawn waits out the wave delay, so up to 3000 passes are allowed for the
			// enemy row to grow.
			for (int i = 0; i < 3000 && Actors.size(4.0) == enemies; i++)
				GameWindow.frames(1);
			// Exactly one list entry has been spawned so far, and it is the newest actor in row
			// 4.0.
			assertEquals(1, pool.waveListI);
			List<AI> row = Actors.get(4.0);
			assertTrue(row.get(row.size() - 1).id.isIJK(pool.waveList.get(0)));
			pool.wave[2] = total;
			return null;
		});
	}

	@Test
	public void pathFloodsFromTheExitAndTanksDriveTowardIt()
	{
		GameWindow.run(() -> {
			AINav.pathUpdate(true);
			assertEquals(0, (int) Actors.get(3.0, GridTools.grid2index(12, 4)).tile.exitDist);
			assertEquals(1, (int) Actors.get(3.0, GridTools.grid2index(11, 4)).tile.exitDist);
			assertTrue(Actors.get(3.0, GridTools.grid2index(0, 3)).tile.exitDist > 0);

			Vector2 exit = GridTools.tilePos(12, 4);
			AI tank = enemy(1, 0, 3);
			// Distance is measured from the body, which physics moves, not from the tile the tank
			// started on.
			float start = tank.body.getPosition().dst(exit);
			GameWindow.frames(300);
			assertTrue(tank.body.getPosition().dst(exit) < start - 1);
			return null;
		});
	}

	@Test
	public void towerBesideThePathShootsAnEnemyInRange()
	{
		GameWindow.run(() -> {
			// Enemies already on the board could be nearer to the tower than the test's own.
			for (AI ai : Actors.get(4.0))
				Actors.disposeAI(ai);
			GameWindow.frames(1);
			Grid site = new Grid(5, 5);
			// The tower goes on tile (5, 5), two rows from the enemy placed at (5, 3). null means
			// no old tower is being replaced.
			AITurret.swapTower(null, site, new ID4(3, 1, 1));
			AI tower = Actors.get(3.0, GridTools.grid2index(site));
			AI car = enemy(1, 5, 3);
			float health = car.status.health;

			boolean fired = false;
			// Bullets may die before the loop ends, so every pass looks in row 6.0 for an id of
			// (6, 1, 1). That is the spawn id the (3, 1, 1) launcher row gives.
			for (int i = 0; i < 180; i++)
			{
				GameWindow.frames(1);
				for (AI ai : Actors.get(6.0))
					fired |= ai.id.is(6, 1, 1);
			}
			// The tower's first brain routine holds the target it chose.
			assertSame(car, tower.brain.get(0).target);
			assertTrue(fired);
			assertTrue(car.status.health < health);

			// The tower goes, so that it kills nothing in the other tests.
			AITurret.swapTower(tower, null, new ID4(3, 0, 0));
			return null;
		});
	}

	@Test
	public void deadEnemyLeavesAndPaysItsLootWhileTheLivingGetHealthBars() throws Exception
	{
		// The static barList of the nested StatusGFX$Data class is reached by reflection and made
		// accessible. It is read with a null receiver.
		Field bars = Class.forName("com.selrator.td.test.StatusGFX$Data").getDeclaredField("barList");
		bars.setAccessible(true);
		GameWindow.run(() -> {
			AI car = enemy(1, 6, 6);
			GameWindow.frames(1);
			boolean barred = false;
			for (BarData bar : (List<BarData>) bars.get(null))
				barred |= bar.pos.equals(car.body.getPosition());
			assertTrue(barred);

			int money = Money.MoneyData.money;
			// Health below zero is enough for the next pass to remove the enemy and pay its loot.
			car.status.health = -1;
			GameWindow.frames(1);
			assertFalse(Actors.get(4.0).contains(car));
			// The (4, 1, 1) enemy has 30 resources, and loot pays a fifth of that, 6.
			assertEquals(money + 30 / 5, Money.MoneyData.money);
			return null;
		});
	}
}
