/*
 * Groups St modifiers under one ID4 so they can be applied together; StatTools.applyEffect hands
 * each one to Stats.add, which stores its own copy. set clears this Effect and then deep-copies
 * every St from the source, so a copied Effect shares no St objects with the original.
 */
package com.selrator.td.stats;

import com.selrator.math.ID4;

import java.util.ArrayList;

public class Effect
{
	// ========================
	// ======== Data ==========
	// ========================
	
	/** ID */
	public ID4 id = new ID4(-1);
	/** List of stat effects */
	public ArrayList<St> effects = new ArrayList<St>();
	
	// ========================
	// ==== Constructors ======
	// ========================
	
	public Effect()
	{
	}
	public Effect(Effect source)
	{
		set(source);
	}
	
	public Effect copy()
	{
		return new Effect(this);
	}
	public void set(Effect source)
	{
		// Assign id
		id.set(source.id);
		// Clear effects
		effects.clear();
		// Assign effects
		int len = source.effects.size();
		for (int i = 0; i < len; i++)
			effects.add(source.effects.get(i).copy());
	}
	
	public String s()
	{
		String str = "Effect: "+id.s();
		int len = effects.size();
		for (int i = 0; i < len; i++)
			str += "| " + effects.get(i).s();
		return str;
	}
	
	public St get(int i)
	{
		return effects.get(i);
	}
	public int size()
	{
		return effects.size();
	}
	/**
	 * Stores the given St itself, not a copy, so later edits to it show here.
	 */
	public void add(St st)
	{
		effects.add(st);
	}
}
