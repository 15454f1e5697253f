/*
 * Holds a single AI_Weapon reference, which is null until assigned.
 */
package com.selrator.td.ai;

public class AI_Coll
{
  public AI_Weapon weapon;

  public AI_Coll ()
  {
  }
}
