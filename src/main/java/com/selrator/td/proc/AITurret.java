/*
 * Runs turret behaviour. turretAI picks a mode from the routine ID, keeps or replaces the target
 * within range, rotates the body by torque, and switches its weapons' visual and aura spawns on or
 * off. swapTower puts a newly built actor in place of the tile actor at a grid cell.
 */
package com.selrator.td.proc;

import com.selrator.math.Grid;
import com.selrator.math.ID4;
import com.selrator.math.XM;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.AI_Brain;
import com.selrator.td.ai.AI_Weapon;
import com.selrator.td.ai.Actors;
import com.selrator.td.settings.AISett;
import com.selrator.td.spawn.Spawns;

public class AITurret {

	/**
	 * When gridXY is null the old tower's grid is used, so towerOld must then be non-null. When
	 * towerOld is null, the actor currently at that index is the one disposed.
	 */
	public static void swapTower(AI towerOld, Grid gridXY, ID4 towerID){
		if (gridXY==null) gridXY = towerOld.tile.grid;
		int index = GridTools.grid2index(gridXY);
		AI tower = AISett.newAI(towerID, gridXY);
		AI ai = (towerOld==null) ? Actors.get(3.0, index) : towerOld;
		Actors.set(tower, 3.0, index);
		Actors.disposeAI(ai);
	}

	public static void turretAI(AI ai, AI_Brain.Routine routine) {
		if (ai.weapons.size()>0){
			float range = ai.stats.wepRange().x()/3.5f;
			// (3,0) aims and fires while the target is valid. (3,1) fires only when aimed within 2
			// degrees. (3,2) fires at any valid target while spinning. (3,3) spins and fires with
			// no targeting at all.
			if (routine.id.is(3,0)) 	{turretTarget(ai, routine, range); turretShoot(ai, routine, range);}
			if (routine.id.is(3,1))	{turretTarget(ai, routine, range); turretShootSniper(ai, routine, range, 2.0f);}
			if (routine.id.is(3,2))	{turretTarget(ai, routine, range); turretShootRange(ai, routine, range); spinTurret(ai);}
			if (routine.id.is(3,3))	{spinTurret(ai); weaponActive(ai, true);}
		}
	}

	private static boolean targetValid(AI ai, AI_Brain.Routine routine, float range){
		// A null or dead target fails before the range test is reached.
		return !Health.isDead(routine.target)&&Targeting.inRange(ai, routine.target,range);
	}

	private static void turretTarget(AI ai, AI_Brain.Routine routine, float range) {
		if (!targetValid(ai, routine, range)){
			// A new target is searched for only when the current one fails, so a valid target is
			// kept rather than swapped for a better one.
			routine.target = Targeting.targetBest(ai.body.getPosition(), range, ai.aiDef.targetTypes);
		}
	}

	private static void turretShoot(AI ai, AI_Brain.Routine routine, float range){
		if(targetValid(ai, routine, range)){
			turretAim(ai, routine.target);
			weaponActive(ai, true);
		}else{
			weaponActive(ai, false);
		}
	}

	private static void turretShootRange(AI ai, AI_Brain.Routine routine, float range){
		if(targetValid(ai, routine, range)){
			weaponActive(ai, true);
		}else{
			weaponActive(ai, false);
		}
	}

	private static void turretShootSniper(AI ai, AI_Brain.Routine routine, float range, float deg){
		boolean inAim = false;
		if(targetValid(ai, routine, range)){
			turretAim(ai, routine.target);
			double angle = XM.relAngD(XM.rad2deg(ai.body.getAngle()), Targeting.tAngle(ai, routine.target));
			// The relative angle must lie strictly between -deg and deg. With deg 2, an error of
			// 1.5 fires and an error of 2.5 holds fire.
			if (angle<deg && angle>-deg) inAim = true;
			weaponActive(ai, inAim);
		}else{
			weaponActive(ai, inAim);
		}
	}

	private static void spinTurret(AI ai) {
		ai.body.applyTorque(10, true);
	}

	private static void turretAim(AI ai, AI target){
		// Torque equals the angle error in degrees, clamped to ±30. Large errors turn at a capped
		// torque, and small ones ease in proportionally.
		ai.body.applyTorque((float)XM.bound(XM.relAngD(XM.rad2deg(ai.body.getAngle()), Targeting.tAngle(ai, target)), -30.0,30.0), true);
	}

	/**
	 * Activation spawns each weapon's visual and aura once, when the ID is non-null and isi(-1) is
	 * false, and links the spawn back to the weapon. Deactivation only sets active false, so
	 * existing spawns are reused on the next activation.
	 */
	private static void weaponActive(AI ai, Boolean active){
		if (active){
			int len = ai.weapons.size();
			for (int i=0; i<len; i++){

				AI_Weapon weapon = ai.weapons.get(i);
				if(weapon.wpnVis==null&&weapon.wpnVisID!=null&&!weapon.wpnVisID.isi(-1)){
					weapon.wpnVis = Spawns.add(weapon.wpnVisID, ai);
					if (weapon.wpnVis!=null) weapon.wpnVis.weapon=weapon;
				}
				if(weapon.wpnAura==null&&weapon.wpnAuraID!=null&&!weapon.wpnAuraID.isi(-1)){
					weapon.wpnAura = Spawns.add(weapon.wpnAuraID, ai);
					if (weapon.wpnAura!=null) weapon.wpnAura.weapon=weapon;
				}
				if(weapon.wpnVis!=null) weapon.wpnVis.active = true;
				if(weapon.wpnAura!=null) weapon.wpnAura.active = true;
			}
		}else{
			int len = ai.weapons.size();
			for (int i=0; i<len; i++){
				AI_Weapon weapon = ai.weapons.get(i);
				if(weapon.wpnVis!=null) weapon.wpnVis.active = false;
				if(weapon.wpnAura!=null) weapon.wpnAura.active = false;
			}
		}
	}

}
