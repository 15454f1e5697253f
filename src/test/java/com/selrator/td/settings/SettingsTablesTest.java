/*
 * Loads every Sett_* table once, then checks that each one parsed all rows of its text and put
 * each column in the right field, using known rows as fixed points. The row counter reads the same
 * text the tables parse. A row the parser skips or merges therefore shows up as a count mismatch,
 * not as a failed lookup elsewhere.
 */
package com.selrator.td.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import com.selrator.math.ID4;
import com.selrator.td.ai.AI_BodyDef;
import com.selrator.td.ai.AI_Brain;
import com.selrator.td.ai.AI_Def;
import com.selrator.td.ai.AI_Weapon;
import com.selrator.td.spawn.Launcher;
import com.selrator.td.spawn.TurretData;
import com.selrator.td.stats.St;
import com.selrator.td.stats.Stats;

/** The Sett_* text tables load every row, each field from its own column. */
public class SettingsTablesTest
{
	@BeforeClass
	public static void load()
	{
		// Each table loads once for the whole class, and the tests only read from them.
		Sett_AIDef.init();
		Sett_BodyDef.init();
		Sett_Brains.init();
		Sett_Spawns.init();
		Sett_Stats.init();
		Sett_Turret.init();
		Sett_Weapon.init();
		Sett_EnemyData.init();
	}

	/** The number of distinct ids that a table's rows start with; a later row with an id replaces an earlier one. */
	private static int rows(String table)
	{
		Set<String> ids = new HashSet<String>();
		// Rows are separated by @.
		for (String row : table.split("@"))
		{
			// Whitespace is removed before the id is cut off at the first colon. For example, " 3,
			// 1, 1 : x" yields the parts 3, 1 and 1.
			String[] id = row.replaceAll("\\s", "").split(":")[0].split(",");
			// Pieces with fewer than three comma parts, such as text before the first @, are not
			// counted as rows.
			if (id.length >= 3)
				ids.add(id[0] + "," + id[1] + "," + id[2]);
		}
		return ids.size();
	}

	private static void assertId(int i, int j, int k, ID4 id)
	{
		assertTrue(id.s(), id.is(i, j, k));
	}

	@Test
	public void everyRowIsStoredUnderItsId()
	{
		// Each table must hold exactly one entry per distinct id in its text.
		assertEquals(rows(Sett_AIDef.dataS), Sett_AIDef.data.toArrayList().size());
		assertEquals(rows(Sett_BodyDef.dataS), Sett_BodyDef.data.toArrayList().size());
		assertEquals(rows(Sett_Brains.dataS), Sett_Brains.data.toArrayList().size());
		assertEquals(rows(Sett_Spawns.dataS), Sett_Spawns.data.toArrayList().size());
		assertEquals(rows(Sett_Stats.dataS), Sett_Stats.data.toArrayList().size());
		assertEquals(rows(Sett_Turret.dataS), Sett_Turret.data.toArrayList().size());
		// The weapon table's text is held in dataSWeapon, not dataS.
		assertEquals(rows(Sett_Weapon.dataSWeapon), Sett_Weapon.data.toArrayList().size());
		assertEquals(rows(Sett_EnemyData.dataS), Sett_EnemyData.data.toArrayList().size());
		// The name comes from the row as well as the number parts of the id.
		assertEquals("T_Cannon3", Sett_AIDef.get(new ID4(3, 2, 3)).id.name);
	}

	@Test
	public void aiDefinitionsReadTheirColumnsInOrder()
	{
		AI_Def gun = Sett_AIDef.get(new ID4(3, 1, 1));
		assertId(3, 0, 0, gun.id_stats);
		assertId(3, 2, 0, gun.id_body);
		// The gun's deathTick is -1, while the missile's below is 1000.
		assertEquals(-1, gun.deathTick);
		assertId(3, 1, 1, gun.id_sprite);
		// Unused id columns read as -1, which is checked through isi.
		assertTrue(gun.id_sprite2.isi(-1));
		assertId(2, 1, 1, gun.id_visbase);
		assertId(3, 1, 1, gun.id_weapon);
		assertEquals(List.of(4, 5), gun.targetTypes);
		assertId(3, 0, 0, gun.id_brain);
		// visOptions holds five flags, and only the first is set for this row.
		assertTrue(Arrays.equals(new boolean[] {true, false, false, false, false}, gun.visOptions));
		assertEquals(1, gun.rank);

		AI_Def missile = Sett_AIDef.get(new ID4(6, 2, 1));
		assertEquals(1000, missile.deathTick);
		assertTrue(missile.spawnDeath.isi(-1));
		assertId(8, 2, 1, missile.spawnBirth);
		// size is read as two floats, width then height.
		assertEquals(0.2f, missile.size.x, 0);
		assertEquals(0.4f, missile.size.y, 0);
		// A row with no target types gets an empty list, not null.
		assertTrue(missile.targetTypes.isEmpty());
	}

