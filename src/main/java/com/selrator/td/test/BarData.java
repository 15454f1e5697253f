/*
 * Reusable record for StatusGFX holding a copied position, a bar type or rank number, and a fill
 * fraction.
 */
package com.selrator.td.test;

import com.badlogic.gdx.math.Vector2;

public class BarData
{
	public Vector2 pos = new Vector2();
	public int type = 0;
	public float percent;
	
	public BarData()
	{
	}
	
	public BarData(Vector2 pos_, int type_, float percent_)
	{
		set(pos_, type_, percent_);
	}

	public void set(Vector2 pos_, int type_, float percent_)
	{
		pos.set(pos_);
		type = type_;
		percent = percent_;
	}
}
