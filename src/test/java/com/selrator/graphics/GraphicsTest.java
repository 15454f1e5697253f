/*
 * Checks that Graphics.Sprite4Comparator sorts sprites by descending z, so the higher z comes
 * first. Many sprites share only four z values, so ties are common.
 */
package com.selrator.graphics;

import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

import com.badlogic.gdx.utils.Array;

/** The draw order that Graphics sorts its sprite lists into each frame. */
public class GraphicsTest
{
	@Test
	public void manySpritesSharingTheirZSortWithHigherZDrawnFirst()
	{
		// A fixed seed gives the same z values, and so the same failures, on every run.
		Random random = new Random(1);
		Array<Sprite4> sprites = new Array<Sprite4>();
		for (int i = 0; i < 517; i++)
		{
			Sprite4 sprite = new Sprite4();
			sprite.z = random.nextInt(4);
			sprites.add(sprite);
		}
		sprites.sort(new Graphics.Sprite4Comparator());
		// Checking each neighbouring pair is enough, since a list whose neighbours never increase
		// never increases anywhere.
		for (int i = 1; i < sprites.size; i++)
			assertTrue(sprites.get(i - 1).z >= sprites.get(i).z);
	}
}
