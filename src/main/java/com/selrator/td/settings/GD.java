/*
 * Holds the global grid and tick data, startup order and per-frame loop. Time.update decides each
 * pass whether to run a simulation step or a render. Simulation runs input, physics, collisions,
 * pathing, brains, spawns, health and body cleanup in that order.
 */
package com.selrator.td.settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.selrator.graphics.Graphics;
import com.selrator.math.Grid;
import com.selrator.math.ID4;
import com.selrator.physics.Collision;
import com.selrator.physics.Physics;
import com.selrator.physics.RenderDebug;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Actors;
import com.selrator.td.proc.AIBrains;
import com.selrator.td.proc.AINav;
import com.selrator.td.proc.AITurret;
import com.selrator.td.proc.GridTools;
import com.selrator.td.proc.Health;
import com.selrator.td.proc.Tick2;
import com.selrator.td.proc.Time;
import com.selrator.td.spawn.EnemyPool;
import com.selrator.td.spawn.MobPools;
import com.selrator.td.spawn.Spawns;
import com.selrator.td.test.StatusGFX;
import com.selrator.ui.Control;
import com.selrator.ui.UI;
import com.selrator.ui.UIState;

public class GD 
{
	//GLOBAL DATA
	public static class GDData
	{
		public static Vector2 offset = new Vector2(0,0); //BG Offset;
		public static Grid gridSize = new Grid(13,8);
		public static Vector2 ScreenSize = new Vector2();
		//TICK FOR GRID EVENTS
		public static Tick2 tickGrid = new Tick2(200, -1);
		//TICK FOR PATH EVENTS:
		public static Tick2 tickPath = new Tick2(90, -1);
	}
	
	public static void gameLoop()
	{
		Time.update();		
		// With the default 16 ms step and 16 ms render interval, this runs one simulation step
		// before each render. For example, gameCurr goes from 0 to 16, and then the next update
		// reaches nextRender and stops the loop.
		while(Time.TimeD.runGameLoop)
		{
			loopSimulation();	
			Time.update();	
		}
		loopRender();
	}
	
	//Debug
	public static void loopSimulation()
	{	
		Control.update();
		Physics.gameLoop();
		Collision.update(Physics.PhysD.world);
		// Uses game time, so with 16 ms steps the path update fires on the first pass and then
		// roughly every sixth step.
		if (GDData.tickPath.run())
		{
			AINav.pathUpdate(false);
		}
		AIBrains.updateAll();
		MobPools.gameLoop(); //Spawn Pool Update
		Spawns.gameloop();	
		Health.healthCheck();
		// Runs after the health check, so bodies flagged this step are cleaned before the next
		// step.
		Physics.cleanBodies();
	}
	
	//TEST
	public static void loopRender()
	{
		Control.update();
		if(OptionsTD.renderMode == 0)
		{
			Graphics.gfxUpdate();
		}

		if(OptionsTD.renderMode == 1)
		{
			RenderDebug.render();
		}
	}
	
	public static void Init()
	{
		
		GDData.ScreenSize.set(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Time.init();		
		Physics.init();
		RenderDebug.init();
		Graphics.init();
		AISett.init();		
		UI.init();
		MobPools.init();
		Health.init();
		StatusGFX.init();
		
		// Runs last because it builds AIs from the settings, pools and UI set up above.
		tempInit();
	}
	
	public static void tempInit()
	{
		UIState.setUI(new ID4(2,0,0));

		//push a new unit into Actors
		Actors.add(AISett.newAI(new ID4(0,0,1), new Vector2(5,3)));

		//Fill in the grid
		for(int i=0; i<GDData.gridSize.x;i++ )
		{
			// Every one of the 13 x 8 tiles gets a base tower, which swapTower can later replace.
			for(int j=0; j<GDData.gridSize.y;j++ )
			{
				AI tower = AISett.newAI(new ID4(3,0,0), new Grid(i, j));
				
				Actors.add(tower);
			}
		}

		//temp grid
		Grid tmpGrid = new Grid(12, 4);
		//first turret
		AITurret.swapTower(null, tmpGrid, new ID4(3,0,1));

		//Spawn
		EnemyPool pool = new EnemyPool();
		pool.spawnPos.set(GridTools.tilePos(0, 3));
		MobPools.pools.add(pool);

		AITurret.swapTower(null, new Grid(0,3), new ID4(3,0,9));
	}		
}