	@Test
	public void bodiesReadTheirColumnsAndCollisionOptionsInOrder()
	{
		AI_BodyDef missile = Sett_BodyDef.get(new ID4(6, 2, 0));
		// Columns are read in order: drag, angular drag, body type, density, shape, category,
		// group and then the collision types.
		assertEquals(1.2f, missile.drag, 0);
		assertEquals(5f, missile.dragR, 0);
		assertEquals(0, missile.bodyType);
		assertEquals(1f, missile.density, 0);
		assertEquals(3, (int) missile.shape);
		assertEquals(6, missile.collCategory);
		// Every missile body therefore shares group -6, which under Box2D's rule stops two of them
		// colliding.
		assertEquals(-6, missile.collGroup);
		assertEquals(List.of(4, 5), missile.collTypes);
		assertFalse(missile.isJointBG);
		assertTrue(missile.isSensor);
		// By index: explode on contact, apply the effect, die on contact, explode on death.
		assertTrue(Arrays.equals(new boolean[] {true, false, true, true}, missile.collOptions));

		// The joint flag is set on (3, 2, 0), the body the gun row names in its id_body.
		assertTrue(Sett_BodyDef.get(new ID4(3, 2, 0)).isJointBG);
	}

	@Test
	public void brainsHoldTheirRoutinesWithTicks()
	{
		AI_Brain tank = Sett_Brains.get(new ID4(4, 0, 0));
		// The tank brain has two routines, each with its own tick period in milliseconds.
		assertEquals(2, (int) tank.size());
		assertId(4, 1, 0, tank.get(0).id);
		assertEquals(60, tank.get(0).tick.ms);
		assertId(2, 0, 0, tank.get(1).id);
		assertEquals(34, tank.get(1).tick.ms);
		// A brain row with no routines gives an empty brain rather than none.
		assertEquals(0, (int) Sett_Brains.get(new ID4(6, 0, 0)).size());
	}

	@Test
	public void launchersReadTheirColumnsInOrder()
	{
		Launcher gun = Sett_Spawns.getLauncher(new ID4(3, 1, 1));
		// The (3, 1, 1) launcher spawns (6, 1, 1), the bullet id GameplayTest looks for.
		assertId(6, 1, 1, gun.spawnID);
		assertEquals(500, gun.rateOfFire);
		// This launcher's maxSpawns is -1, while the one for (8, 2, 9) below has 1.
		assertEquals(-1, gun.maxSpawns);
		assertEquals(2, gun.deleteType);
		assertEquals(0.5, gun.spawnOffset.y, 1e-9);
		assertEquals(0.12f, gun.spread, 1e-6);
		assertEquals(2, gun.spawnNum);
		assertEquals(8, gun.vel.x, 1e-9);
		assertEquals(0.5, gun.vel.y, 1e-9);
		assertEquals(0, gun.accuracy, 0);
		assertEquals(1, gun.copyEFF2);
		// options holds four flags, and the fourth is off for this row.
		assertTrue(Arrays.equals(new boolean[] {true, true, true, false}, gun.options));
		assertEquals(0.8f, gun.scale, 1e-6);
		assertEquals(300, gun.deathMS);

		Launcher snow = Sett_Spawns.getLauncher(new ID4(8, 2, 9));
		// velRand is read as its own vector, separate from vel.
		assertEquals(0.35, snow.velRand.y, 1e-9);
		assertEquals(1, snow.maxSpawns);
	}

