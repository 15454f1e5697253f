package com.selrator.td.spawn;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.ID4;
import com.selrator.math.XM;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.AI_Brain;
import com.selrator.td.ai.AI_Visual;
import com.selrator.td.ai.AI_Weapon;
import com.selrator.td.ai.Actors;
import com.selrator.td.ai.Spatial;
import com.selrator.td.proc.Health;
import com.selrator.td.settings.AISett;

import java.util.ArrayList;

/** Holds Weapon 'Spawns'(like impact craters, bullets, etc...) */
public class Spawns {

    public static ArrayList<Spawn> data = new ArrayList<>();

    public static Spawn get(Integer i){return data.get(i);}

    public static Integer size(){return data.size();}

    public static void remove(int i){data.remove(i);}

    /** Adds a spawn to the list, placed at the SOURCE AI */
    public static Spawn add(Spawn n, AI spawnSource){
        n.sourceAI = spawnSource;
        // Set Spawn Description
        n.spatial.pos.set(spawnSource.body.getPosition());
        n.spatial.vel.set(spawnSource.body.getLinearVelocity());
        n.spatial.rot = (float) XM.rad2deg(spawnSource.body.getAngle());

        data.add(n);
        return n;
    }

    /** Adds a spawn to the list, placed at the given Spatial */
    public static Spawn add(Spawn n, Spatial spatial){
        // Set Spawn Description
        n.spatial.pos.set(spatial.pos);
        n.spatial.vel.set(spatial.vel);
        n.spatial.rot = spatial.rot;

        data.add(n);
        return n;
    }

    /** Adds a spawn from the settings to the list, placed at the SOURCE AI */
    public static Spawn add(ID4 newSpawnID, AI spawnSource){
        // Don't add *EMPTY* spawn
        if (newSpawnID.i()==-1||newSpawnID.is0()) return null;

        Spawn n = AISett.getSpawn(newSpawnID);
        n = Spawns.add(n, spawnSource);

        return n;
    }

    /** Adds a spawn from the settings to the list, placed at the given Spatial and carrying the weapon */
    public static Spawn add(ID4 newSpawnID, Spatial spatial, AI_Weapon wpnData){
        // Don't add *EMPTY* spawn
        if (newSpawnID.i()==-1||newSpawnID.is0()) return null;

        Spawn n = AISett.getSpawn(newSpawnID);
            // The weapon is attached before the spawn joins the list.
            n.weapon = wpnData;
            n = Spawns.add(n, spatial);

        return n;
    }

    public static void gameloop(){
        // Deleting inside the loop shifts later entries down. n-- ensures the entry moved into
        // slot n is not skipped.
        for (int n=0;n<size();n++){
            Spawn spawn = get(n);
            updateStatus(spawn);
            if (spawn.delete){
                remove(n);
                n--;
            } else {
                // A spawn marked for deletion never fires in the same pass.
                if (spawn.active && spawn.tick.run()){
                    createSpawns(spawn);
                }
            }
        }

    }

    /** Update Spawn Status */
    public static void updateStatus(Spawn n){
        // Delete Spawn(if reach end of lifetime)
        if (n.disableTick.run()) n.active = false;
        // Order matters here: active is settled first, because deleteType 0 and 1 depend on it. A
        // rate of -1 means the spawn never fires.
        if (n.tick.remain==0) n.active = false;
        if (n.tick.ms==-1) n.active = false;
        if (n.launcher.deleteType==0&&(!n.active||Health.isDead(n.sourceAI))) n.delete = true;
        if (n.launcher.deleteType==1&&!n.active) n.delete = true;
        if (n.launcher.deleteType==2&&Health.isDead(n.sourceAI)) n.delete = true;

    }


    /** Create and Launch NEW AI Spawns into the game - copied spawn velocity, location, rotation */
    private static void createSpawns(Spawn n){
        AI spawnSource = n.sourceAI;
        // The spawn follows its source only while the source is alive and has a body. Otherwise it
        // keeps firing from the last known spatial.
        updateSpatial(n, n.sourceAI);
        n.spatial.size.set(n.launcher.scale, n.launcher.scale);

        for (int s=0;s<n.launcher.spawnNum;s++) {

            AI nAI;
            // Each child works on its own copy, so offsets and rotations do not accumulate across
            // children.
            Spatial spatial = n.spatial.copy();

            // Rotate the Spawn
            if (n.launcher.options[2]) spatial.rot = n.spatial.rot;

            // Position-offsets(for spreading out/placement of spawns)
            setSpread(spatial, n, s);
            // Force Direction
            spatial.rot += XM.randomDeg() * n.launcher.accuracy;

            spawnVelocity(spatial, n);

            // Rotate the Spawn TO spawn velocity
            if (n.launcher.options[3]) spatial.rot = XM.vec2deg(spatial.vel);

            nAI = AISett.newAI(n.launcher.spawnID, spatial);

            copyEffect(nAI, n);
            copyTar(spawnSource, nAI, n);

            // With deathMS at -1, the AI's own death timer is left unchanged.
            if (n.launcher.deathMS!=-1) nAI.status.tickDeath.set(n.launcher.deathMS, -2);
            Actors.add(nAI);
        }
    }

