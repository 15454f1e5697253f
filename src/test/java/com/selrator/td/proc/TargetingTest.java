/*
 * Loads the natives and builds the physics world and body table once. It then places small bodies
 * and asks Targeting.targetBest for the best unit within a radius whose type is in a list. Bodies
 * from one test stay in the shared world, so the second test works around (20, 20), well away from
 * the first.
 */
package com.selrator.td.proc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.selrator.math.ID4;
import com.selrator.physics.Physics;
import com.selrator.td.GameWindow;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Spatial;
import com.selrator.td.settings.Sett_BodyDef;

/** Targeting.targetBest over real Box2D bodies, without a window. */
public class TargetingTest
{
	/**
	 * Types 4 and 5, the same target list the (3, 1, 1) AI row holds.
	 */
	private static final ArrayList<Integer> ENEMIES = new ArrayList<Integer>(List.of(4, 5));

	@BeforeClass
	public static void world()
	{
		GameWindow.assumeDesktopNatives();
		// Only the natives are loaded: no window or application is created, and Physics.init
		// builds the world directly.
		GdxNativesLoader.load();
		Physics.init();
		Sett_BodyDef.init();
	}

	private static AI unit(int i, float x, float y)
	{
		AI ai = new AI();
		ai.id.set(i, 1, 1, 0, "");
		// Every unit gets the same body def, so only the first part of its id sets it apart.
		ai.bodyDef = Sett_BodyDef.get(new ID4(4, 0, 0));
		Physics.aiBody(ai, new Spatial(new Vector2(x, y), 0, new Vector2(0.4f, 0.4f)));
		return ai;
	}

	@Test
	public void nearestUnitOfATargetTypeWins()
	{
		unit(4, 1.5f, 0);
		AI near = unit(5, 0, 1);
		// Nearer still, but not of a type the tower targets.
		unit(6, 0.2f, 0);
		// The units sit 1.5 and 1 from the origin, so the type-5 unit at 1 wins. The type-6 unit
		// at 0.2 is ignored because its type is not in the list.
		assertSame(near, Targeting.targetBest(new Vector2(0, 0), 2, ENEMIES));
	}

	@Test
	public void unitsOutsideTheRangeCircleOrOfOtherTypesAreNotTargeted()
	{
		// Inside the square that Box2D is asked about, but 2.5 away.
		unit(4, 21.8f, 21.8f);
		assertNull(Targeting.targetBest(new Vector2(20, 20), 2, ENEMIES));
		// This unit is half a unit away and in range, but type 6 is not in the list.
		unit(6, 20.5f, 20);
		assertNull(Targeting.targetBest(new Vector2(20, 20), 2, ENEMIES));
	}
}
