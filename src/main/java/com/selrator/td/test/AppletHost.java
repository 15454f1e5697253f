/*
 * Runs TDApplet as a desktop program inside a plain AWT Frame. The natives load first, then the
 * applet is created and placed in a 1280 x 720 window. Only once the window is visible does the
 * applet get init and then start, the order a browser gives an applet.
 */
package com.selrator.td.test;

import java.awt.Frame;

import com.badlogic.gdx.backends.lwjgl.LwjglNativesLoader;
import com.selrator.td.TDApplet;

/**
 * Stands in for the browser, which no longer runs applets: it does an applet page's part for
 * TDApplet and no more. Closing the window ends the JVM through WindowQuitter.
 */
public class AppletHost
{
	public static void main(String[] args)
	{
		// An applet loader puts the LWJGL natives in place before the applet is made.
		LwjglNativesLoader.load();
		TDApplet applet = new TDApplet();

		Frame frame = new Frame("Tower Defense");
		frame.addWindowListener(new WindowQuitter());
		frame.add(applet);
		frame.setSize(1280, 720);
		frame.setVisible(true);

		applet.init();
		applet.start();
	}
}
