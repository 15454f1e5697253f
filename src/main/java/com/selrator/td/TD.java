/*
 * Connects the platform lifecycle to the game: create runs GD.Init once, each render call advances
 * one GD.gameLoop frame, and dispose releases the physics world. Resize stores the current window
 * size in GD.GDData.ScreenSize.
 */
package com.selrator.td;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.selrator.physics.Physics;
import com.selrator.td.settings.GD;

public class TD implements ApplicationListener
{
  @Override
  public void create ()
  {
    GD.Init();
  }

  @Override
  public void render ()
  {
    GD.gameLoop();
  }

  @Override
  public void dispose ()
  {
    Physics.PhysD.world.dispose();
  }

  @Override
  public void pause ()
  {
  }

  @Override
  public void resize (int arg0, int arg1)
  {
    // The size is read from Gdx.graphics, not from the arguments passed in.
    GD.GDData.ScreenSize.set( Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
  }

  @Override
  public void resume ()
  {
  }
}
