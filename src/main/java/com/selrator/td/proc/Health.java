/*
 * Handles actor life each frame. healthCheck scans every group from the last index down; it
 * disposes dead actors after their death spawn, loot and optional explosion, and applies the
 * periodic health change to living ones. Health is kept in status.health and capped at ten times
 * vitHealth's misc1.
 */
package com.selrator.td.proc;

import com.selrator.graphics.TextList;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Actors;
import com.selrator.td.ai.Spatial;
import com.selrator.td.spawn.Spawns;

public class Health {

	private static Spatial tmpSpatial = new Spatial();

	public static void init(){

	}

	public static void healthCheck(){
		for (int i=0; i<Actors.size(); i++){
			// Walking j downward means that if disposing shifts later entries, none still to be
			// visited are affected.
			for (int j=Actors.size(i)-1; j>-1; j--){
				AI ai = Actors.get(i, j);
				if (isDead(ai)){
					onDeath(ai, i, j);
				}else{
					updateHP(ai);
				}
			}
		}
	}

	private static void onDeath(AI ai, int i, int j) {
		if (ai!=null){
			Spawns.add(ai.aiDef.spawnDeath, ai);
			Money.loot(ai);

			// collision option 3: explode on death
			if (ai.bodyDef.collOptions[3]  && ai.coll.weapon!=null){
				tmpSpatial.set(ai.body);
				Spawns.add(ai.coll.weapon.explAuraID, tmpSpatial, ai.coll.weapon);
				Spawns.add(ai.coll.weapon.explVisID, tmpSpatial, ai.coll.weapon);
			}
		}
		Actors.disposeAI(i, j);
	}

	public static Boolean isDead(AI ai){
		// A null actor counts as dead, so callers can pass an unset target directly.
		return ai==null || ai.status.dead();
	}

	public static void updateHP(AI ai){
		if (ai.status.tickArmor.run()){
			// Each time tickArmor fires, vitHealth's x is added, so a negative x drains health,
			// and the amount is shown as text. A zero change is skipped.
			if (ai.stats != null && ai.stats.vitHealth().x()!=0) {
				addHP(ai, ai.stats.vitHealth().x());
				TextList.damageText(ai.stats.vitHealth().x(), ai.body.getPosition(), 0);
			}
		}
	}

	public static int maxHP(AI ai){
		return ai.stats.vitHealth().misc1()*10;
	}

	public static float curHP(AI ai){
		return ai.status.health;
	}

	public static float percHP(AI ai){
		return ai.status.health/(ai.stats.vitHealth().misc1()*10);
	}

	public static void addHP(AI ai, double health){
		ai.status.health+=health;
		float maxHP = maxHP(ai);
		if (ai.status.health>maxHP) ai.status.health=maxHP;
	}

}
