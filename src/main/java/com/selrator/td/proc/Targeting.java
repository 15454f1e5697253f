package com.selrator.td.proc;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.XM;
import com.selrator.physics.Physics;
import com.selrator.td.ai.AI;

import java.util.ArrayList;

public class Targeting 
{	
	//First : Standard Methods:===============================================================
	
	//Return a targeting vector ----------------
	public static Vector2 tVect(AI a, AI b)
	{
		// Operands are in the reverse order of tAngle, so this vector runs the opposite way to the
		// facing angle.
		return XM.sub(getPos(a), getPos(b));
	}
	
	//Return an angle that can be used to set an AI's angle to face the target ----------------
	public static double tAngle(AI a, AI b)
	{
		return XM.vec2deg(XM.sub(getPos(b), getPos(a)));
	}
	
	//Return a distance to the enemy ----------------
	public static double tDist(AI a, AI b)
	{
		return XM.distance(getPos(a), getPos(b));
	}
	
	//Return true if the target is in range ----------------
	public static Boolean inRange(AI a, AI b, float range)
	{
		// The range boundary counts as in range.
		return tDist(a, b) <= range;
	}
	
	//Shortcut to get the position ----------------
	public static Vector2 getPos(AI a)
	{
		return a.body.getPosition();
	}
	
	//Second : Specialty Methods: ================================================================
	/*
	 * Physics Query, get a list of the enemies near/within range
	 * and find the closest one;
	 */
	public static AI targetBest(Vector2 p, float range, ArrayList<Integer> targetEnemies)
	{
		//Get all of the bodies
		ArrayList<AI> testAI = Physics.getAABB(p, range);		
		
		// Starting at range drops query results beyond the radius. Because of <=, an equal
		// distance later in the list replaces the earlier pick.
		float bestDist = range;
		// Stays null, and is returned as null, when no listed enemy id lies within range.
		AI bestAI = null;
		
		//Loop through our list of bodies and run a distance tests;
		//Make sure to store the test distance so that we return 
		//the best ID and not just a close one.
		int len = testAI.size();
		for(int i=0; i< len; i++)
		{
			AI curAI = testAI.get(i);
			
			float curDist = XM.distance(p, curAI.body.getPosition());
			
			// Only AIs whose id.i() appears in targetEnemies are considered.
			if(XM.searchArray(targetEnemies, curAI.id.i()) && curDist <= bestDist)
			{
				bestAI = curAI;
				bestDist = curDist;
			}
		}
		
		return bestAI;
	}
	
	/*
	 * Physics Query, get a list of the enemies near/within range
	 * and then return an arrayList with that range
	 * 
	 * Great for AoE towers, Grenades, Bombers, Artillery
	 */
	public static ArrayList<AI> targetAll(Vector2 p, float range, ArrayList<Integer> targetEnemies)
	{
		//Get all of the bodies
		ArrayList<AI> testAI = Physics.getAABB(p, range);	
		// Always a new list, empty when nothing qualifies.
		ArrayList<AI> returnList = new ArrayList<AI>();
		
		//Loop through our list of bodies and run a distance tests;
		int len = testAI.size();
		for(int i=0; i< len; i++)
		{
			AI curAI = testAI.get(i);
			
			float curDist = XM.distance(p, curAI.body.getPosition());
			
			// Trims the query result to a circle of radius range around p, inclusive.
			if(XM.searchArray(targetEnemies, curAI.id.i()) && curDist <= range)
			{
				returnList.add(curAI);
			}			
		}		
		
		return returnList;		
	} 
	
}
