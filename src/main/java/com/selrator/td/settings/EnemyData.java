/*
 * Holds the rules that decide whether an enemy entry may be used, given a resource rate and a set
 * of active types.
 */
package com.selrator.td.settings;

import com.selrator.math.ID4;

public class EnemyData 
{
	//Which are we talking about:
	public boolean[] type = new boolean[5];
	public ID4 id;
	
	//Resources
	public int[] resRate;
	public short resources;
	
	//Price + Delay to build
	public short buildNum;
	public float delay = 1;
	
	public boolean checkResource(float activeRate)
	{
		// Both bounds are exclusive, so a rate equal to either bound fails.
		return (resRate[0] < activeRate && resRate[1] > activeRate);
	}
	
	public boolean checkType(boolean[] activeTypes)
	{
		// Each type this entry requires must also be active; unflagged types are ignored.
		return ((!type[0] || activeTypes[0]) &&
				(!type[1] || activeTypes[1]) &&
				(!type[2] || activeTypes[2]) &&
				(!type[3] || activeTypes[3]) &&
				(!type[4] || activeTypes[4]));		
	}
	
	
}
