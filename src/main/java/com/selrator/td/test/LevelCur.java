package com.selrator.td.test;

/**
 * LevelData fields are static, so there is one money and tech value for the whole program.
 */
public class LevelCur
{
	// =============================
	// ========== Classes ==========
	// =============================

	/** Current level data */
	public static class LevelData
	{
		/** Player's Current Money */
		public static int moneyCur;
		/** Player's Current Tech */
		public static int techCur;
	}
	
	// =============================
	// ======== Constructor ========
	// =============================
	
	public LevelCur (){}
}
