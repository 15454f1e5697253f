package com.selrator.td.proc;

public class Time {
	public static class TimeD{
		//System
		public static long sysCurr;
		public static long sysLast;
		public static long sysLastRend;

		//Time Rate
		public static float timeMult = 1.0f; //(<1 == slower, >1 == faster;)

		//Time Targets
		public static int msRender = 16; //60 fps;
		public static int msTimeStep = 16; //16ms steps (60 fps)

		//Game Current Time
		public static long gameCurr = 0;

		//Loop Control 
		public static float nextRender = 0;

		public static int maxRendDelay = 200;

		//Flags
		public static Boolean runGameLoop = true;
		public static Boolean runRender = false;

	}

	public static void init()
	{
		long time = System.currentTimeMillis();
		TimeD.sysLast = time;
		TimeD.sysCurr = time;
		TimeD.sysLastRend = time;
		TimeD.gameCurr = 0;
		// nextRender is in game ms, and timeMult scales only the render spacing.
		TimeD.nextRender = TimeD.gameCurr + (TimeD.msRender * TimeD.timeMult);
	}

	public static void update(){

		TimeD.sysLast = TimeD.sysCurr;
		TimeD.sysCurr = System.currentTimeMillis();

		//Render the graphics each ms Render;
		if(TimeD.gameCurr >= TimeD.nextRender)
		{
			// Each call either schedules a render or advances the game one step, never both. With
			// timeMult 2, a render falls every 32 game ms, i.e. every two 16 ms steps.
			TimeD.nextRender += TimeD.msRender *TimeD.timeMult;

			//Loop Control
			TimeD.runGameLoop = false;			
			TimeD.runRender = true;

			//Debug 
			TimeD.sysLastRend = TimeD.sysCurr;
		}

		//Otherwise advance the game time by one timestep
		else{
			// Game time advances only in fixed msTimeStep steps, whatever timeMult is.
			TimeD.gameCurr += TimeD.msTimeStep;

			//Loop Control
			TimeD.runGameLoop = true;			
			TimeD.runRender = false;

		}
	}	
}