    /** Adjust spawn position accounting <b>Spread</b> and <b>SpawnID</b> offsets */
    private static void setSpread(Spatial spatial, Spawn n, int s){
        // The fixed offset is applied first, in the frame turned by rot-90.
        if (!n.launcher.spawnOffset.is0()) spatial.pos = XM.offsetLocal(spatial.pos, spatial.rot-90, n.launcher.spawnOffset.vxy().toVector2());
        // Worked example: with spawnNum 3 and spread 10, s = 0, 1, 2 gives factors -1, 0, 1 and
        // offsets -10, 0, 10. The spawnNum>1 guard avoids dividing by zero.
        if (n.launcher.spawnNum>1) spatial.pos = XM.offsetLocal(spatial.pos,spatial.rot-90,new Vector2((n.launcher.spread*((s*2f /(n.launcher.spawnNum-1))-1)),0));
    }

    /** Copy the spawn's weapon to the Spawned(child) AI */
    private static void copyEffect(AI nAI, Spawn n){
        // Values 1 and 2 both share the spawn's weapon reference. Any other value leaves the
        // child's weapon unchanged.
        switch (n.launcher.copyEFF2){
            case 1:
                nAI.coll.weapon = n.weapon;
                break;
            case 2:
                nAI.coll.weapon = n.weapon;
                break;
        }
    }

    /** Determine the velocity and direction(from the spatial origin) of a new Spawn */
    private static void spawnVelocity(Spatial spatial, Spawn n){
        // Use spawn velocity
        if (n.launcher.options[1]) spatial.vel.set(n.spatial.vel);

        // vel.x pushes along the heading. velRand.x adds along the heading, scaled by twice
        // XM.random().
        spatial.vel = XM.add(spatial.vel,XM.mult(XM.deg2vec2(spatial.rot),(float)n.launcher.vel.x));
        spatial.vel = XM.add(spatial.vel,XM.mult(XM.deg2vec2(spatial.rot),(float)(n.launcher.velRand.x*XM.random()*2)));
        // vel.y and velRand.y push in independent random directions.
        spatial.vel = XM.add(spatial.vel,XM.mult(XM.deg2vec2(XM.randomDeg()),(float)n.launcher.vel.y));
        spatial.vel = XM.add(spatial.vel,XM.mult(XM.deg2vec2(XM.randomDeg()),(float)(n.launcher.velRand.y*XM.random()*2)));
        // vel.z scales a random spin.
        spatial.velR = (float)(XM.randomDeg()*n.launcher.vel.z);
    }

    /** Scale the Sprites by the given scale */
    private static void spawnScale(AI_Visual nVis, float scale){
        if (nVis.sprite !=null)nVis.sprite.setScale(scale);
        if (nVis.sprite2 !=null)nVis.sprite2.setScale(scale);
        if (nVis.base !=null)nVis.base.setScale(scale);
    }


    /** Update Spatial positions of SPAWN */
    private static void updateSpatial(Spawn n, AI source){
        if (!Health.isDead(source) && source.body != null) {
            n.spatial.pos.set(source.body.getPosition());
            n.spatial.vel.set(source.body.getLinearVelocity());
            n.spatial.rot = (float) XM.rad2deg(source.body.getAngle());
            n.spatial.velR = source.body.getAngularVelocity();
        }
    }

    /** Copies Turret Routine(RT) 'Acquire Target' target, to a missile
     * especially useful when turret 'looks' at enemies in advance of firing the missile */
    private static void copyTar(AI spawnSource, AI nAI, Spawn spawn){

         /** COPY TARGET OPTION */
        if (spawn.launcher.options[0]) {
            // If no target is found, the child's routine is left untouched.
            AI parentTarget = findTurretRt(spawnSource);
            setMissileTarget(nAI, parentTarget);
        }
    }

    /** Find Turret Routine(RT) and return its target */
    private static AI findTurretRt(AI source){
        // Looks up routine (3,0) on the source brain. Returns null when the brain has no such
        // routine.
        ID4 targetID = new ID4(3,0);
        AI_Brain.Routine rt = source.brain.findRoutine(targetID);
        if (rt != null) return rt.target;
        return null;
    }

    /** Find Missile and set its target */
    private static void setMissileTarget(AI nAI, AI target){
        if (target != null) {
            // Only a child whose brain has routine (6,1) receives the target.
            ID4 targetID = new ID4(6, 1);
            AI_Brain.Routine rt = nAI.brain.findRoutine(targetID);
            if (rt != null) {
                rt.target = target;
            }
        }
    }

}
