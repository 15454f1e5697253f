/*
 * Draws a debug overlay for the physics world: the Box2D debug outlines, green dots at every
 * touching contact point, and a red line of frame rate and physics update time. init must run once
 * before render, because render uses the shared drawing objects held in Data and they stay null
 * until then. render also takes the first camera and the GL setup from Graphics, so those must be
 * ready before it is called.
 */
package com.selrator.physics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer10;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.WorldManifold;
import com.selrator.graphics.Graphics;

public class RenderDebug
{
  public static void init ()
  {
    Data.renderer = new ImmediateModeRenderer10();
    Data.debugRenderer = new Box2DDebugRenderer();
    Data.batch = new SpriteBatch();
    Data.font = new BitmapFont();
    Data.font.setColor(Color.RED);
  }

  /**
   * Shared drawing objects, created once by init and reused on every render call.
   */
  public static class Data
  {
    public static ImmediateModeRenderer10 renderer;
    public static Box2DDebugRenderer debugRenderer;
    public static BitmapFont font;
    public static SpriteBatch batch;
  }

  public static void render ()
  {
    // The first camera's combined matrix maps Box2D world units onto the screen for the debug
    // outlines.
    OrthographicCamera camera = Graphics.GfxD.cameras.get(0);
    GL10 gl = Gdx.graphics.getGL10();
    Graphics.updateGL( gl );
    Graphics.applyCamera( Graphics.GfxD.spriteBatch, camera );
    // Render the box2d world
    Data.debugRenderer.render( Physics.PhysD.world, camera.combined );
    // Render contact points (for debugging collision contact points)
    gl.glPointSize( 4.0f );
    // Each contact point is sent as a single vertex between begin and end, so all points go out as
    // one batch.
    Data.renderer.begin( GL10.GL_POINTS );
    {
      int len = Physics.PhysD.world.getContactCount();
      Contact contact;
      Vector2 point;
      WorldManifold manifold;
      for (int i = 0; i < len; i++)
      {
        contact = Physics.PhysD.world.getContactList().get(i);
        // Box2D also lists contacts whose bounding boxes merely overlap, and those have no real
        // contact points, so they are skipped.
        if (contact.isTouching())
        {
          manifold = contact.getWorldManifold();
          // Only the first numContactPoints entries of the manifold's points are valid, so the
          // inner loop is bounded by that count and not by the array length.
          int numContactPoints = manifold.getNumberOfContactPoints();
          // Render the contact points
          for (int j = 0; j < numContactPoints; j++)
          {
            point = manifold.getPoints()[j];
            Data.renderer.color( 0, 1, 0, 1 );
            Data.renderer.vertex( point.x, point.y, 0 );
          }
        }
      }
    }
    Data.renderer.end();
    // Restores the default point size so that later point drawing is not affected.
    gl.glPointSize( 1.0f );
    // Render FPS statistic
    Data.batch.getProjectionMatrix().setToOrtho2D( 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight() );
    // The projection set just above makes one unit one pixel with the origin at the bottom left,
    // so text drawn at y = 20 sits near the bottom edge of the window.
    Data.batch.begin();
    Data.font.draw( Data.batch, "fps: " + Gdx.graphics.getFramesPerSecond() + " update time: " + Physics.PhysD.updateTime, 0, 20 );
    Data.batch.end();
  }
}
