/*
 * Holds the settings used to build an actor's physics body and copies them between instances. set
 * overwrites every field from another instance while keeping this object's own id, spawn, list and
 * array objects, and copy builds a fresh duplicate that can change independently.
 */
package com.selrator.td.ai;

import com.selrator.math.ID4;

import java.util.ArrayList;

public class AI_BodyDef
{
  public ID4 id = new ID4();
  public float drag = 0;
  public float dragR = 0;

  public Integer shape = 3;
  public int bodyType = 0;

  public int collGroup = 0;
  public int collCategory = 0;
  public ArrayList<Integer> collTypes = new ArrayList<Integer>();
  public float density = 1.0f;
  public Boolean isJointBG = false;
  public boolean isSensor = false;
  public ID4 spawn = new ID4( -1 );

  public boolean[] collOptions = new boolean[4];

  public AI_BodyDef ()
  {
  }

  public AI_BodyDef (AI_BodyDef info)
  {
    set( info );
  }

  public void set (AI_BodyDef info)
  {
    this.id.set( info.id );
    drag = info.drag;
    dragR = info.dragR;
    shape = info.shape;
    bodyType = info.bodyType;
    collCategory = info.collCategory;
    collGroup = info.collGroup;
    density = info.density;
    isJointBG = info.isJointBG;
    isSensor = info.isSensor;
    // Clearing first keeps this instance's own list and prevents entries from being added on top
    // of old ones.
    collTypes.clear();
    int len = info.collTypes.size();
    for (int i = 0; i < len; i++)
      collTypes.add( info.collTypes.get( i ) );
    spawn.set( info.spawn );
    // As many flags are copied as this object holds, which is four, so the source array needs at
    // least that many.
    len = collOptions.length;
    for (int i = 0; i < len; i++)
      collOptions[i] = info.collOptions[i];
  }

  public AI_BodyDef copy ()
  {
    return new AI_BodyDef( this );
  }
}
