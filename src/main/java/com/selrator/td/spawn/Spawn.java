package com.selrator.td.spawn;

import com.selrator.math.ID4;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.AI_Weapon;
import com.selrator.td.ai.Spatial;
import com.selrator.td.proc.Tick2;

/** Represents an object in the world, this can be a bullet, crush zone, slow zone, etc... */
public class Spawn {

    /** Source AI that created this spawn */
    public AI sourceAI;

    /** Weapon effect(*if exists) that gets used by the AI upon a collision */
    public AI_Weapon weapon;

    /** The ID of the object that this spawn represents(*NOT used as a source ID) */
    public ID4 id = new ID4(-1);

    /** RateOfFire Tick and remaining shots */
    public Tick2 tick = new Tick2(-1,-1);

    /** Position, velocity and rotation of the spawn */
    public Spatial spatial = new Spatial();

    /** If this spawn is still allowed to do more spawns */
    public Boolean active = true;

    /** If this spawn should be deleted */
    public Boolean delete = false;

    /** Time until Active turns false */
    public Tick2 disableTick = new Tick2(-1,-2);

    /** Base ID launcher */
    public Launcher launcher;

    public Spawn(){}

    /**
     * Takes the ID, fire rate and shot count from the launcher. The launcher itself is kept by
     * reference.
     */
    public Spawn(Launcher _launcher){
        launcher = _launcher;
        id.set(launcher.id);
        tick.set(launcher.rateOfFire,launcher.maxSpawns);
    }

    public Spawn(Spawn n){set(n);}

    public Spawn copy(){return new Spawn(this);}

    /**
     * sourceAI, weapon and launcher are not copied. Spawns.updateStatus reads launcher and
     * sourceAI, so these must be set before a copy is added there.
     */
    public void set(Spawn n){
        id.set(n.id);
        tick.set(n.tick);
        spatial.set(n.spatial);
        active = n.active;
        disableTick.set(n.disableTick);
        delete = n.delete;

    }


}
