package com.selrator.td.stats;

import com.selrator.math.ID4;

/**
 * Slot 0 of total holds the computed result; slots 1-4 are the inputs buffs add to.
 */
public class Stat
{
	// *********************************
	// ************* Data **************
	// *********************************
	
	/** ID */
	public ID4 id = new ID4(-1);
	/** base values [0]=result, [1]=buff, [2]=debuff, [3]=resist, [4]=misc */
	public short[] base = new short[5];
	/** total values [0]=result, [1]=buff, [2]=debuff, [3]=resist, [4]=misc */
	public short[] total = new short[5];
	/** math variant used by StatTools to compute the result */
	public int math = 0;
	
	
	// *********************************
	// ********** Constructor **********
	// *********************************
	
	public Stat()
	{
	}
	
	public Stat(int statI, int statJ, String name)
	{
		id.set(statI, statJ, 0, 0, name);
		math = 0;
	}
	
	public Stat(ID4 idIn)
	{
		id.set(idIn);
	}
	
	public Stat(Stat source)
	{
		set(source);
	}
	
	public Stat copy()
	{
		return new Stat(this);
	}

	
	/** Resets the buff, debuff, resist and misc totals to their base values */
	public void clearTotal()
	{
		// total[0] is left alone here; StatTools.totalStat writes it after the buffs are added.
		total[1] = base[1];
		total[2] = base[2];
		total[3] = base[3];
		total[4] = base[4];
	}
	
	public void set(Stat stat)
	{
		id.set(stat.id);
		base[0] = stat.base[0];
		base[1] = stat.base[1];
		base[2] = stat.base[2];
		base[3] = stat.base[3];
		base[4] = stat.base[4];
		// Totals come from the copied base, not from the source's totals; total[0] keeps its old
		// value, 0 for a new Stat.
		clearTotal();
		math = stat.math;
	}
	
	public void buff(short value, int type)
	{
		// type indexes total directly and must be 0-4; the short sum wraps on overflow.
		total[type] += value;
	}
	public void setBase(short value, int type)
	{
		// clearTotal never copies base[0] into total.
		base[type] = value;
	}
	public short x()
	{
		return total[0];
	}
	public short buff()
	{
		return total[1];
	}
	public short debuff()
	{
		return total[2];
	}
	public short resist()
	{
		return total[3];
	}
	public short misc1()
	{
		return total[4];
	}
	
	public String s()
	{
		return "Stat: "+id.s()+" | math: "+math
		        +" | base: "+base[0]+","+base[1]+","+base[2]+","+base[3]+","+base[4]
		        +" | total: "+total[0]+","+total[1]+","+total[2]+","+total[3]+","+total[4]
		        ;
	}
}
