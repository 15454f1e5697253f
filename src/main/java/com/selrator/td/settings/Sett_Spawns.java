/*
 * Keeps launcher definitions in a static table keyed by ID4, filled by init from the record
 * string. addLaunchers turns each row into a Launcher through fifteen fixed columns; getLauncher
 * returns the stored Launcher, while get wraps it in a new Spawn on each call. Any id matched by
 * isi(-1) yields null from both lookups.
 */
package com.selrator.td.settings;

import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XS;
import com.selrator.td.spawn.Launcher;
import com.selrator.td.spawn.Spawn;

public class Sett_Spawns {

    public static Array3D<Launcher> data = new Array3D<>();
	
	/**
	 * Each record holds fifteen fields, the id then fourteen each begun with ':', and ends with
	 * '@'; tabs only pad them, so entries such as ':.12:2' still give two fields. The order must
	 * match the reads in addLaunchers.
	 */
	public static String	dataS	=
		"0,0,0,0,Empty\t\t\t:0,0,0\t:-1\t\t:-1\t:0\t:0,0,0\t:0\t:0\t:0,0,0\t:0,0,0\t:0\t:1\t:F,T,T,F\t:1\t:-1\t\t"	+ "@" 	//NullEntity
		
		
		+ "3,1,1,0,T_DualGun1\t\t:6,1,1\t:500\t:-1\t:2\t:0,.5,0\t:.12:2\t:8,.5,0\t:0,0,0\t:0\t:1\t:T,T,T,F\t:.8\t:300\t"	+ "@" 	//Turrets
		+ "3,1,2,0,T_DualGun2\t\t:6,1,2\t:350\t:-1\t:2\t:0,.5,0\t:.12:2\t:9,.4,0\t:0,0,0\t:0\t:1\t:T,T,T,F\t:.8\t:300\t"	+ "@"
		+ "3,1,3,0,T_DualGun3\t\t:6,1,3\t:250\t:-1\t:2\t:0,.5,0\t:.12:2\t:10,.3,0:0,0,0\t:0\t:1\t:T,T,T,F\t:.8\t:300\t"	+ "@"
		+ "3,1,5,0,T_Minigun\t\t:6,1,3\t:100\t:-1\t:2\t:0,.5,0\t:.12:2\t:16,1.2,0:0,0,0\t:0\t:1\t:T,T,T,F\t:.8\t:200\t"	+ "@"
		
		+ "3,2,1,0,TMissile1\t\t:6,2,1\t:5000\t:-1\t:2\t:0,.5,0\t:0\t:1\t:.2,0,0\t:0,0,0\t:0\t:1\t:T,T,T,F\t:1\t:3000\t"	+ "@" 	//Missiles
		+ "3,2,2,0,TMissile2\t\t:6,2,2\t:4000\t:-1\t:2\t:0,.5,0\t:0\t:1\t:.5,0,0\t:0,0,0\t:0\t:1\t:T,T,T,F\t:1\t:3500\t"	+ "@"
		+ "3,2,3,0,TMissile3\t\t:6,2,3\t:3000\t:-1\t:2\t:0,.5,0\t:0\t:1\t:1.3,0,0:0,0,0\t:0\t:1\t:T,T,T,F\t:1\t:4000\t"	+ "@"
		+ "3,3,1,0,SnowVis123\t\t:6,3,1\t:800\t:-1\t:2\t:0,0,0\t:0\t:1\t:0,.9,.04:0,.06,0:0\t:1\t:T,T,T,F\t:5.5:5000\t"	+ "@" 	//Special
		+ "3,7,1,0,T_Arrow\t\t:6,4,1\t:2500\t:-1\t:2\t:0,.5,0\t:0\t:1\t:12,0,0\t:0,0,0\t:0\t:1\t:T,T,T,F\t:1\t:400\t"	+ "@"	//Enemy
		
		+ "3,9,0,0,AuraSnow\t\t:6,9,0\t:1000\t:-1\t:2\t:0,0,0\t:0\t:1\t:0,0,0\t:0,0,0\t:0\t:1\t:F,T,T,F\t:3\t:0\t\t"	+ "@"	//Auras
		
