package com.selrator.td.settings;

import com.badlogic.gdx.math.Vector2;
import com.selrator.graphics.Sprite4;
import com.selrator.math.Grid;
import com.selrator.math.ID4;
import com.selrator.math.XM;
import com.selrator.physics.Physics;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.AI_BodyDef;
import com.selrator.td.ai.AI_Brain;
import com.selrator.td.ai.AI_Coll;
import com.selrator.td.ai.AI_Def;
import com.selrator.td.ai.AI_Tile;
import com.selrator.td.ai.AI_Visual;
import com.selrator.td.ai.AI_Weapon;
import com.selrator.td.ai.Spatial;
import com.selrator.td.proc.GridTools;
import com.selrator.td.spawn.Spawn;
import com.selrator.td.stats.StatTools;
import com.selrator.td.stats.Stats;

public class AISett 
{	
	public static void init()
	{		
		// All lookup tables must be filled before any newAI call, since newAI reads them.
		Sett_AIDef.init();
		Sett_BodyDef.init();
		Sett_Brains.init();
		Sett_Weapon.init();
		Sett_Spawns.init();
		Sett_Sprites.init();
		Sett_Stats.init();
		Sett_Turret.init();
		Sett_EnemyData.init();
	}
	
	public static Stats getStats(ID4 id)
	{
		return Sett_Stats.get(id);
	}
	
	public static AI_Weapon getWep(ID4 id)
	{
		return Sett_Weapon.get(id);
	}
	
	public static AI_Brain getBrain(ID4 id)
	{
		return Sett_Brains.get(id);
	}
	
	public static AI_BodyDef getBody(ID4 id)
	{
		return Sett_BodyDef.get(id);
	}
	
	public static AI_Def getAI_Def(ID4 id)
	{
		return Sett_AIDef.get(id);
	}
	
	public static Spawn getSpawn(ID4 id)
	{
		return Sett_Spawns.get(id);
	}
	
	public static Sprite4 getSprite4(ID4 id)
	{
		return Sett_Sprites.get(id);
	}
	
	public static AI_Visual getVisual(AI_Def aiDef)
	{
		return Sett_Sprites.getVisual(aiDef);
	}			
	
	//ID Based - Simplified ==================================================================
	
	//Vect Pos ai ==========================================================
		public static AI newAI(ID4 id, Vector2 pos)
		{						
			return newAI(id, new Spatial(pos));
		}
		
	//Grid Pos ai ===========================================================
		public static AI newAI(ID4 id, Grid gridXY)
		{
			Vector2 pos = GridTools.tilePos(gridXY);
			// Grid-placed AIs get rotation 0 and unit size, which setupSpatial then scales by
			// aiDef.size.
			Spatial spatial = new Spatial(pos, 0.0f, new Vector2(1,1));
			AI newAI = newAI(id, spatial);
			newAI.tile = new AI_Tile(gridXY);
			
			return newAI;	
		}
	
	//Vect Position Size Rot ai ====================================================
		public static AI newAI(ID4 id, Vector2 pos, Vector2 size, float rot)
		{			
			Spatial spatial = new Spatial(pos, rot, size);			
			return newAI(id, spatial);
		}

	//MAIN NEW AI CREATOR ===============================================================	
		public static AI newAI(ID4 id, Spatial spatial)
		{
			//Null should be returned if something fails
			AI myAi = null;
			
			//-1 will always be null
			if( ! id.isi(-1)) 
			{
				AI ai = new AI();
				ai.status.spatial.set(spatial);
				ai.id.set(id);
				// aiDef must be set first: visual, brain, weapon, stats and body are all chosen
				// from it.
				ai.aiDef = getAI_Def(id);
				ai.visual = getVisual(ai.aiDef);
				ai.brain = getBrain(ai.aiDef.id_brain);
				// The scaled size must be in place before setupBody, which builds the physics body
				// from ai.status.spatial.
				setupSpatial(ai, spatial);
				addWeapon(ai, ai.aiDef.id_weapon);
				setupStats(ai);
				setupBody(ai);		
				//RETURN TO SENDER
				myAi = ai;
			}

			// null when id is -1.
			return myAi;
		}
	
	//Init Body ==================================================
		public static void setupBody(AI ai)
		{
			// An id_body of -1 leaves the AI without a physics body and without a collision
			// object.
			if(!ai.aiDef.id_body.isi(-1))			
			{
				//Create the body:
				ai.bodyDef = getBody(ai.aiDef.id_body);
				Physics.aiBody(ai, ai.status.spatial);
				ai.coll = new AI_Coll();
			}
		}
		
	//Add Weapon to AI
		private static void addWeapon(AI ai, ID4 weaponID)
		{
			if(!weaponID.isi(-1))
			{
				AI_Weapon weapon = getWep(weaponID);
				// The weapon returned by the lookup is bound to this AI before being added.
				weapon.aiParent = ai;
				ai.weapons.add(weapon);	
			}
		}
	
	//Process any size information != 1
		private static void setupSpatial(AI ai, Spatial spatial)
		{
			//set the AI sizes being used since we know them! :D
			ai.status.spatial.size.set(XM.mult(spatial.size, ai.aiDef.size));			
		}
		
	//Init all Stats ================================================		
		private static void setupStats(AI ai)
		{			
			ai.stats = getStats(ai.aiDef.id_stats);			
			if(ai.stats != null)
			{
				//Calculate all the statFix values from their stat base values.
				StatTools.updateStats(ai.stats);
				// Health is ten times base[4], e.g. base[4] 12 gives 120.
				ai.status.health = ai.stats.vitHealth().base[4] * 10;
				ai.status.tickArmor.run();
				// Moving last 50 ms ahead after the run delays the armor tick's next fire by that
				// much.
				ai.status.tickArmor.last += 50; //ms
			}
			else
			{
				//No stats, set to stupid ... yet large amount of health :)
				ai.status.health = 100;
			}
			
			//Set ticks:
			ai.status.tickDeath.set(ai.aiDef.deathTick, -2);
		}
}
