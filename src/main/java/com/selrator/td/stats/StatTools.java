package com.selrator.td.stats;

import com.selrator.td.proc.Log;

public class StatTools
{
	// *************************************
	// ********** Effect Functions *********
	// *************************************
	
	/** Apply an Effect */
	public static void applyEffect(Stats stats, Effect effect)
	{
		// A null effect adds nothing.
		if (effect == null)
			return;
		else
		{
			int len = effect.size();
			// Stats.add stores copies, so the effect's own buffs keep their tick.
			for (int i = 0; i < len; i++)
				stats.add(effect.get(i));
		}
	}

	
	// *****************************
	// ********** Stats  ***********
	// *****************************
	
	// ........................
	// ....... Controller .....
	// ........................
	
	public static void updateStats(Stats stats)
	{
		// Runs only when the timer fires. Totals must be reset before buffs are added, and buffs
		// added before the result is computed, or buffs would pile up across updates.
		if (stats != null
			&& stats.tick.run())
		{
			clearAllTotals(stats); // reset all totals to their base values
			applyBuffList(stats);
			totalStats(stats);
		}
	}
	
	
	// ........................
	// ...... Sub-Methods .....
	// ........................
	
	/** Resets all totals to their base values */
	private static void clearAllTotals(Stats stats)
	{
		for (int i = 0; i < stats.data.size(); i++)
		{
			for (int j = 0; j < stats.data.size(i); j++)
			{
				Stat stat = stats.get(i, j);
				if (stat != null)
					stat.clearTotal();
			}
		}
	}
	
	private static void applyBuffList(Stats stats)
	{
		for (int i = 0; i < stats.buffList.size(); i++)
		{
			St st = stats.buffList.get(i);
			// A buff with tick 3 is applied on three updates and removed on the fourth; tick -1 is
			// never counted down.
			if (st.tick != 0
				&& st != null)
				stats.data.get(st.id).buff(st.value, st.type); // if the buff is still active, add it to the right stat!
			else
			{
				// Removal shifts later entries down, so i steps back to visit the one moved into
				// this slot.
				stats.buffList.remove(i);
				i--;
			}
			if (st.tick > 0) // (tick -1 is a permanent buff)
				st.tick--;
		}
	}
	
	private static void totalStats(Stats stats)
	{
		for (int i = 0; i < stats.data.size(); i++)
		{
			for (int j = 0; j < stats.data.size(i); j++)
			{
				Stat stat = stats.get(i, j);
				if (stat != null)
					totalStat(stat);
			}
		}
	}
	
	/** Find the value of a stat based on buffs, debuffs, and resist */
	public static void totalStat(Stat stat)
	{
		// Block negative buffs/debuffs/resist
	    if (stat.total[1] < 0)
	        stat.total[1] = 0;
	    if (stat.total[2] < 0)
	        stat.total[2] = 0;
	    if (stat.total[3] < 0)
	        stat.total[3] = 0;
	    
		// Unknown math values fall back to math0 and are logged.
		switch (stat.math)
		{
			case 0: stat.total[0] = StatTools.math0(stat); break;
			case 1: stat.total[0] = StatTools.math1(stat); break;
			default: stat.total[0] = StatTools.math0(stat);
			{
				Log.p("Error: invalid stat.math : "+stat.math+" | on stat.id : "+stat.id.s());
			} break;
		}
	}
	
	/** Returns 1 - (in/10)/(in/10 + 1), falling from 1 towards 0 as in grows */
	private static double falloff0(double in)
	{
		// in 0 gives 1, in 10 gives 0.5, in 30 gives 0.25.
		return 1-(in/10)/((in/10)+1);
	}
	
	/**
	 * buff 100, debuff 40, resist 10: 100 - 40 * 0.5 = 80. The cast drops any fraction.
	 */
	private static short math0(Stat stat)
	{
		// Buff minus the debuff reduced by resist
		return (short)(stat.buff() - ((stat.debuff())*falloff0(stat.resist())));
	}
	
	/**
	 * buff 100, debuff 20, resist 10: debuff becomes 20 * 0.5 = 10, falloff0(10) = 0.5, result 50.
	 */
	private static short math1(Stat stat)
	{
		// Buff scaled down by the debuff, which is itself reduced by resist
		return (short)((stat.buff()) * (falloff0(stat.debuff()*falloff0(stat.resist()))));
	}
	
	
	
	// ************************************
	// ****** Debugging Functions *********
	// ************************************
	
	public static void logBuffList(Stats stats)
	{
		// Logs one line per buff in list order.
		String str = "";
		for (int i = 0; i < stats.buffList.size(); i++)
		{
			str += stats.buffList.get(i).s()+"\n";
		}
		Log.p(str);
	}
}