	@Test
	public void statsFillTheirSlotsInOrder()
	{
		Stats hover = Sett_Stats.get(new ID4(4, 2, 2));
		// base holds one value per slot, filled in column order: this stat has 50 in slot 1 and 40
		// in slot 3.
		assertEquals(50, hover.phySpeed().base[1]);
		assertEquals(40, hover.phySpeed().base[3]);
		assertEquals(25, hover.phyAgility().base[1]);
		assertEquals(80, hover.vitHealth().base[4]);

		Stats arrow = Sett_Stats.get(new ID4(3, 7, 0));
		assertEquals(10, arrow.wepDamage().base[1]);
		assertEquals(16, arrow.wepRange().base[1]);
		assertEquals(10, arrow.wepROF().base[1]);
		// math selects how StatTools combines the stat, as StatToolsTest shows for math 0 and 1.
		assertEquals(1, arrow.phySpeed().math);
	}

	@Test
	public void teslaAndSlowTowersEachGetTheirOwnStats()
	{
		// (3, 6, 1) and (3, 3, 1) reach different stats rows through id_stats, with ranges 4 and
		// 5.
		assertEquals(4, Sett_Stats.get(Sett_AIDef.get(new ID4(3, 6, 1)).id_stats).wepRange().base[1]);
		assertEquals(5, Sett_Stats.get(Sett_AIDef.get(new ID4(3, 3, 1)).id_stats).wepRange().base[1]);
	}

	@Test
	public void turretsHoldTheirPricesAndUpgrades()
	{
		TurretData blank = Sett_Turret.get(new ID4(3, 0, 0));
		// The blank tile costs 0, which is why selling a tower in MoneyTest refunds its full
		// price.
		assertEquals(0, blank.price);
		// Upgrades keep their row order, and the blank tile lists four towers to build.
		assertEquals(4, blank.upgrades.size());
		assertId(3, 1, 0, blank.upgrades.get(0));
		assertId(3, 3, 1, blank.upgrades.get(3));

		TurretData gun2 = Sett_Turret.get(new ID4(3, 1, 2));
		assertEquals(70, gun2.price);
		assertEquals(2, gun2.upgrades.size());
		assertId(3, 1, 3, gun2.upgrades.get(1));
		// A tile with no upgrades gets an empty list.
		assertTrue(Sett_Turret.get(new ID4(3, 0, 1)).upgrades.isEmpty());
	}

	@Test
	public void weaponsReadTheirColumnsAndEffects()
	{
		AI_Weapon missile = Sett_Weapon.get(new ID4(3, 2, 1));
		assertId(3, 2, 1, missile.wpnVisID);
		// Id columns that are unused hold -1, checked through isi.
		assertTrue(missile.wpnAuraID.isi(-1));
		assertId(8, 2, 2, missile.explVisID);
		assertId(3, 9, 1, missile.explAuraID);
		assertTrue(missile.effectSpwnID.isi(-1));
		assertEquals(1.3f, missile.explSize.x, 1e-6);
		assertEquals(1, missile.effect.size());
		St hit = missile.effect.get(0);
		assertId(2, 1, 0, hit.id);
		assertEquals(80, hit.value);
		// Each effect is an St carrying an id, a value, a type and a tick.
		assertEquals(2, hit.type);
		assertEquals(1, hit.tick);

		// Unlike the missile, the (3, 6, 1) weapon has a spawn id set.
		assertId(8, 3, 3, Sett_Weapon.get(new ID4(3, 6, 1)).effectSpwnID);
	}

	@Test
	public void enemiesReadTheirColumnsInOrder()
	{
		EnemyData car = Sett_EnemyData.get(new ID4(4, 1, 1));
		assertEquals(30, car.resources);
		// resRate holds the two bounds that a pool's wave resources must fall strictly between for
		// it to buy this enemy, as MobPoolsTest checks.
		assertArrayEquals(new int[] {0, 200000}, car.resRate);
		assertEquals(6, car.buildNum);
		assertEquals(1f, car.delay, 0);
		// The car sets none of its five type flags.
		assertTrue(Arrays.equals(new boolean[5], car.type));

		EnemyData burrower = Sett_EnemyData.get(new ID4(4, 2, 4));
		assertEquals(400, burrower.resources);
		assertArrayEquals(new int[] {4500, 400000}, burrower.resRate);
		assertEquals(2, burrower.buildNum);
		// The burrower's window starts at 4500 rather than 0, and it sets its first type flag.
		assertTrue(burrower.type[0]);
	}
}
