package com.selrator.td.proc;

public class Tick2 {

	public int ms = 100; //length of the tick in ms;
	public int remain = -1; //Number of remaining ticks 
	/*
	 * -1 == continuous, always fires
	 * -2 == manual 
	 * 0>= == number of continues ticks to fire
	 */

	public long last = -1;
	/**
	 * last and current hold game time in ms from Time.TimeD.gameCurr; -1 means the tick has not
	 * run yet.
	 */
	public long current = -1;

	//Creation =================================================================
	public Tick2(){}
	public Tick2(int ms, int remain){
		set(ms, remain);}
	public Tick2(Tick2 tick){
		set(tick);}
	public void set(int ms, int remain){
		this.ms = ms;
		this.remain = remain;}
	public void set(Tick2 tick){
		this.ms = tick.ms;
		this.remain = tick.remain;
		// Copying resets timing so the copy starts fresh; set(int,int) keeps last and current.
		last = -1;
		current = -1;}
	public Tick2 copy(){
		return new Tick2(this);}

	//Utility ================================================================
	public String s(){
		return "Tick ms:"+ms + ",remain:"+remain;
	}
	public String s2(){
		return s() + ",last:"+last + ",delta:" +(current - last);
	}

	//RUN ===================================================================
	/*
	 * Guaranteed time messurement:
	 * 
	 * A tick is calculated based on the last tick value,
	 * This keeps the ticks from missing a cycle due to the time between cycles.
	 * 
	 * Moreover, we will pre-calculate the last value in case we decide to 
	 * use events based on specific values within the tick.
	 */
	public Boolean run()
	{
		boolean run = false;

		/*
		 * Grab the current time and store it;
		 */
		current = Time.TimeD.gameCurr;

		/*
		 * First Time Until Reset:
		 * 
		 * We need to call reset to calculate the last tick event.
		 */
		if(last == -1)
		{
			// The first call only anchors last to now. Continuous and burst ticks still fire on
			// this call.
			run = reset();
		}

		/*
		 * Check to see if we are maxed out or our current tick is above max
		 * care should be given to prevent an incorrect time step from stopping
		 * this tick. If the current tick is greater than the max, it should be 
		 * impossible for the range to be greater the ms, causing a fire again
		 * 
		 * We have to break this down into different cases so that we can 
		 * apply a slightly different methodology to each:
		 */
		else if(ms != -1 && remain != 0)
		{
			//Manual: fires whenever more than ms has passed since last, without advancing last
			if(remain == -2)
			{		
				// Manual mode never moves last, so once more than ms has passed it returns true on
				// every call. ms 100 fires at a gap of 101, not 100.
				run = current - last > ms;
			}
			//Burst MODE - Continuous :  Will run forever until some event causes it to stop
			//(-1 == continuous)
			else
			{
				/*
				 * Check to see if we should fire:
				 * 
				 * Current and last values are in ms already,
				 * if we have changed over the threshold value, then tick == true,
				 * and we add its MS (time for the next tick to fire) to the last value.
				 */
				if(current - last > ms)
				{
					//DECREMENT COUNTERS
					/*
					 * If not -1 (continuous) or -2 (manual), then we are on a burst mode.
					 * decrement down until remained == 0
					 * Modifying remainder DOES NOT effect continually flagged ticks, because it won't went == 0.
					 */
					if(remain != -1){
						// Reaching 0 disables the tick for good until set is called again.
						remain--;
					}

					/*
					 * Increment the tick counter for the next count:
					 * OR
					 * Reset last to match current if a big time delay has occured;
					 * 
					 * If it has been too long since the last tick, then we let the CURRENT time flag our reference
					 */
					if(current - last > ms * 2){
						// More than two periods behind, it resyncs instead of firing repeatedly to
						// catch up. With ms 100 and last 0, current 350 sets last to 350, but
						// current 150 sets last to 100.
						last = current;}
					else{
						last += ms;} //this standard and preferable method keeps a more reliable time

					//RUN this loop now that we are ready:
					run = true;
				}//LAST tick < current time check;

				else{
					run = false;}
			}
		}
		else{
			run = false;}

		return run;
	}//RUN EXIT

	//RESET TICK;

	/*
	 * Reset is called every time that the tick is initialized: 
	 * 
	 * On first tick At EQ-time and ONLY then
	 */
	public Boolean reset()
	{
		//Flag that we used the last tick
		last = current;
		//fire tick for this cycle only!
		boolean run = false;
		// ms -1 or remain 0 means the tick never fires.
		if(ms == -1 || remain == 0){
			run = false;}

		else
		{
			if(remain == -2){
				run = false;}

			else if(remain ==-1){
				run = true;}

			//decrement and run
			else{
				// The first fire of a burst uses up one count.
				remain--;
				run = true;}
		}

		return run;
	}

	public int msRemain(){
		// Elapsed ms since the last fire anchor, narrowed to int.
		return (int) (current - last);
	}
}
