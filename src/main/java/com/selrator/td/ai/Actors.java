/*
 * Keeps every actor in one static Array2D whose row is chosen by the i part of the actor's id, and
 * hands out a running counter as unique ids. Adding or setting an actor first stores it, then
 * fires its birth spawn through Spawns, then assigns the next id. Both disposeAI forms flag the
 * actor dead, but only the row and column form also removes it from the table.
 */
package com.selrator.td.ai;

import com.selrator.math.Array2D;
import com.selrator.math.ID4;
import com.selrator.td.spawn.Spawns;

import java.util.ArrayList;

public class Actors
{
  public static Array2D<AI> data = new Array2D<AI>();

  public static int uniqueIDs = 0;

  public Actors ()
  {
  }

  public static AI get (double i, double j)
  {
    return data.get( i, j );
  }

  public static ArrayList<AI> get (double i)
  {
    return data.get( i );
  }

  public static void add (AI ai)
  {
    // The row comes from the id as it stands before updateID runs.
    data.add( ai, ai.id.i() );
    birth( ai );
    updateID( ai );
  }

  public static void set (AI ai, double i, double j)
  {
    data.set( ai, i, j );
    birth( ai );
    updateID( ai );
  }

  public static void setObj (AI ai, double i, double j)
  {
    set( ai, i, j );
  }

  public static void setObj (AI ai, ID4 objID)
  {
    set( ai, objID.i(), objID.j() );
  }

  public static void disposeAI (double i, double j)
  {
    AI ai = data.get( i, j );
    disposeAI( ai );
    data.remove( i, j );
  }

  public static void disposeAI (AI ai)
  {
    if (ai != null)
      ai.status.dead = true;
  }

  public static int size ()
  {
    return data.size();
  }

  public static int size (double i)
  {
    return data.size( i );
  }

  public static void birth (AI ai)
  {
    // The actor's aiDef must be set, because its birth spawn id is read here.
    Spawns.add( ai.aiDef.spawnBirth, ai );
  }

  /**
   * IDs here start with 1
   */
  public static void updateID (AI ai)
  {
    uniqueIDs++;
    ai.id.setl( uniqueIDs ); //this makes unique id
  }

  public static String s ()
  {
    int total = 0;
    int size = 0;
    String str = "Actors size:[";
    // For example, rows holding 3 and 0 actors give "Actors size:[3 , 0 , ] total: 3".
    for (int i = 0, len = size(); i < len; i++)
    {
      size = size( i );
      total += size;
      str += size + " , ";
    }
    str += "] total: " + total;
    return str;
  }
}
