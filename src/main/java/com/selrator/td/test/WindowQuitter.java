/*
 * Ends the JVM with status 0 as soon as a window starts closing.
 */
package com.selrator.td.test;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowQuitter
extends WindowAdapter
{
    @Override
    public void windowClosing(WindowEvent e)
    {
        System.exit(0);
    }
}
