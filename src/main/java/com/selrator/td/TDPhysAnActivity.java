/*
 * Android activity that hosts the TD game; the activity's own onCreate has to run before
 * initialize starts the game.
 */
package com.selrator.td;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class TDPhysAnActivity extends AndroidApplication
{
  @Override
  public void onCreate (Bundle savedInstanceState)
  {
    super.onCreate( savedInstanceState );
    initialize( new TD(), false );
  }
}
