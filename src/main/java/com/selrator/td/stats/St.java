/*
 * Holds one stat modifier: the ID4 of the stat it targets, a value added into slot type of that
 * stat's total array, and a tick count. On each timed update StatTools adds value to total[type]
 * while tick is non-zero and decrements positive ticks, so a tick of 3 acts on three updates
 * before removal and -1 never expires.
 */
package com.selrator.td.stats;

import com.selrator.math.ID4;

public class St
{
	// *********************************
	// ************* Data **************
	// *********************************
	
	/** ID of the stat this buff acts upon */
	public ID4 id = new ID4(-1);
	/** Value of the buff */
	public short value = 0;
	/** The slot we're acting upon (index into Stat.total) */
	public short type = 1;
	/** The duration of the buff, -1 is permanent */
	public short tick = -1;
	
	
	// *********************************
	// ********** Constructor **********
	// *********************************
	
	public St()
	{
	}
	
	/**
	 * Leaves id at ID4(-1); each int is cast to short, so values outside -32768 to 32767 wrap,
	 * e.g. 40000 becomes -25536.
	 */
	public St(int buff_, int buffType_, int buffTick_)
	{
		value = (short)buff_;
		type = (short)buffType_;
		tick = (short)buffTick_;
	}
	
	public St(int i_, int j_, int stat_, String name_, int buff_, int buffType_, int buffTick_)
	{
		id.set(i_, j_, stat_, 0, name_);
		value = (short)buff_;
		type = (short)buffType_;
		tick = (short)buffTick_;
	}
	
	/**
	 * Keeps the caller's ID4 object rather than copying it, so later changes to that ID4 show
	 * through this St.
	 */
	public St(ID4 id_, int buff_, int buffType_, int buffTick_)
	{
		id = id_; 
		value = (short)buff_;
		type = (short)buffType_;
		tick = (short)buffTick_;
	}
	
	public St(St sourceBuff)
	{
		set(sourceBuff);
	}
	
	public St copy()
	{
		return new St(this);
	}
	
	public St clear()
	{
		id.clear();
		value = 0;
		type = 1;
		tick = -1;
		
		return this;
	}
	
	public void set(St st)
	{
		id.set(st.id);
		value = st.value;
		type = st.type;
		tick = st.tick;
	}
	
	/**
	 * Copies only value and type; id and tick stay as they are.
	 */
	public void setVal(St st)
	{
		value = st.value;
		type = st.type;
	}
	
	/**
	 * Ignores tick, so the same buff at different remaining durations compares equal.
	 */
	public Boolean isVal(St st)
	{
		if (value == st.value
			&& type == st.type
			&& id.is(st.id))
			return true;
		else
			return false;
	}
	
	public String s()
	{
		return id.s() + ", buff: " + value + ", type: " + type + ", tick: " + tick;
	}
}
