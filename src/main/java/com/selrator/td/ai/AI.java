/*
 * Bundles everything one game actor carries: its definition, physics body and body settings,
 * routines, tile, status, weapons, collision data, visuals and stats. After construction only
 * status and the empty weapon list exist, and every other part is null until something assigns it.
 */
package com.selrator.td.ai;

import com.badlogic.gdx.physics.box2d.Body;
import com.selrator.math.ID4;
import com.selrator.td.stats.Stats;

import java.util.ArrayList;

public class AI
{
  public ID4 id = new ID4();
  public AI_Def aiDef;
  public AI_BodyDef bodyDef;
  public Body body;
  public AI_Brain brain;
  public AI_Tile tile;
  public AI_Status status;
  public ArrayList<AI_Weapon> weapons = new ArrayList<AI_Weapon>();
  public AI_Coll coll;
  public AI_Visual visual;
  public Stats stats;

  public AI ()
  {
    status = new AI_Status();
  }
}
