/*
 * Describes an actor type: ten ID4 fields for its own id, stats, sprites, base visual, body,
 * brain, weapon and its birth and death spawns, together with a death tick, size, target types,
 * five visual flags and a rank. Every id starts from ID4(-1) and the size from 1 by 1. set copies
 * each field into this object's own objects and lists, and copy returns a duplicate that can be
 * changed independently.
 */
package com.selrator.td.ai;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.ID4;

import java.util.ArrayList;

public class AI_Def
{
  public ID4 id = new ID4( -1 );
  public ID4 id_stats = new ID4( -1 );
  public ID4 id_sprite = new ID4( -1 );
  public ID4 id_sprite2 = new ID4( -1 );
  public ID4 id_visbase = new ID4( -1 );
  public ID4 id_body = new ID4( -1 );
  public ID4 id_brain = new ID4( -1 );
  public ID4 id_weapon = new ID4( -1 );
  public ID4 spawnDeath = new ID4( -1 );
  public ID4 spawnBirth = new ID4( -1 );
  public int deathTick = 0;
  public Vector2 size = new Vector2( 1, 1 );
  public ArrayList<Integer> targetTypes = new ArrayList<Integer>();
  public boolean[] visOptions = new boolean[5];
  public short rank = 0;

  public AI_Def ()
  {
  }

  public AI_Def (AI_Def aiDef)
  {
    set( aiDef );
  }

  public AI_Def copy ()
  {
    return new AI_Def( this );
  }

  public void set (AI_Def aiDef)
  {
    id.set( aiDef.id );
    id_stats.set( aiDef.id_stats );
    id_sprite.set( aiDef.id_sprite );
    id_sprite2.set( aiDef.id_sprite2 );
    id_visbase.set( aiDef.id_visbase );
    id_body.set( aiDef.id_body );
    id_brain.set( aiDef.id_brain );
    id_weapon.set( aiDef.id_weapon );
    spawnDeath.set( aiDef.spawnDeath );
    spawnBirth.set( aiDef.spawnBirth );
    deathTick = aiDef.deathTick;
    targetTypes = new ArrayList<Integer>();
    for (int i = 0, len = aiDef.targetTypes.size(); i < len; i++)
      targetTypes.add( aiDef.targetTypes.get( i ) );
    size.set( aiDef.size );
    // The source's visOptions must have no more than five entries, because this loop is bounded by
    // its length.
    for (int i = 0; i < aiDef.visOptions.length; i++)
      visOptions[i] = aiDef.visOptions[i];
    rank = aiDef.rank;
  }
}
