package com.selrator.math;

//psylog tick storage: used for framerate independent counting
public class Tick {
	public int ms = 100;
	public double last = System.currentTimeMillis(); // time of the last tick
	public double current = System.currentTimeMillis(); // time of the latest run() call
	public int remain = -1;
	public Tick() { }
	public Tick(int ms,int remain) {	set(ms,remain);	}	
	public Tick(Tick copy) { set(copy); }
	
	public Tick copy() {
		return new Tick(this);
	}
	
	/**
	 * Copies settings only; the timer restarts from now.
	 */
	public void set (Tick copy) {
		ms = copy.ms;
		remain = copy.remain;
		resetTick();
	}
	
	public void set (int ms,int remain) {
		this.ms = ms;
		this.remain = remain;
		resetTick();
	}	
	
	public Boolean run () {
		//Returns true when more than ms has passed since the last tick.
		//Advances last by ms so small delays are caught up on the following calls.
		Boolean isRun = false;
		current = System.currentTimeMillis();
		// ms of -1 means no tick, remain of 0 means no more ticks, remain of -1 means unlimited. -2 means every cycle
		if (ms != -1 && remain != 0) {
			if (remain == -2) {
				//every cycle
				if (current - last > ms) {
					isRun = true;
				} else {
					isRun = false;
				}
			} else {
				if (current - last > ms) {
					if (remain != -1) { remain--; }
					// After more than two intervals last jumps to now, dropping missed ticks: ms
					// 100 and a gap of 250 give one tick.
					if (current - last > ms * 2) {
						last = current; // catch up
					} else {
						// Keeps the schedule: a gap of 150 with ms 100 leaves 50 toward the next
						// tick.
						last += ms;
					}
					isRun = true;
				}
			}
		}
		
		return isRun;
	}

	public void resetTick () {
		last = System.currentTimeMillis();
		current = last;
	}

	public String s() {
		return "Tick ms:" + ms + ",remain:" + remain;
	}
	
	public String s2() {
		return s() + ",last:" + last + ",delta:" + (current-last);
	}
}
