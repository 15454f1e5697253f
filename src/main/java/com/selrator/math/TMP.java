package com.selrator.math;

import com.badlogic.gdx.math.Vector2;

/**
 * Shared mutable scratch; any other user may overwrite a value between calls.
 */
public class TMP {
	// Temporary variables, reused to avoid repeated new allocations
	public static Vector2 vec2a = new Vector2();
    public static Vector2 vec2b = new Vector2();
    public static Vector2 vec2c = new Vector2();
    public static Vector2 vec2d = new Vector2();
    
}
