/*
 * Keeps one static money balance and the rules that change or show it. Killing an AI whose id
 * matches 4 or 5 adds a fifth of its enemy resources. Turret swaps charge the price difference
 * between the two turret settings. Upgrade prices are shown relative to the current turret's
 * price.
 */
package com.selrator.td.proc;

import com.selrator.graphics.TextList;
import com.selrator.math.ID4;
import com.selrator.td.ai.AI;
import com.selrator.td.settings.Sett_EnemyData;
import com.selrator.td.settings.Sett_Turret;
import com.selrator.td.spawn.TurretData;

public class Money 
{
	public static class MoneyData
	{
		public static int money = 1000;
	}
	
	public static void loot(AI ai)
	{
		if(ai.id.isi(4) || ai.id.isi(5))
		{
			// Adding a float to the int truncates the sum, for example 1000 + 12 / 5f = 1002.4
			// gives 1002.
			MoneyData.money += Sett_EnemyData.get(ai.id).resources / 5f;			
		}
		
	}
	
	public static void clearPrices()
	{
		for(int i=0;i<TextList.TextData.turretPrices.length;i++)
		{
			TextList.TextData.turretPrices[i].text = "";			
		}		
	}
	
	public static void displayPrices(TurretData turret)
	{
		int len = turret.upgrades.size();
		for(int i=0;i<len;i++)
		{
			// Slot i shows upgrade i, so turretPrices needs at least as many entries as there are
			// upgrades.
			int price = Sett_Turret.get(turret.upgrades.get(i)).price - turret.price;
			TextList.TextData.turretPrices[i].text = "$"+price;
		}
	}
	
	public static int getUpgrPrice(TurretData turret, int index)
	{
		return Sett_Turret.get(turret.upgrades.get(index)).price - turret.price;
	}
	
	public static boolean purchaseTurret(AI turretRepl, ID4 newTurret)
	{
		// For example, replacing a 100 turret with a 300 one costs 200.
		int price = Sett_Turret.get(newTurret).price - Sett_Turret.get(turretRepl.id).price;
		boolean bool = false;
		// Exact money is enough. A negative price (cheaper replacement) adds money.
		if(price <= MoneyData.money)
		{
			MoneyData.money -= price;
			bool = true;
		}
		
		return bool;
		
	}

}
