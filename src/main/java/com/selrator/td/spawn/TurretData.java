/*
 * Plain holder for one turret definition: its id, price and a list of further ids.
 */
package com.selrator.td.spawn;

import com.selrator.math.ID4;

import java.util.ArrayList;

public class TurretData {
    public ID4 id = new ID4();
    /** What does this turret cost */
    public int price = 10;

    public ArrayList<ID4> upgrades = new ArrayList<>();

    public TurretData(){}


}
