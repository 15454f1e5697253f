/*
 * Runs every actor's brain once per call. updateAll walks each actor group and each actor in it,
 * and procBrain runs each live routine whose own tick fires. runRoutine then dispatches on the
 * routine ID to the turret, stat, tank-movement or missile handlers.
 */
package com.selrator.td.proc;

import com.selrator.math.ID4;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.AI_Brain;
import com.selrator.td.ai.Actors;
import com.selrator.td.stats.StatTools;

public class AIBrains{

	public static void updateAll(){
		int len = Actors.size();
		for (int act_i=0; act_i<len; act_i++) {
			int len2 = Actors.size(act_i);
			for (int act_j=0; act_j<len2; act_j++) {
				procBrain(Actors.get(act_i, act_j));
			}
		}
	}

	private static void procBrain(AI ai){
		if(Health.isDead(ai)||ai.brain==null) return;
		for (int i=0; i<ai.brain.size(); i++){
			AI_Brain.Routine routine = ai.brain.get(i);
			if(!routine.dead){
				if(routine.tick.run()) {
					runRoutine(ai, routine);
				}
			}else{
				// Dead routines are removed in place. Decrementing i keeps the routine that shifts
				// into slot i from being skipped.
				ai.brain.remove(i);
				i--;
			}
		}
	}


	private static void runRoutine(AI ai, AI_Brain.Routine routine) {
		ID4 id = routine.id;
		if (id.isi(3)) AITurret.turretAI(ai, routine);
		if (id.is(2,0)) if (ai.stats != null) StatTools.updateStats(ai.stats);
		if (id.is(4,1)) AINav.moveTank(ai, routine);
		if (id.is(6,1)) AIMissile.runMissile(ai, routine);
	}
}
