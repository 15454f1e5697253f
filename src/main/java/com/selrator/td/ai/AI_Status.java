/*
 * Holds an actor's changing state: a dead flag, spatial data, grid cell, health and other pools,
 * and armor and death timers. set copies every field into this object's own nested objects, and
 * dead() combines the flag, the death timer and health into one answer.
 */
package com.selrator.td.ai;

import com.selrator.math.Grid;
import com.selrator.td.proc.Tick2;

public class AI_Status
{
  public boolean dead = false;
  public Spatial spatial = new Spatial();
  public Grid grid = new Grid();
  public float health = 100;
  public float armor = 0;
  public float shield = 0;
  public float mana = 0;
  public float energy = 0;
  public Tick2 tickArmor = new Tick2( 100, -1 );
  public Tick2 tickDeath = new Tick2( -1, -1 );

  public AI_Status ()
  {
  }

  public AI_Status (AI_Status status)
  {
    set( status );
  }

  public AI_Status copy ()
  {
    return new AI_Status( this );
  }

  public void set (AI_Status status)
  {
    dead = status.dead;
    spatial.set( status.spatial );
    grid.set( status.grid );

    health = status.health;
    armor = status.armor;
    shield = status.shield;
    mana = status.mana;
    energy = status.energy;

    tickArmor.set( status.tickArmor );
    tickDeath.set( status.tickDeath );
  }

  public Boolean dead ()
  {
    // Health of exactly 0 does not count as dead, only a value below 0 does; because of
    // short-circuiting, tickDeath.run() is evaluated only when the flag is false.
    if (dead || tickDeath.run() || health < 0)
    {
      return true;
    }
    return false;
  }
}
