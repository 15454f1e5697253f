/*
 * Loads the enemy and turret tables and checks Money's two rules on the static balance. Loot adds
 * a fifth of an enemy's resources, rounded down. A tower purchase charges the price difference
 * between the old tower and the new one.
 */
package com.selrator.td.proc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.selrator.math.ID4;
import com.selrator.td.ai.AI;
import com.selrator.td.settings.Sett_EnemyData;
import com.selrator.td.settings.Sett_Turret;

/** Loot for killed enemies, and what a tower costs. */
public class MoneyTest
{
	@BeforeClass
	public static void load()
	{
		Sett_EnemyData.init();
		Sett_Turret.init();
	}

	private static AI ai(int i, int j, int k)
	{
		AI ai = new AI();
		ai.id.set(i, j, k, 7, "");
		return ai;
	}

	@Test
	public void onlyEnemiesPayAFifthOfTheirCostRoundedDown()
	{
		// The balance is static and shared, so each test sets it before using it.
		Money.MoneyData.money = 0;
		Money.loot(ai(4, 1, 1));
		assertEquals(30 / 5, Money.MoneyData.money);
		Money.loot(ai(4, 1, 2));
		// 30 / 5 = 6 from the first enemy plus 80 / 5 = 16 from the second makes 22.
		assertEquals(6 + 80 / 5, Money.MoneyData.money);
		Money.loot(ai(3, 1, 1));
		// An id that does not start with 4 pays no loot, so the total stays at 22.
		assertEquals(22, Money.MoneyData.money);
	}

	@Test
	public void purchaseNeedsThePriceDifference()
	{
		AI gun = ai(3, 1, 1);
		Money.MoneyData.money = 39;
		// Going from the 30 tower to the 70 tower costs 40, so 39 is refused and the balance is
		// left untouched.
		assertFalse(Money.purchaseTurret(gun, new ID4(3, 1, 2)));
		assertEquals(39, Money.MoneyData.money);

		Money.MoneyData.money = 40;
		assertTrue(Money.purchaseTurret(gun, new ID4(3, 1, 2)));
		assertEquals(0, Money.MoneyData.money);

		// Selling is a purchase of the blank tile at a negative price.
		assertTrue(Money.purchaseTurret(gun, new ID4(3, 0, 0)));
		// The blank tile costs 0, and 0 - 30 refunds the 30 the gun cost.
		assertEquals(30, Money.MoneyData.money);
	}
}
