/*
 * Desktop entry point that opens the game in a 1280 by 720 window titled Tower Defense.
 */
package com.selrator.td;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

public class Starter
{
  static public void main (String[] args)
  {
    new LwjglApplication( new TD(), "Tower Defense", 1280, 720, false );
  }
}
