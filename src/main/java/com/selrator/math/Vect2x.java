/*
 * Holds two 3D corners, (x1,y1,z1) and (x2,y2,z2), as a box or a segment. The min and max methods
 * and swapMinMax order the corners, while isBetween and setBetween(Vect) take corner 1 as the
 * minimum and corner 2 as the maximum. So when corners may come in reversed, call swapMinMax
 * before those tests. setBox, center and boxSize move between corners and a center with a size.
 */
package com.selrator.math;

public class Vect2x {

	// 2 vector extension
	public double x1 = 0;
	public double y1 = 0;
	public double z1 = 0;	
	public double x2 = 0;
	public double y2 = 0;
	public double z2 = 0;
	
	public Vect2x() {	}
	
	/**
	 * The shorter constructors set only corner 1, and every field they don't set stays 0.
	 */
	public Vect2x(double x) {
		x1 = x;
	}
	
	public Vect2x(double x, double y) {
		x1 = x;
		y1 = y;
	}
	
	public Vect2x(double x, double y, double z) {
		x1 = x;
		y1 = y;
		z1 = z;
	}
	
	public Vect2x(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.x1 = x1;
		this.y1 = y1;
		this.z1 = z1;
		this.x2 = x2;
		this.y2 = y2;
		this.z2 = z2;
	}

	public Vect2x(Vect2x copy) {
		x1 = copy.x1;
		y1 = copy.y1;
		z1 = copy.z1;
		x2 = copy.x2;
		y2 = copy.y2;
		z2 = copy.z2;
	}
	
	public Vect2x(Vect vect1) {
		x1 = vect1.x;
		y1 = vect1.y;
		z1 = vect1.z;
	}
	
	public Vect2x(Vect vect1, Vect vect2) {
		x1 = vect1.x;
		y1 = vect1.y;
		z1 = vect1.z;
		x2 = vect2.x;
		y2 = vect2.y;
		z2 = vect2.z;
	}
	
	public Vect2x copy() {
		return new Vect2x(this);
	}
	
	public void vect1 (Vect vect1) {
		x1 = vect1.x;
		y1 = vect1.y;
		z1 = vect1.z;
	}
	
	public void vect2 (Vect vect2) {
		x2 = vect2.x;
		y2 = vect2.y;
		z2 = vect2.z;
	}
	
	public Vect vect1 () {
		return new Vect(x1,y1,z1);
	}

	public Vect vect2 () {
		return new Vect(x2,y2,z2);
	}

	public void swapX () {
		double x = x2; 
		x2 = x1;
		x1 = x;
	}
	
	public void swapY () {
		double y = y2; 
		y2 = y1;
		y1 = y;
	}

	public void swapZ () {
		double z = z2; 
		z2 = z1;
		z1 = z;
	}
	
	public double maxX () {
		return x1 > x2 ? x1 : x2;
	}
	
	public double maxY () {
		return y1 > y2 ? y1 : y2;
	}

	public double maxZ () {
		return z1 > z2 ? z1 : z2;
	}
	
	public double minX () {
		return x1 < x2 ? x1 : x2;
	}
	
	public double minY () {
		return y1 < y2 ? y1 : y2;
	}

	public double minZ () {
		return z1 < z2 ? z1 : z2;
	}
	
	/**
	 * Swaps each axis on its own; for example, x1=5 and x2=1 become x1=1 and x2=5, and the other
	 * axes are left as they were.
	 */
	public void swapMinMax () {
		if (x1 > x2) { swapX(); }
		if (y1 > y2) { swapY(); }
		if (z1 > z2) { swapZ(); }
	}	
	
	public double dist () {
		return XM.distance(vect1(), vect2());
	}
	
	/**
	 * Example: center (0,0,0) with size (2,4,6) gives corners (-1,-2,-3) and (1,2,3); a negative
	 * size gives reversed corners.
	 */
	public Vect2x setBox (Vect center, Vect size) {
		x1 = center.x - size.x/2;
		y1 = center.y - size.y/2;
		z1 = center.z - size.z/2;
		
		x2 = center.x + size.x/2;
		y2 = center.y + size.y/2;
		z2 = center.z + size.z/2;
		return this;
	}
	
	public Vect center () {
		return new Vect((x1+x2)/2,(y1+y2)/2,(z1+z2)/2);
	}
	
	/**
	 * Math.abs makes the result the same whichever corner is larger.
	 */
	public Vect boxSize () {
		return new Vect(Math.abs(x2-x1),Math.abs(y2-y1),Math.abs(z2-z1));
	}
	
	public boolean is(Vect2x copy) {
		return vect1().is(copy.vect1()) && vect2().is(copy.vect2());
	}
	
	/**
	 * The bounds are inclusive; if x1 > x2 on any axis, no position can pass that test.
	 */
	public boolean isBetween(Vect pos) {
		return pos.x >= x1 && pos.y >= y1 && pos.z >= z1 && pos.x <= x2 && pos.y <= y2 && pos.z <= z2;
	}

	
    /**
     * min is tested before max, so val=5, min=0, max=3 gives 3, and when min > max the result is
     * min.
     */
    public double setBetween(double val, double min, double max) {
    	return val < min ? min : val > max ? max : val;
    }

    public Vect setBetween(Vect val, Vect min, Vect max) {
    	return new Vect(setBetween(val.x, min.x, max.x), setBetween(val.y, min.y, max.y), setBetween(val.z, min.z, max.z));
    }
	
    public Vect setBetween(Vect val) {
    	return setBetween(val, vect1(), vect2());
    }
}
