/*
 * Groups the sprites, base sprite and laser drawn for one actor, plus an ID4; every field except
 * the id starts null.
 */
package com.selrator.td.ai;

import com.selrator.graphics.Laser;
import com.selrator.graphics.Sprite4;
import com.selrator.math.ID4;

public class AI_Visual
{
  public Sprite4 sprite;
  public Sprite4 sprite2;
  public Sprite4 base;
  public Laser laser;
  public ID4 id = new ID4();

  public AI_Visual ()
  {
  }
}
