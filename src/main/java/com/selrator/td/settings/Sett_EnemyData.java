/*
 * Keeps enemy definitions in a static table keyed by ID4; addEnemyData parses each row of the
 * record string and stores it via set, get looks one up, and search picks a random stored entry
 * that passes checkResource and checkType.
 */
package com.selrator.td.settings;

import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XM;
import com.selrator.math.XS;

import java.util.ArrayList;

public class Sett_EnemyData {
	public static Array3D<EnemyData> data = new Array3D<>();
	
	/// Data strings
	public static String dataS =
			//id			resources				resrate					num	del	type
			"4,1,1,0,CopperCar\t\t:30\t\t"+":0,200000\t"	+":6\t:1\t:F,F,F,F,F\t\t"	+"@" 	//0
			+"4,1,2,0,CopperTank1\t:80\t\t"+":500,400000\t"	+":3\t:1\t:T,F,F,F,F\t\t"	+"@" 	//1
			+"4,1,3,0,CopperTank2\t:120\t"+":1100,400000"	+":2\t:1\t:T,F,F,F,F\t\t"	+"@" 	//2
			+"4,1,4,0,BlackTank\t\t:120\t"+":1700,400000"	+":3\t:1\t:T,F,F,F,F\t\t"	+"@" 	//3
			+"4,2,1,0,FastMover\t\t:160\t"+":2300,400000"	+":4\t:1\t:T,F,F,F,F\t\t"	+"@" 	//4
			+"4,2,2,0,HoverCraft\t\t:200\t"+":3000,400000"	+":2\t:1\t:T,F,F,F,F\t\t"	+"@" 	//5
			+"4,2,3,0,GunTank\t\t:300\t"+":3700,400000"	+":4\t:1\t:T,F,F,F,F\t\t"	+"@" 	//6
			+"4,2,4,0,Burrower\t\t:400\t"+":4500,400000"	+":2\t:1\t:T,F,F,F,F\t\t"	+"@" 	//7

			;

	/// Functions
	public static void init(){
		addEnemyData(dataS);
	}
	public static void set(EnemyData enemyData){
		data.set(enemyData.id, enemyData);
	}
	public static EnemyData get(ID4 id){
		if(id.isi(-1)) return null;
		return data.get(id);
	}
	public static void addEnemyData(String input){
		Array2D<String> tempS	=	XS.strSplitter(input);
		for (int i	=	0; i < tempS.size(); i++) {
			EnemyData tempE = new EnemyData();
			int ii = 0;
			// Columns are read strictly in order through ii; for CopperTank1 that gives id
			// 4,1,2,0, resources 80, resRate {500,400000}, buildNum 3, delay 1 and type
			// {T,F,F,F,F}.
			tempE.id		= XS.s2ID4(tempS.get(i, ii++));
			tempE.resources	= XS.s2short(tempS.get(i, ii++));
			tempE.resRate	= XS.s2intA(tempS.get(i, ii++));
			tempE.buildNum	= XS.s2short(tempS.get(i, ii++));
			tempE.delay		= XS.s2float(tempS.get(i, ii++));
			tempE.type 		= XS.s2boolA(tempS.get(i, ii++));
			set(tempE);
		}
	}
	public static EnemyData search(float resourcesPerMin, boolean[] type){
		ArrayList<EnemyData> temp = data.toArrayList();
		for (int i = 0; i < temp.size(); i++) {
			EnemyData d = temp.get(i);
			if(	!d.checkResource(resourcesPerMin) ||
				!d.checkType(type)			)
			{
				// Removal shifts later entries left, so i-- makes the loop recheck slot i;
				// dropping index 1 of three entries means the former index 2 is checked next.
				temp.remove(i);
				i--;
			}
		}
        // With no survivors null is returned; otherwise one survivor is picked by a random index
        // from 0 to size-1.
        return temp.size() > 0 ? temp.get(XM.randomInt(0, temp.size() - 1)) : null;
    }
}
