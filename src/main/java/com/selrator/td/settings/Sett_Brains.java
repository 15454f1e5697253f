/*
 * Keeps AI brain templates in a static table keyed by ID4, filled by init from the built-in record
 * string; get returns a copy of a stored template, so init must run before the first lookup.
 */
package com.selrator.td.settings;

import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XS;
import com.selrator.td.ai.AI_Brain;

public class Sett_Brains {
	//	Brain settings and loading functions
	public static Array3D<AI_Brain>		data	= new Array3D<AI_Brain>();

	public static String	dataS	=
			"0,0,0,0,Empty!\t\t"	+	":_\t\t\t\t\t\t\t\t\t"	+	"@"	//ALWAYS FIRST ZERO TYPE
			
			+	"3,0,0,0,Turret_Std\t"	+	":3,0,50,\t2,0,34\t\t\t\t\t"	+	"@"
			+	"3,1,0,0,Turret_Std\t"	+	":3,1,50,\t2,0,34\t\t\t\t\t"	+	"@"
			+	"3,2,0,0,Turret_Std\t"	+	":3,2,50,\t2,0,34\t\t\t\t\t"	+	"@"
			+	"3,3,0,0,Turret_Std\t"	+	":3,3,50,\t2,0,34\t\t\t\t\t"	+	"@"
			
			+	"4,0,0,0,Tank_Std\t"	+	":4,1,60,\t2,0,34\t\t\t\t\t"	+	"@"
			
			+	"6,0,0,0,Bullet_Std\t"	+	":_\t\t\t\t\t\t\t\t\t"	+	"@"
			+	"6,1,0,0,Missile_Std"	+	":6,1,50,\t\t\t\t\t\t\t"	+	"@"
			
			+	"8,0,0,0,Expl_Std\t"+		":_\t\t\t\t\t\t\t\t\t"	+	"@"
			
			+	"20,0,0,0,UI_Std\t"	+	":_\t\t\t\t\t\t\t\t\t"	+	"@"
			;
	
	public static void init(){
		addBrains(dataS);
	}
	
	/**
	 * Each split row gives its id in column 0 and its brain body in column 1; the id is assigned
	 * after str2Brn, so the id parsed from the row is the one stored.
	 */
	public static void addBrains(String input){
		Array2D<String> tempS	=	XS.strSplitter(input);
		for (int i	=	0; i < tempS.size(); i++) {
			AI_Brain	tempE	=	XS.str2Brn(tempS.get(i, 1));
			tempE.id	=	XS.s2ID4(tempS.get(i, 0));
			set(tempE);
		}
	}
	/**
	 * An id matched by isi(-1) yields null instead of a table lookup.
	 */
	public static AI_Brain get(ID4 id){
		if(id.isi(-1)) return null;
		return data.get(id).copy();
	}
	private static void		set(AI_Brain brn){
		Sett_Brains.data.set(brn.id, brn);
	}
}//class
