/*
 * Empty shell: the class and its two nested static classes declare no fields or behavior.
 */
package com.selrator.td.test;

public class Player
{
	// =============================
	// ========== Classes ==========
	// =============================

	public static class PlayerLevel
	{
	}

	public static class PlayerData
	{
	}

	// =============================
	// ======== Constructor ========
	// =============================

	public Player()
	{
	}

}
