package com.selrator.td.spawn;

import com.selrator.math.ID4;
import com.selrator.math.Vect;

/**
 * Template for what a Spawn fires and how. A Spawn keeps a reference to it, not a copy.
 */
public class Launcher {

    public ID4 id = new ID4(-1);

    public ID4 spawnID = new ID4(-1);

    /** Fire rate in MS */
    public int rateOfFire = 100;

    /** Number of times to fire(-1 = infinite) */
    public int maxSpawns = -1;

    /**
     * Delete Type:
     * 0 - when inactive or the source AI is dead
     * 1 - when inactive
     * 2 - when the source AI is dead
     * other - never
     */
    public int deleteType = 0;

    /** XY - Start offset */
    public Vect spawnOffset = new Vect();
    /**
     * Half-width of the line along which spawns are spread when spawnNum is above 1. Spawns are
     * evenly spaced from -spread to +spread.
     */
    public float spread = 0;

    // Number of spawns to create
    public int spawnNum = 1;

    /** XY - CONSTANT Velocity to add to Spawn, Z - rotational velocity */
    public Vect vel = new Vect();
    /** XY - Random velocity to ADD to spawn(averaged), Z - rotational velocity */
    public Vect velRand = new Vect();
    /** Randomly offset the direction in accuracy range */
    public float accuracy = 0;


    /** Copy weapon from the spawn to the spawned AI [ 0-none, 1 or 2-copy weapon] */
    public byte copyEFF2 = 0;

    /** [0-target, 1-source velocity, 2-spawn rotation to source rotation
     * 3-spawn rotation to spawn velocity] */
    public boolean[] options = new boolean[4];


    /** spawn visuals scale */
    public float scale = 1;
    /** Time in MS when the AI is deleted, -1 if never */
    public int deathMS = -1;

    public Launcher(){}

    /** Copies all values from another Launcher */
    public void set(Launcher n){
        id.set(n.id);
        spawnID.set(n.spawnID);
        rateOfFire = n.rateOfFire;
        maxSpawns = n.maxSpawns;
        deleteType = n.deleteType;
        spawnOffset.set(n.spawnOffset);
        spread = n.spread;
        spawnNum = n.spawnNum;
        vel.set(n.vel);
        velRand.set(n.velRand);
        accuracy = n.accuracy;
        copyEFF2 = n.copyEFF2;
        // Options are copied element by element into the existing array, so n.options must not be
        // longer than this one.
        for (int o = 0; o<n.options.length;o++) options[o] = n.options[o];
        scale = n.scale;
        deathMS = n.deathMS;
    }

}
