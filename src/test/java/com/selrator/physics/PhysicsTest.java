/*
 * Builds the collision filter of Box2D fixtures from the loaded Sett_BodyDef rows, as Physics
 * does: group and category first, then the mask. It checks pairs of filters against Box2D's own
 * filter rule. Every lookup needs the table, so Sett_BodyDef.init runs once before any test.
 */
package com.selrator.physics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selrator.math.ID4;
import com.selrator.td.ai.AI_BodyDef;
import com.selrator.td.settings.Sett_BodyDef;

/** The collision filters that Physics.aiBody gives the bodies of the Sett_BodyDef table. */
public class PhysicsTest
{
	@BeforeClass
	public static void load()
	{
		Sett_BodyDef.init();
	}

	/**
	 * Fills a fresh FixtureDef in the same order the physics code uses: group and category, then
	 * the mask built from the def's list of collision types. Only the resulting filter is
	 * returned.
	 */
	private static Filter filter(int i, int j, int k)
	{
		AI_BodyDef def = Sett_BodyDef.get(new ID4(i, j, k));
		FixtureDef fixture = new FixtureDef();
		Physics.fixtureFilter(fixture, def.collGroup, def.collCategory);
		Physics.fFilterAddMask(fixture, Physics.al2ar(def.collTypes));
		return fixture.filter;
	}

	/** Box2D's rule: a shared negative group never collides, else both masks must take the other's category. */
	private static boolean collide(Filter a, Filter b)
	{
		// A shared positive group always collides and a shared negative group never does, whatever
		// the masks say. Group 0 always falls through to the mask test.
		if (a.groupIndex == b.groupIndex && a.groupIndex != 0)
			return a.groupIndex > 0;
		return (a.maskBits & b.categoryBits) != 0 && (b.maskBits & a.categoryBits) != 0;
	}

	@Test
	public void bulletsHitEnemiesButNotEachOtherNorTowersAndTanksBumpIntoTowers()
	{
		Filter bullet = filter(6, 0, 0), enemy = filter(4, 0, 0), tower = filter(3, 2, 0), tile = filter(3, 0, 0);
		assertTrue(collide(bullet, enemy));
		assertFalse(collide(bullet, filter(6, 0, 0)));
		assertFalse(collide(bullet, tower));
		assertFalse(collide(enemy, filter(4, 0, 0)));
		assertTrue(collide(enemy, tower));
		assertFalse(collide(enemy, tile));
		assertFalse(collide(tile, filter(0, 1, 0)));
	}
}
