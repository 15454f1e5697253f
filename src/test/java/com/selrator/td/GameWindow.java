/*
 * Every windowed test goes through here. open starts the libgdx application at most once and then
 * waits on the render thread. run hands a Callable to that thread and blocks until its result
 * arrives. frames steps the game loop directly, and these tests only ever call it from inside run.
 */
package com.selrator.td;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Assume;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.selrator.td.settings.GD;

/**
 * Starts the real TD in an LWJGL window (under Xvfb), once per test JVM, and runs code on its
 * render thread between two frames.
 */
public final class GameWindow
{
	private GameWindow()
	{
	}

	/** gdx 0.9.9 and LWJGL 2.9 ship desktop natives for x86 and x86_64 only. */
	public static void assumeDesktopNatives()
	{
		String arch = System.getProperty("os.arch");
		// On any other architecture the test is skipped, not failed.
		Assume.assumeTrue("no gdx 0.9.9 desktop natives for " + arch, arch.matches("x86|i[3-6]86|amd64|x86_64"));
	}

	/** Opens the game window if it is not open yet and waits until GD.Init has built the level. */
	public static void open()
	{
		assumeDesktopNatives();
		// Gdx.app stays set once the application exists, so later calls reuse the same window.
		// Game state therefore carries over from one test to the next.
		if (Gdx.app == null)
		{
			LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
			config.width = 1280;
			config.height = 720;
			config.useGL20 = false;
			// With forceExit false, the JVM keeps running when the game exits, so the test runner
			// can go on after a test closes the window.
			config.forceExit = false;
			// There is no sound device.
			LwjglApplicationConfiguration.disableAudio = true;
			new LwjglApplication(new TD(), config);
		}
		// The empty call also waits when the window was already open, at the cost of one trip
		// through the render thread.
		run(() -> null);
	}

	/** Runs the call on the render thread, after TD.create, and returns its result. */
	public static <T> T run(Callable<T> call)
	{
		FutureTask<T> task = new FutureTask<T>(call);
		Gdx.app.postRunnable(task);
		try
		{
			// A call that hangs fails the test after two minutes instead of stalling the build.
			return task.get(120, TimeUnit.SECONDS);
		}
		catch (Exception e)
		{
			// Unwraps the ExecutionException so the report shows the assertion or exception thrown
			// inside the call itself.
			throw new AssertionError(e.getCause() != null ? e.getCause() : e);
		}
	}

	/** Runs n passes of the game's own loop, as TD.render does. */
	public static void frames(int n)
	{
		for (int i = 0; i < n; i++)
			GD.gameLoop();
	}
}
