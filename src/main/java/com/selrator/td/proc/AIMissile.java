/*
 * Steers a missile actor toward its routine's target: runMissile turns it to face the target and
 * pushes it forward through Physics, and does nothing while no target is set.
 */
package com.selrator.td.proc;

import com.selrator.physics.Physics;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.AI_Brain;

public class AIMissile {

	public static void runMissile(AI ai, AI_Brain.Routine routine) {
		steer(ai, routine.target);
	}
	private static void newTarget(AI ai, AI_Brain.Routine routine) {

	}

	private static void steer(AI ai, AI target) {
		if (target != null){
			Physics.aiTurn(ai, target);
			Physics.aiMoveForward(ai);
		}
	}

	private static boolean targetValid(AI ai, AI_Brain.Routine routine) {
		return !Health.isDead(routine.target);
	}

	private static void explode(AI ai) {
		ai.status.tickDeath.msRemain();
	}

}
