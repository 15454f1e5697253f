/*
 * Static game options. GD.loopRender draws nothing unless renderMode is 0 or 1.
 */
package com.selrator.td.settings;

public class OptionsTD 
{
	public static boolean damageTextEnabled = false;
	public static int renderMode = 0; //0 = fancy, 1 = debug
	public static int resolution = 0;
}
