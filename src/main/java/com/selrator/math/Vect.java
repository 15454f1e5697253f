/*
 * Mutable 3D vector of doubles whose setters return nothing. Shorter constructors and set forms
 * fill the missing components with zero. The is checks compare with exact ==, so values that
 * differ by rounding do not match. The v methods return new Vects that keep only the chosen
 * components, and the converters narrow to float for the libGDX Vector2 and Vector3 types.
 */
package com.selrator.math;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

//psylog 3D Vector: used for all 3D operations
// All get/set has no return to make the code simpler
public class Vect {

	public double x = 0;
	public double y = 0;
	public double z = 0;
	
	public Vect() {
	}
	
	public Vect(double x) {
		set(x,0,0);
	}

	public Vect(double x, double y) {
		set(x,y,0);
	}
	
	public Vect(double x, double y, double z) {
		set(x,y,z);
	}
	
	/**
	 * z keeps its default of 0.
	 */
	public Vect(Vector2 v2) {
		x = v2.x;
		y = v2.y;
	}

	public Vect(Vect copy) {
		set(copy);
	}
		
	public Vect copy() {
		return new Vect(this);
	}
	
	public void set (Vect copy) {
		x = copy.x;
		y = copy.y;
		z = copy.z;
	}

	public void set (Vector2 copy) {
		x = copy.x;
		y = copy.y;
		z = 0;
	}


	public void set (double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public void set (double x) {
		set(x,0,0);
	}	
	
	public void set (double x, double y) {
		set(x,y,0);
	}	
	
	public void setx (double x) {
		this.x = x;
	}
	
	public void sety (double y) {
		this.y = y;
	}

	public void setz (double z) {
		this.z = z;
	}
	
	public boolean is (Vect copy) {
		return x == copy.x  && y == copy.y && z == copy.z;
	}

	public boolean is (double x) {
		return is(x,0,0);
	}
	
	public boolean is (double x, double y) {
		return is(x,y,0);
	}
	
	public boolean is (double x, double y, double z) {
		return this.x == x  && this.y == y && this.z == z;
	}
	
	public boolean isx (double x) {
		return this.x == x;
	}

	public boolean isy (double y) {
		return this.y == y;
	}

	public boolean isz (double z) {
		return this.z == z;
	}
	
	public boolean is0 () {
		return x == 0 && y == 0 && z == 0;
	}
	
	public Vect vx() {
		return new Vect(x);		
	}
	
	public Vect vy() {
		return new Vect(0,y);		
	}

	public Vect vz() {
		return new Vect(0,0,z);		
	}
	
	public Vect vxy() {
		return new Vect(x,y);		
	}
	
	public Vect vyz() {
		return new Vect(0,y,z);		
	}
	
	public Vect vxz() {
		return new Vect(x,0,z);		
	}	
	
	/**
	 * The int casts truncate toward zero; for example, -1.7 becomes -1, and the values then narrow
	 * again to short inside ID4.
	 */
	public ID4 toID4() {
		return new ID4((int)x,(int)y,(int)z);
	}
	
    public Vector2 toVector2(){ return new Vector2((float)x,(float)y);	}
    public Vector3 toVector3(){ return new Vector3((float)x,(float)y,(float)z);	}

	public String s() {
		// A fixed US locale keeps the decimal point as '.', so (1.23456, -2, 0) prints as
		// [1.235,-2.000,0.000].
		DecimalFormat dec3 = new DecimalFormat("0.000", new DecimalFormatSymbols(Locale.US));		
		return "[" + dec3.format(x) +"," + dec3.format(y) + "," + dec3.format(z) + "]";
	}
	public String string() {
		return s();
	}
	public String stringLong() {
		// Uses Double's own text form at full precision, for example [1.0,0.5,0.0].
		return "[" + x +"," + y + "," + z + "]";
	}
	
}
