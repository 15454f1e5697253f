/*
 * Runs the same TD game inside a browser applet through the LWJGL backend.
 */
package com.selrator.td;

import com.badlogic.gdx.backends.lwjgl.LwjglApplet;

public class TDApplet extends LwjglApplet
{
  private static final long serialVersionUID = 1L;

  public TDApplet ()
  {
    super( new TD(), false );
  }
}
