/*
 * Holds an actor's position, rotation, linear and angular velocity and size, with defaults of the
 * origin, 90, zero and 1 by 1. It can be filled from another Spatial, from a Box2D body or from
 * plain values, and clear restores the defaults. set(Spatial) copies into this object's own
 * vectors, while the value-based setters that take a size keep the caller's vector.
 */
package com.selrator.td.ai;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.selrator.math.XM;
import com.selrator.math.XS;

public class Spatial
{
  public Vector2 pos = new Vector2();
  public float rot = 90;
  public Vector2 vel = new Vector2();
  public float velR = 0;
  public Vector2 size = new Vector2( 1, 1 );

  public Spatial ()
  {
  }

  /**
   * Passes its own default rot and size back in, so only pos changes from the defaults.
   */
  public Spatial (Vector2 pos)
  {
    set( pos, rot, size );
  }

  public Spatial (Vector2 pos, float rot, Vector2 size)
  {
    set( pos, rot, size );
  }

  public Spatial (Vector2 pos, float rot, Vector2 vel, float velR, Vector2 size)
  {
    set( pos, rot, vel, velR, size );
  }

  public Spatial (Body body)
  {
    set( body );
  }

  public Spatial (Spatial spat)
  {
    set( spat );
  }

  public Spatial copy ()
  {
    return new Spatial( this );
  }

  public void set (Spatial status)
  {
    pos.set( status.pos );
    rot = status.rot;
    vel.set( status.vel );
    velR = status.velR;
    size.set( status.size );
  }

  /**
   * The body's angle goes through XM.rad2deg, and size is left untouched because a body carries no
   * size.
   */
  public void set (Body body)
  {
    pos.set( body.getPosition() );
    rot = (float) XM.rad2deg( body.getAngle() );
    vel.set( body.getLinearVelocity() );
    velR = body.getAngularVelocity();
  }

  public void set (Vector2 pos, float rot, Vector2 vel, float velR, Vector2 size)
  {
    this.pos.set( pos );
    this.rot = rot;
    this.vel.set( vel );
    this.velR = velR;
    // The caller's size vector itself is stored, so later changes to that vector show up here.
    this.size = size;
  }

  public void set (Vector2 pos, float rot, Vector2 size)
  {
    this.pos.set( pos );
    this.rot = rot;
    this.size = size;
  }

  public void set (Vector2 pos)
  {
    this.pos.set( pos );
  }

  public String s ()
  {
    return "Spatial.pos=" + XS.s( pos ) + " |.rot=" + rot + " |.vel=" + XS.s( vel ) + " |.velR=" + velR + " |.size="
      + XS.s( size );
  }

  public void clear ()
  {
    pos.set( 0, 0 );
    rot = 90;
    vel.set( 0, 0 );
    velR = 0;
    size.set( 1, 1 );
  }
}
