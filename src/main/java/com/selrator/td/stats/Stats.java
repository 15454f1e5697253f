package com.selrator.td.stats;

import com.selrator.math.Array2D;
import com.selrator.math.ID4;
import com.selrator.td.proc.Tick2;

import java.util.ArrayList;

/**
 * Stats sit in a grid by category i and slot j, next to the active buff list;
 * StatTools.updateStats recomputes them when tick fires.
 */
public class Stats
{
	// ********************************
	// ************* Data *************
	// ********************************
	
	/** ID */
	public ID4 id = new ID4();
	/** Stats indexed by category i (such as phy, vit, etc) and stat j */
	public Array2D<Stat> data = new Array2D<Stat>();
	/** Update timer */
	public Tick2 tick = new Tick2(100, -1);
	/** Buff effects list */
	public ArrayList<St> buffList = new ArrayList<St>();
	
	
	// *********************************
	// ********** Constructor **********
	// *********************************
	
	public Stats()
	{
		// Every new Stats gets the fixed slot set; speed and agility use math 1, the rest math 0.
		// The copy constructor skips this and takes its slots from the source.
		init();
	}
	public Stats(Stats source)
	{
		set(source);
	}
	
	/**
	 * The copy's buffList starts empty, since set leaves buffList as it is.
	 */
	public Stats copy()
	{
		return new Stats(this);
	}
	
	/** Init the stat slots */
	public Stats init()
	{
		set(1, 1, "Physics: Speed");
		get(1, 1).math = 1;
		set(1, 2, "Physics: Agility");
		get(1, 2).math = 1;
		// Vital
		set(2, 1, "Vitals: Health");
		set(2, 2, "Vitals: Shield");
		set(2, 3, "Vitals: Energy");
		set(2, 4, "Vitals: Mana");
		// Weapon
		set(8, 1, "Weapon: Damage");
		set(8, 2, "Weapon: Range");
		set(8, 3, "Weapon: Area of Effect");
		set(8, 4, "Weapon: Rate of Fire");
		set(8, 5, "Weapon: Damage Over Time");
		// Damage
		set(9, 1, "Damage: Physical");
		set(9, 2, "Damage: Fire");
		set(9, 3, "Damage: Ice");
		set(9, 4, "Damage: Electric");
		set(9, 5, "Damage: Dark Energy");
		
		return this;
	}
	
	public void set(Stats source)
	{
		// data is cleared and rebuilt; null cells in the source are skipped, so they stay empty
		// here too.
		id.set(source.id);
		// Clear data
		data.clear();
		// Set data
		int len = source.data.size();
		for (int i = 0; i < len; i++)
		{
			int len2 = source.data.size(i);
			for (int j = 0; j < len2; j++)
			{
				Stat stat = source.data.get(i, j);
				if (stat != null)
					data.set(stat.copy(), i, j);
			}
		}
		tick.set(source.tick);
		
		//buffList not touched
	}
	
	public Stat get(int i, int j)
	{
		return data.get(i, j);
	}
	public Stat get(ID4 id)
	{
		return data.get(id);
	}
	public void add(St st)
	{
		// a copy of the buff is stored
		buffList.add(st.copy());
	}
	/** Simple shortcut for setting a stat (based on the ID value) */
	public void set(Stat stat)
	{
		// The cell comes from the stat's id i and j and replaces whatever is there; a copy is
		// stored, so later changes to the argument do not reach it.
		data.set(stat.copy(), stat.id.i(), stat.id.j());
	}
	/** Simple shortcut for setting a stat (based on the IDs i and j) NOTE: Will delete stat data if it exists! */
	public void set(ID4 id)
	{
		set(new Stat(id));
	}
	
	/** Simple shortcut for setting a stat (based on i, j and name) */
	public void set(int i, int j, String name)
	{
		set(new Stat(i, j, name));
	}
	/**
	 * buff is the slot index 0-4 into the stat's base array.
	 */
	public void setBase(int stat_i, int stat_j, short input, int buff)
	{
		get(stat_i, stat_j).setBase(input, buff);
	}
	
	// ==========================================
	// ============ Sub-Stat Shortcut ===========
	// ==========================================
	
	// ....................................
	// ........... Physics ...............
	// ....................................
	public Stat phySpeed()
	{
		// These shortcuts read the cells filled by init; keep the pairs in step with it.
		return data.get(1.0, 1.0);
	}
	public Stat phyAgility()
	{
		return data.get(1.0, 2.0);
	}
	
	// ....................................
	// ........... Vitals .................
	// ....................................
	public Stat vitHealth()
	{
		return data.get(2.0, 1.0);
	}
	public Stat vitShield()
	{
		return data.get(2.0, 2.0);
	}
	public Stat vitEnergy()
	{
		return data.get(2.0, 3.0);
	}
	public Stat vitMana()
	{
		return data.get(2.0, 4.0);
	}
	
	// ....................................
	// ............ Weapon ................
	// ....................................
	public Stat wepDamage()
	{
		return data.get(8.0, 1.0);
	}
	public Stat wepRange()
	{
		return data.get(8.0, 2.0);
	}
	public Stat wepAOE()
	{
		return data.get(8.0, 3.0);
	}
	public Stat wepROF()
	{
		return data.get(8.0, 4.0);
	}
	public Stat wepDOT()
	{
		return data.get(8.0, 5.0);
	}
	
	// ....................................
	// ............ Damage ................
	// ....................................
	public Stat dmgPhys()
	{
		return data.get(9.0, 1.0);
	}
	public Stat dmgFire()
	{
		return data.get(9.0, 2.0);
	}
	public Stat dmgIce()
	{
		return data.get(9.0, 3.0);
	}
	public Stat dmgElect()
	{
		return data.get(9.0, 4.0);
	}
	public Stat dmgDark()
	{
		return data.get(9.0, 5.0);
	}
}
