/*
 * Builds the Android activity under Robolectric and checks what creating it sets up. The activity
 * must install itself as Gdx.app, hand libgdx a TD listener and make the game's asset files
 * reachable.
 */
package com.selrator.td;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxNativesLoader;

/** Job 3: Robolectric stands in for the device and starts the Android activity. */
@RunWith(RobolectricTestRunner.class)
public class TDPhysAnActivityTest
{
	@Test
	public void activityHandsTheGameToLibgdxWithItsAssets()
	{
		// No GL surface starts here, so TD.create never runs and no native code is needed.
		GdxNativesLoader.disableNativesLoading = true;

		// Only create runs; the activity is never started or resumed.
		TDPhysAnActivity activity = Robolectric.buildActivity(TDPhysAnActivity.class).create().get();

		assertSame(activity, Gdx.app);
		assertTrue(activity.getApplicationListener() instanceof TD);
		// Finding a file the game ships under data/ shows that internal file handles reach the
		// assets.
		assertTrue(Gdx.files.internal("data/textures02.png").exists());
	}
}
