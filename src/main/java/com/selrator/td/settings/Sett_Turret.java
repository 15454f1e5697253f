/*
 * Loads turret definitions from a built-in text table into a static lookup keyed by ID4, and
 * returns them by id. init passes the table to addTurrets, which splits it into rows. For each row
 * it turns the first three columns into a TurretData's id, price and list of ids, then stores it
 * through set. get can only find entries from this table after init has run.
 */
package com.selrator.td.settings;

import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XS;
import com.selrator.td.spawn.TurretData;

public class Sett_Turret {

    /**
     * Shared by every caller and filled only through set, so its contents depend on which tables
     * have been passed to addTurrets.
     */
    public static Array3D<TurretData> data = new Array3D<>();

    /**
     * Built-in table read by init; each row's columns must stay in the order addTurrets reads
     * them: id, price, then a list of ids.
     */
    public static String dataS = "" +
            "3,0,0,0,_Blank\t\t\t:0\t\t:3,1,0,\t3,1,1,\t3,2,1, 3,3,1@" +
            "3,0,1,0,_Exit\t\t\t:0\t\t:_\t@" +
            "3,0,2,0,_NonBuildab\t:0\t\t:_\t@" +
            "3,0,9,0,EnemySpawn\t\t:0\t\t:_\t@" +
            "3,1,0,0,_EmptyBase\t\t:10\t\t:3,0,0,\t3,1,1,\t3,2,1, 3,3,1\t@" +
            "3,1,1,0,T_DualGun1\t\t:30\t\t:3,0,0,\t3,1,2,\t3,7,1, 3,9,1@" +
            "3,1,2,0,T_DualGun2\t\t:70\t\t:3,0,0,\t3,1,3\t@" +
            "3,1,3,0,T_DualGun3\t\t:160\t:3,0,0,\t3,1,4\t@" +
            "3,1,4,0,T_DualGun4Laser:240\t:3,0,0\t @" +
            "3,2,1,0,T_Cannon1\t\t:40\t\t:3,0,0,\t3,2,2 ,3,8,1@" +
            "3,2,2,0,T_Cannon2\t\t:100\t:3,0,0,\t3,2,3 @" +
            "3,2,3,0,T_Cannon3\t\t:350\t:3,0,0\t@" +
            "3,3,1,0,T_SlowTime1\t:45\t\t:3,0,0,\t3,3,2, 3,4,1, 3,6,1 @" +
            "3,3,2,0,T_SlowTime2\t:120\t:3,0,0,\t3,3,3 @" +
            "3,3,3,0,T_SlowTime3\t:300\t:3,0,0\t@" +
            "3,4,1,0,T_Aura1\t\t:140\t:3,4,2\t@" +
            "3,4,2,0,T_Aura2\t\t:280\t:3,0,0\t@" +
            "3,6,1,0,T_Tesla1\t\t:150\t:3,0,0\t,3,6,2 @" +
            "3,6,2,0,T_Tesla2\t\t:350\t:3,0,0\t@" +
            "3,7,1,0,T_Crossbow\t\t:200\t:3,0,0\t@" +
            "3,8,1,0,T_Missile1\t\t:200\t:3,0,0\t@" +
            "3,9,1,0,T_Minigun\t\t:180\t:3,0,0\t@" +
            "";

    public static void init(){
        addTurrets(dataS);
    }

    /**
     * Can also be called with another table to add more entries; columns after the third in a row
     * are never read.
     */
    public static void addTurrets(String sData){
        Array2D<String> y = XS.strSplitter(sData);

        for (int n = 0; n<y.size();n++){
            TurretData turretData = new TurretData();
            // cnt is advanced after each read, so the three reads take columns 0, 1 and 2 in turn;
            // swapping the lines below changes which column feeds which field.
            int cnt = 0;

            turretData.id = XS.s2ID4(y.get(n,cnt++));
            turretData.price = XS.s2int(y.get(n,cnt++));
            turretData.upgrades = XS.s2ID4AL(y.get(n,cnt++));

            set(turretData);
        }

    }

    public static TurretData get(ID4 id){
        // An id for which isi(-1) holds gets null here without any lookup in data.
        if (id.isi(-1)) return null;
        return data.get(id);
    }

    private static void set(TurretData turretData){
        data.set(turretData.id,turretData);
    }

}