		+ "3,9,1,0,AuraMissile\t:6,9,0\t:10\t\t:1\t:1\t:0,0,0\t:0\t:1\t:0,0,0\t:0,0,0\t:0\t:1\t:F,T,T,F\t:1\t:0\t\t"	+ "@"
		+ "8,2,1,0,MissleTrail\t:8,1,1\t:50\t\t:-1\t:2\t:0,-.25,0:0\t:1\t:-3.5,.5,2:0,0,0:0\t:0\t:F,T,T,F\t:.4\t:100\t"	+ "@"
		+ "8,2,9,0,SmlSnow\t\t:8,1,2\t:30\t\t:1\t:1\t:0,0,0\t:0\t:1\t:0,1,1\t:0,.35,0:0\t:1\t:F,T,T,F\t:.3\t:2000\t"	+ "@"
		+ "8,2,2,0,MiExplsion\t\t:8,1,1\t:60\t\t:2\t:1\t:0,0,0\t:0\t:1\t:0,1,10\t:0,0,0\t:0\t:2\t:F,F,T,F\t:1.6:100\t"	+ "@"
		+ "8,2,3,0,BulletExpls\t:8,1,1\t:60\t\t:1\t:1\t:0,0,0\t:0\t:1\t:0,.2,1\t:0,0,0\t:0\t:0\t:F,F,T,F\t:.4\t:70\t"	+ "@"
		+ "8,3,1,0,Elec_Ring\t\t:8,3,1\t:16000\t:-1\t:2\t:0,0,0\t:0\t:1\t:0,0,0\t:0,0,0\t:0\t:0\t:F,F,F,F\t:1\t:100\t"	+ "@"
		+ "8,3,2,0,Elec_Shock\t\t:8,3,2\t:15000\t:-1\t:2\t:0,0,0\t:0\t:2\t:0,0,0\t:0,0,0\t:0\t:0\t:F,F,F,F\t:3\t:100\t"	+ "@"
		+ "8,3,3,0,Elec_ShockSml\t:8,3,2\t:15\t\t:2\t:1\t:0,0,0\t:0\t:2\t:0,0,0\t:0,0,0\t:0\t:0\t:F,F,F,F\t:1\t:100\t"	+ "@"
		+ "8,3,4,0,Elec_Shock2\t:8,3,2\t:12000\t:-1\t:2\t:0,0,0\t:0\t:2\t:0,0,0\t:0,0,0\t:0\t:0\t:F,F,F,F\t:3.6:100\t"	+ "@"
		
		+ "3,9,3,0,AuraShock\t\t:6,9,0\t:15000\t:-1\t:2\t:0,0,0\t:0\t:1\t:0,0,0\t:0,0,0\t:0\t:1\t:F,T,T,F\t:3\t:0\t\t"	+ "@"
		+ "3,9,4,0,AuraShock2\t\t:6,9,0\t:12000\t:-1\t:2\t:0,0,0\t:0\t:1\t:0,0,0\t:0,0,0\t:0\t:1\t:F,T,T,F\t:3.6:0\t\t"	+ "@"
		
		+ "11,3,0,0,Laser1Vis\t\t:11,3,0\t:1200\t:-1\t:2\t:0,.5,0\t:.12:2\t:0,0,0\t:0,0,0\t:0\t:0\t:F,T,T,F\t:1\t:600\t"	+ "@"
		+ "11,3,1,0,Laser1Eff\t\t:11,3,1\t:1200\t:-1\t:2\t:0,.5,0\t:0\t:1\t:0,0,0\t:0,0,0\t:0\t:1\t:F,T,T,F\t:1\t:0\t\t"	+ "@"
		
		;
	
	public static void init(){	addLaunchers(dataS);	}
	
	//	Launcher settings and loading functions
	public static void set(Launcher launcher){
		Sett_Spawns.data.set(launcher.id, launcher);
	}
	public static Launcher getLauncher(ID4 id) {
		if(id.isi(-1)) return null;
		return data.get(id);
	}
	public static Spawn get(ID4 id) {
		if(id.isi(-1)) return null;
		// Each call builds a new Spawn from the stored Launcher, so every request gets its own
		// Spawn object.
		return new Spawn(getLauncher(id));
	}
	public static void addLaunchers(String input){
		Array2D<String> tempS	=	XS.strSplitter(input);
		int ii;
		for (int i	=	0; i < tempS.size(); i++) {
			Launcher tempE	=	new Launcher();
			// ii is reset per row and advanced after each read, so the field order below must
			// match the column order in dataS exactly; a missing or extra column shifts every
			// later field.
			ii = 0;
			// id, spawnID, spawnOffset, vel and velRand are filled through set on objects the new
			// Launcher already holds, while the scalar fields are assigned.
			tempE.id.set(			XS.s2ID4			(tempS.get		(i, ii++)));
			tempE.spawnID.set(		XS.s2ID4			(tempS.get		(i, ii++)));
			// For T_DualGun1 the reads give spawnID 6,1,1, rateOfFire 500, maxSpawns -1,
			// deleteType 2, spawnOffset (0,.5,0), spread .12, spawnNum 2, vel (8,.5,0), velRand
			// zero, accuracy 0, copyEFF2 1, options {T,T,T,F}, scale .8 and deathMS 300.
			tempE.rateOfFire	=	XS.s2int			(tempS.get		(i, ii++));
			tempE.maxSpawns 	=	XS.s2int			(tempS.get		(i, ii++));
			tempE.deleteType	=	XS.s2int			(tempS.get		(i, ii++));
			tempE.spawnOffset.set(XS.s2vect				(tempS.get		(i, ii++)));
			tempE.spread		=	XS.s2float			(tempS.get		(i, ii++));
			tempE.spawnNum		=	XS.s2int			(tempS.get		(i, ii++));
			tempE.vel.set(		    XS.s2vect			(tempS.get		(i, ii++)));
			tempE.velRand.set(	    XS.s2vect			(tempS.get		(i, ii++)));
			tempE.accuracy		=	XS.s2float			(tempS.get		(i, ii++));
			// The value is parsed as a short and then narrowed to byte, so only -128 to 127
			// survive unchanged.
			tempE.copyEFF2 		= 	(byte)XS.s2short	(tempS.get		(i, ii++));
			tempE.options		=	XS.s2boolA			(tempS.get		(i, ii++));
			tempE.scale			=	XS.s2float			(tempS.get		(i, ii++));
			tempE.deathMS		=	XS.s2int			(tempS.get		(i, ii++));
			
			set(tempE);
		}
	}
}
