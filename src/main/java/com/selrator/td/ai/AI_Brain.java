/*
 * Stores an actor's behaviour as an ordered list of routines, each with an ID4, a Tick2 timer, an
 * optional position and target, and a distance. The brain gives list-style access by index, builds
 * routines from integer codes, looks one up by id and produces a one-line text dump. copy and set
 * duplicate every routine, so a copied brain can be changed without affecting its source.
 */
package com.selrator.td.ai;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.ID4;
import com.selrator.td.proc.Tick2;

import java.util.ArrayList;

public class AI_Brain
{
  public ArrayList<Routine> data = new ArrayList<Routine>();

  public ID4 id = new ID4( -1 );

  public AI_Brain ()
  {
  }

  public AI_Brain (AI_Brain brain)
  {
    set( brain );
  }

  /**
   * Replaces the list with a new one filled with copies of the source's routines, so the two
   * brains share neither the list nor any Routine.
   */
  public void set (AI_Brain brain)
  {
    id.set( brain.id );
    data = new ArrayList<Routine>();
    for (int i = 0, len = brain.data.size(); i < len; i++)
      data.add( brain.data.get( i ).copy() );
  }

  public AI_Brain copy ()
  {
    return new AI_Brain( this );
  }

  public Routine get (int i)
  {
    return data.get( i );
  }

  public void remove (int i)
  {
    data.remove( i );
  }

  public void set (int i, Routine routine)
  {
    data.set( i, routine );
  }

  public Integer size ()
  {
    return data.size();
  }

  public void add (Routine routine)
  {
    data.add( routine );
  }

  public void add (int s, int a, int ms)
  {
    add( new Routine( s, a, ms ) );
  }

  public void add (int s, int a, int sub, int ms, int remain)
  {
    add( new Routine( s, a, sub, ms, remain ) );
  }

  public String s ()
  {
    String str = "Brain.size:" + size();
    for (int i = 0; i < size(); i++)
    {
      str += "|" + get( i ).s();
    }
    return str;
  }

  /**
   * Linear scan that returns the first routine whose id passes isIJK against the given id, or null
   * if none does.
   */
  public Routine findRoutine (ID4 id)
  {
    int len = size();
    for (int i = 0; i < len; i++)
    {
      if (get( i ).id.isIJK( id ))
      {
        return get( i );
      }
    }
    return null;
  }

  /**
   * Routine is an inner class, so each instance belongs to an enclosing AI_Brain, and copy creates
   * its duplicate under the same brain as the original.
   */
  public class Routine
  {
    public ID4 id = new ID4( -1 );
    public Tick2 tick = new Tick2( 100, -1 );
    public Vector2 pos;
    public AI target;
    public Boolean dead = false;
    public float dist = 0;

    public Routine ()
    {
    }

    public Routine (int s, int a, int ms)
    {
      set( s, a, ms );
    }

    public Routine (int s, int a, int sub, int ms, int remain)
    {
      set( s, a, sub, ms, remain );
    }

    public Routine (Routine routine)
    {
      set( routine );
    }

    /**
     * Copies id, tick and dist, while target and dead stay as they were. A null source position
     * leaves this routine's position unchanged; otherwise the value goes into a Vector2 owned by
     * this routine.
     */
    public void set (Routine routine)
    {
      id.set( routine.id );
      tick.set( routine.tick );
      dist = routine.dist;
      if (routine.pos != null)
      {
        if (pos == null)
          pos = new Vector2( routine.pos );
        else
          pos.set( routine.pos );
      }
    }

    public Routine copy ()
    {
      return new Routine( this );
    }

    public void set (ID4 id, Routine routine)
    {
      this.id.set( id );
      tick.set( routine.tick );
    }

    /**
     * Passes s, a, sub, 0 and an empty string to id.set and copies ms and remain into the tick.
     * For example, set(2, 5, 1, 300, 4) gives id arguments 2, 5, 1, 0, "" with tick.ms 300 and
     * tick.remain 4.
     */
    public void set (int s, int a, int sub, int ms, int remain)
    {
      id.set( s, a, sub, 0, "" );
      tick.ms = ms;
      tick.remain = remain;
    }

    /**
     * Same as the five-argument form, with sub fixed at 0 and remain fixed at -1.
     */
    public void set (int s, int a, int ms)
    {
      id.set( s, a, 0, 0, "" );
      tick.ms = ms;
      tick.remain = -1;
    }

    public String s ()
    {
      return "Routine:" + id.s() + "|" + tick.s() + "| dead: " + dead;
    }
  }
}
