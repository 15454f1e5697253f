/*
 * Builds AI_Weapon definitions from a built-in text table into a static lookup and returns copies
 * by id. addWeapons reads the first seven columns of each row as the weapon id, visual and aura
 * ids, explosion visual and aura ids, effect spawn id and explosion size. It then makes an Effect
 * carrying the weapon's id and adds every remaining column to it through XS.str2st. set stores the
 * finished weapon; init must run before get can find these entries.
 */
package com.selrator.td.settings;

import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XS;
import com.selrator.td.ai.AI_Weapon;
import com.selrator.td.stats.Effect;

public class Sett_Weapon {

    public static Array3D<AI_Weapon> data = new Array3D<>();

    /**
     * Column order must match the reads in addWeapons; every column after the seventh becomes one
     * effect entry, so rows may differ in length.
     */
    public static String dataSWeapon = "" +
            "3,1,1,0,Bullet1\t:3,1,1\t:-1\t\t:8,2,3\t:-1\t\t:-1\t\t:-1,-1\t:2,1,0, 5,2,1\t\t@" +
            "3,1,2,0,Bullet2\t:3,1,2\t:-1\t\t:8,2,3\t:-1\t\t:-1\t\t:-1,-1\t:2,1,0, 12,2,1\t\t@" +
            "3,1,3,0,Bullet3\t:3,1,3\t:-1\t\t:8,2,3\t:-1\t\t:-1\t\t:-1,-1\t:2,1,0, 25,2,1\t\t@" +
            "3,9,1,0,Minigun1\t:3,1,5\t:-1\t\t:8,2,3\t:-1\t\t:-1\t\t:-1,-1\t:2,1,0, 18,2,1\t\t@" +
            "3,2,1,0,Missile1\t:3,2,1\t:-1\t\t:8,2,2\t:3,9,1\t:-1\t\t:1.3,1.3:2,1,0, 80,2,1\t\t@" +
            "3,2,2,0,Missile2\t:3,2,2\t:-1\t\t:8,2,2\t:3,9,1\t:-1\t\t:1.3,1.3:2,1,0, 150,2,1\t\t@" +
            "3,2,3,0,Missile3\t:3,2,3\t:-1\t\t:8,2,2\t:3,9,1\t:-1\t\t:1.3,1.3:2,1,0, 350,2,1\t\t@" +
            "3,3,1,0,SlowAura1\t:3,9,0\t:3,3,1\t:-1\t\t:-1\t\t:-1\t\t:3,3\t:1,1,0, 4,2,10\t\t@" +
            "3,3,2,0,SlowAura2\t:3,9,0\t:3,3,1\t:-1\t\t:-1\t\t:-1\t\t:3,3\t:1,1,0, 6,2,10\t\t@" +
            "3,3,3,0,SlowAura3\t:3,9,0\t:3,3,1\t:-1\t\t:-1\t\t:-1\t\t:3,3\t:1,1,0, 12,2,10\t\t@" +
            "3,7,1,0,Arrow\t\t:3,7,1\t:-1\t\t:-1\t\t:-1\t\t:-1\t\t:1,1\t:2,1,0, 400,2,1\t\t@" +
            "3,4,1,0,Laser1\t\t:11,3,1\t:11,3,0\t:8,2,3\t:-1\t\t:-1\t\t:.3,.3\t:2,1,0, 20,2,1\t\t@" +
            "3,6,1,0,Tesla\t\t:3,9,3\t:8,3,2\t:-1\t\t:-1\t\t:8,3,3\t:3,3\t:2,1,0, 205,2,1\t\t@" +
            "3,6,2,0,Tesla\t\t:3,9,4\t:8,3,4\t:-1\t\t:-1\t\t:8,3,3\t:3.5,3.5:2,1,0, 325,2,1\t\t@" +
            "";

    public static void init(){
        addWeapons(dataSWeapon);
    }

    public static void addWeapons(String sData){
        Array2D<String> y = XS.strSplitter(sData);

        for (int n = 0; n<y.size();n++){
            AI_Weapon wpnData = new AI_Weapon();
            // Counts the fixed columns; after the seven reads it is 7 and marks where the effect
            // columns start.
            int cnt = 0;

            wpnData.id = XS.s2ID4(y.get(n,cnt++));
            wpnData.wpnVisID = XS.s2ID4(y.get(n,cnt++));
            wpnData.wpnAuraID = XS.s2ID4(y.get(n,cnt++));
            wpnData.explVisID = XS.s2ID4(y.get(n,cnt++));
            wpnData.explAuraID = XS.s2ID4(y.get(n,cnt++));
            wpnData.effectSpwnID = XS.s2ID4(y.get(n,cnt++));
            wpnData.explSize = XS.s2vector2(y.get(n,cnt++));

            wpnData.effect = new Effect();
            // The effect takes the weapon's id so it can be matched back to the weapon that owns
            // it.
            wpnData.effect.id.set(wpnData.id);

            // Runs from the first unread column to the end of this row, so a row with only the
            // seven fixed columns gives an effect with nothing added.
            for (int v=cnt;v<y.size(n);v++){
                wpnData.effect.add(XS.str2st(y.get(n,v)));
            }

            set(wpnData);
        }

    }

    public static AI_Weapon get(ID4 id){
        if (id.isi(-1)) return null;
        // Hands out copy() of the stored weapon rather than the stored object, so callers work on
        // their own instance.
        return data.get(id).copy();
    }

    private static void set(AI_Weapon wpnData){
        data.set(wpnData.id,wpnData);
    }

}
