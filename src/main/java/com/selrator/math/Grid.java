/*
 * Mutable integer x, y pair with copy, set, reset and equality checks. clear returns this so that
 * calls can be chained.
 */
package com.selrator.math;

//2D integer grid position
public class Grid {
	public int x = 0;
	public int y = 0;
	
	public Grid () {
	}
	
	public Grid (int x, int y) {
		set(x, y);
	}
	
	public Grid (Grid copy) {
		set(copy);
	}
	
	public void set (Grid copy) { 
		x = copy.x;
		y = copy.y;
	}
	
	public void set (int x, int y) { 
		this.x = x;
		this.y = y;
	}
	
	public Grid copy() {
		return new Grid(this);
	}
	
	public String s() {
		return "Grid: [" + x +"," + y + "]";
	}
	
	public Grid clear() {
		x = 0;		y = 0;		return this;
	}
	
	public boolean isX(int x_) {
		return x == x_;
	}
	
	public boolean isY(int y_) {
		return y == y_;
	}
	
	public boolean is(int x_, int y_) {
		return x == x_ && y == y_;
	}
	
	public boolean is0() {
		return x == 0 && y == 0;
	}
	
	public boolean is(Grid grid2) {
		return x == grid2.x  && y == grid2.y;
	}
}
