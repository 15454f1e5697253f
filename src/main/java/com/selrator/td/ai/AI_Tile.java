/*
 * Tracks what a map tile allows as seven boolean flags, together with its grid cell and an exit
 * distance that defaults to -1. setTower writes index 4 and setCreep writes index 5, while
 * isTravel and isBuild each test a fixed pattern of flags. A default tile starts with only flags 2
 * and 3 set, so it is both buildable and travelable until setTower(true) clears both.
 */
package com.selrator.td.ai;

import com.selrator.math.Grid;
import com.selrator.math.XM;

import java.util.ArrayList;

public class AI_Tile
{
  public ArrayList<Boolean> status = new ArrayList<Boolean>();
  public Grid grid = new Grid( -1, -1 );
  public Integer exitDist = -1;

  public AI_Tile ()
  {
    status = XM.jArray( false, false, true, true, false, false, false );
  }

  public AI_Tile (Grid grid)
  {
    // Keeps the given Grid object itself, not a copy of it.
    this.grid = grid;
    status = XM.jArray( false, false, true, true, false, false, false );
  }

  public AI_Tile (AI_Tile tile)
  {
    set( tile );
  }

  public void set (AI_Tile tile)
  {
    status.clear();
    for (int i = 0, len = tile.status.size(); i < len; i++)
    {
      status.add( tile.status.get( i ) );
    }
    grid.set( tile.grid );
    exitDist = tile.exitDist;
  }

  public AI_Tile copy ()
  {
    return new AI_Tile( this );
  }

  public void setTower (boolean pbool)
  {
    status.set( 4, pbool );
  }

  public void setCreep (boolean pbool)
  {
    status.set( 5, pbool );
  }

  public boolean getCreep ()
  {
    return status.get( 5 );
  }

  public boolean isTravel ()
  {
    if (status.get( 3 ) && status.get( 4 ) == false)
    {
      return true;
    }
    return false;
  }

  public boolean isBuild ()
  {
    if (status.get( 0 ) == false && status.get( 1 ) == false && status.get( 2 ) == true && status.get( 4 ) == false && status.get( 5 ) == false
      && status.get( 6 ) == false) { return true; }
    return false;
  }
}
