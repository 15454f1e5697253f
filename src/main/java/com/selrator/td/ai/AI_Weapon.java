/*
 * Describes a weapon owned by an actor: its id, effect, visual and aura spawns with their ids,
 * explosion ids and size, and an effect spawn id. Every field starts null.
 */
package com.selrator.td.ai;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.ID4;
import com.selrator.td.spawn.Spawn;
import com.selrator.td.stats.Effect;

public class AI_Weapon
{
  public AI aiParent;
  public ID4 id;
  public Effect effect;
  public Spawn wpnVis;
  public ID4 wpnVisID;
  public Spawn wpnAura;
  public ID4 wpnAuraID;
  public ID4 explVisID;
  public Vector2 explSize;
  public ID4 explAuraID;
  public ID4 effectSpwnID;

  public AI_Weapon ()
  {
  }

  public AI_Weapon (AI_Weapon weapon)
  {
    set( weapon );
  }

  /**
   * The source's id must be non-null. The other ids, explSize and effect are copied only when the
   * source has them, and otherwise this weapon keeps its current values; aiParent and the two
   * Spawn references are never copied.
   */
  public void set (AI_Weapon weapon)
  {
    this.id = weapon.id.copy();
    if (effect != null)
      this.effect = weapon.effect.copy();
    if (weapon.wpnVisID != null)
      this.wpnVisID = weapon.wpnVisID.copy();
    if (weapon.wpnAuraID != null)
      this.wpnAuraID = weapon.wpnAuraID.copy();
    if (weapon.explVisID != null)
      this.explVisID = weapon.explVisID.copy();
    if (weapon.explAuraID != null)
      this.explAuraID = weapon.explAuraID.copy();
    if (weapon.effectSpwnID != null)
      this.effectSpwnID = weapon.effectSpwnID.copy();
    if (weapon.explSize != null)
      this.explSize = new Vector2( weapon.explSize );
    if (weapon.effect != null)
      this.effect = new Effect( weapon.effect );
  }

  public AI_Weapon copy ()
  {
    return new AI_Weapon( this );
  }
}
