/*
 * Holds one enemy spawn pool's state: wave counters, a resource budget, delay settings, timing
 * ticks and the queue of enemy ids. Its public fields are read and changed directly by other code.
 * s() only builds a one-line text summary.
 */
package com.selrator.td.spawn;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.ID4;
import com.selrator.td.proc.Tick2;

import java.util.ArrayList;

public class EnemyPool {

    /**
     * Enemy ids queued for the current wave; waveListI is the index of the next one to spawn, and
     * reaching size() means the list is used up.
     */
    public ArrayList<ID4> waveList = new ArrayList<>();
    public int waveListI = 0;

    // [1] current wave, [2] total waves
    public int[] wave = {10,9,70};

    // [RESOURCES_LEFT, index][RESOURCES_IN_ROUND, index][base, index][inc, index][exp, index]
    public float[] resources = {0,0,240,60,1.15f};

    // [BASE, index][INC, index][MAX_WAIT_TIME, index][CALC_WAIT_TIME, index]
    public float[] wavedelay = {12,0.5f,25,10};

    // [BASE, index][INC, index][MIN_WAIT_TIME, index][CALC_WAIT_TIME, index]
    public float[] delay = {4f,0.1f, 0.8f, 1};

    public Tick2 tickUpdate = new Tick2(150,-1);
    public Tick2 tickNextSpawn = new Tick2(2500,-1);
    public Tick2 tickWaveDelay = new Tick2(15000,-2);

    public boolean[] spawnOptions = {true,true,true,true,true};

    public Vector2 spawnPos = new Vector2();

    public EnemyPool(){}


    /**
     * Includes the three wave values and all five resource values, but not the delay arrays, ticks
     * or spawn position.
     */
    public String s(){
        String str = "";
        str +="Wave:["+ wave[0] + "," + wave[1] + "," + wave[2] + "] | ";
        str +="WaveL.size:"+waveList.size()+ "waveIndex:"+ waveListI + " | ";
        str +="Resources: "+ resources[0] + "," + resources[1] + "," + resources[2] + ","
                + resources[3] + "," + resources[4] + "] |";
        return str;
    }


}
