package com.selrator.td.spawn;

import com.selrator.math.XM;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Actors;
import com.selrator.td.settings.AISett;
import com.selrator.td.settings.EnemyData;
import com.selrator.td.settings.Sett_EnemyData;

import java.util.ArrayList;

/**
 * Drives every EnemyPool once per game loop.
 */
public class MobPools {

    public static ArrayList<EnemyPool> pools = new ArrayList<>();

    public static void init(){
    }


    public static void gameLoop(){
        for (int n=0;n<pools.size();n++){
            updateSpawnPool(pools.get(n));
        }
    }

    /** Run every Main loop, determines when the next spawn should happen. */
    public static void updateSpawnPool(EnemyPool pool){
        // The list is refilled before a spawn is attempted, so attemptSpawn indexes a fresh list
        // once the old one is used up.
        if (isRun(pool)){
            nextWaveList(pool);
            attemptSpawn(pool);
        }
    }


    /** Attempts to create and spawn an AI enemy */
    private static void attemptSpawn(EnemyPool pool){
        // Enemies spawn only after the wave delay has passed, then one each time tickNextSpawn
        // fires.
        if (pool.tickWaveDelay.run()){
            if (pool.tickNextSpawn.run()){
                AI nAI = AISett.newAI(pool.waveList.get(pool.waveListI),pool.spawnPos);
                Actors.add(nAI);
                pool.waveListI++;
            }
        }

    }

    /** Determines if it is time for a new spawn check */
    private static boolean isRun(EnemyPool pool){
        // Checks run only when tickUpdate fires, and stop once wave[1] reaches wave[2] and that
        // last wave's list has spawned.
        if (pool.tickUpdate.run() && (pool.wave[1] < pool.wave[2] || pool.waveListI < pool.waveList.size())){
            return true;
        }
        return false;
    }


    /** Adds new enemies to wave List */
    private static void nextWaveList(EnemyPool pool){
        // Start a new round when WaveList runs out, as long as there are rounds left

        /** Conditions to start NEXT wave */
        if ((pool.waveListI >= pool.waveList.size() || pool.waveList.size()==0)) {
            if (pool.wave[1] < pool.wave[2]) {

                /** Start new wave, if we have not run out of rounds */
                resetWave(pool);
                populateWaveList(pool);
            }
        }
    }

    /** Adds new enemies to Wave list, adds enemies up to the RoundResource */
    private static void populateWaveList(EnemyPool pool){
        EnemyData data;
        boolean quit = false;

        while (!quit){
            // Each pick is added up to buildNum times. Building stops at the first enemy whose
            // cost is not below the remaining resources[0]. Leftover resources carry into the next
            // wave, because resetWave adds to resources[0].
            data = Sett_EnemyData.search(pool.resources[1],pool.spawnOptions);
            if (data == null) break; // no enemy's resource rate fits this wave

            for (int n=0;n<data.buildNum;n++){
                if (data.resources < pool.resources[0]){
                    pool.waveList.add(data.id.copy());
                    pool.resources[0] -= data.resources;
                } else {
                    quit = true;
                    break;
                }
            }
        }
    }

    /** Increments wave & Resets the wave setting */
    private static void resetWave(EnemyPool pool){
        pool.wave[1]++;
        pool.waveList.clear();
        pool.waveListI = 0;

        // reset resources
        pool.resources[1] = (int)((pool.resources[2])*Math.pow(pool.resources[4],pool.wave[1]))
                + (pool.resources[3] * (pool.wave[1]));
        pool.resources[0] += pool.resources[1];

        // reset delay until next wave
        pool.wavedelay[3] = XM.bound((pool.wavedelay[0] + (pool.wavedelay[1]*(pool.wave[1]-1))),0,pool.wavedelay[2]);
        pool.tickWaveDelay.ms = (int)(pool.wavedelay[3]*1000);
        pool.tickWaveDelay.reset();

        // bound delay to prevent negative or too short
        pool.delay[3] = XM.bound((pool.delay[0] - (pool.delay[1]*(pool.wave[1]-1))),pool.delay[2],10000);
        pool.tickNextSpawn.ms = (int)(pool.delay[3]*1000);
    }


}
