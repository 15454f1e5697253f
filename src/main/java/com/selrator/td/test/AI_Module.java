/*
 * Plain holder of a module's IDs, launcher and ammo types and St list; the constructor marks each
 * as -1 or empty.
 */
package com.selrator.td.test;

import com.selrator.math.ID4;
import com.selrator.td.stats.St;

import java.util.ArrayList;

public class AI_Module
{
	public ID4 id;
	public int launcherType;
	public int ammoType;
	public ID4 ammoTypeID;
	public ArrayList<St> stats;
	
	public AI_Module()
	{
		id = new ID4(-1);
		launcherType = -1;
		ammoType = -1;
		ammoTypeID = new ID4(-1);
		stats = new ArrayList<St>();
	}
}
