/*
 * Builds a shared lookup table of AI_Def entries from the text table dataS. init passes dataS to
 * addAIDefs. addAIDefs gets a grid of strings from XS.strSplitter and reads fifteen columns from
 * each row, in a fixed order, into a new AI_Def. Each AI_Def goes through set into the static
 * Array3D data, keyed by its own id, and get reads entries back by ID4. Until init or addAIDefs
 * has run, data holds nothing, and the order of columns in the text must match the order of the
 * reads exactly.
 */
package com.selrator.td.settings;

import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XS;
import com.selrator.td.ai.AI_Def;

/**
 * These are classes defined in code. They are used by the library and program to know how objects should behave and look.
 * All information is stored in the the string dataS.
 */
public class Sett_AIDef {
    /** Data on all AI classes */
    public static Array3D<AI_Def> data = new Array3D<>();

    /**
     * Parses the built-in table into data and must run before callers expect get to find anything.
     * Calling it again parses the same rows and passes every entry to set once more.
     */
    public static void init(){
        addAIDefs(dataS);
    }

    /**
     * Takes any string laid out like dataS, so further definitions can be merged into the same
     * data table after init. Each row of the split result becomes exactly one AI_Def.
     */
    public static void addAIDefs(String in){
        // Row i of dataSA is one definition and column n is one field. In dataS the entries are
        // separated by '@' and their fields are marked off by ':'.
        Array2D<String> dataSA = XS.strSplitter(in);

        for(int i = 0; i< dataSA.size(); i++) {
            // Each row gets its own AI_Def, and that object is what data ends up holding.
            AI_Def aiDef = new AI_Def();
            // n is a column cursor: each read below uses column n and then advances it. The order
            // of these lines is therefore the column order of dataS. Inserting, dropping or moving
            // one line shifts every later column into the wrong member.
            int n = 0;

            // The ID members are filled by calling set on objects AI_Def already holds, so each
            // must be non-null right after construction. For example, the T_DualGun1 row gives
            // id_stats 3,0,0, id_body 3,2,0, id_sprite 3,1,1 and id_weapon 3,1,1.
            aiDef.id.set(XS.s2ID4(dataSA.get(i,n))); n++;
            aiDef.id_stats.set(XS.s2ID4(dataSA.get(i,n))); n++;
            aiDef.id_body.set(XS.s2ID4(dataSA.get(i,n))); n++;
            // Read as a plain int. dataS writes -1 for the turret and mover rows and values such
            // as 400, 1000 or 50 for rows like T_DualGun1_Bul, Missil1 and Expl1.
            aiDef.deathTick = XS.s2int(dataSA.get(i,n)); n++;
            aiDef.id_sprite.set(XS.s2ID4(dataSA.get(i,n))); n++;
            aiDef.id_sprite2.set(XS.s2ID4(dataSA.get(i,n))); n++;
            aiDef.id_visbase.set(XS.s2ID4(dataSA.get(i,n))); n++;
            aiDef.id_weapon.set(XS.s2ID4(dataSA.get(i,n))); n++;
            // Read as a list of ints: '4,5' yields two values. Rows with no target types write '_'
            // in this column.
            aiDef.targetTypes = XS.str2intAL(dataSA.get(i,n)); n++;
            // spawnDeath and spawnBirth are the tenth and eleventh columns. In dataS the Missil
            // rows put 8,2,1 in the eleventh.
            aiDef.spawnDeath.set(XS.s2ID4(dataSA.get(i,n))); n++;
            aiDef.spawnBirth.set(XS.s2ID4(dataSA.get(i,n))); n++;
            aiDef.id_brain.set(XS.s2ID4(dataSA.get(i,n))); n++;
            // Two comma-separated numbers, such as '.15,.3' for the bullet rows, '.33,.33' for
            // FastMover and '16,16' for the first row.
            aiDef.size.set(XS.s2vector2(dataSA.get(i,n))); n++;
            // A boolean array parsed from T/F letters. Every row in dataS gives five, for example
            // 'T,F,F,F,F' for the turret rows and 'F,T,F,F,F' for the rows whose ids begin with 4.
            aiDef.visOptions = XS.s2boolA(dataSA.get(i,n)); n++;
            // The last column, read as a short. dataS uses values from 0 to 6, for example 1 for
            // T_DualGun1 and 6 for T_DualGun4Laser and T_Missile1.
            aiDef.rank = XS.s2short(dataSA.get(i,n)); n++;

            set(aiDef);
        }
    }

    /**
     * Stores the entry under its own id, so the id column alone decides where a row lands in data.
     */
    private static void set(AI_Def aiDef){ data.set(aiDef.id,aiDef); }

    /**
     * Any id for which isi(-1) holds returns null without touching data. dataS writes -1 in
     * columns that reference nothing, such as id_sprite2 or spawnDeath. Callers must handle a null
     * result.
     */
    public static AI_Def get(ID4 id){
        if(id.isi(-1))
            return null;
        return data.get(id);
    }

    /**
     * Field order per entry:
     *  id, id_stats, id_body, deathTick, id_sprite, id_sprite2, id_visbase, id_weapon,
     *  targetTypes, spawnDeath, spawnBirth, id_brain, size, visOptions, rank
     */
    public static String dataS = "0,0,1,0,BG1\t\t\t:-1\t\t:0,1,0\t:-1\t\t:0,0,1\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:-1\t\t:16,16\t:F,F,F,F,F\t:0\t" +
            ":\t@3,0,9,0,EnemySpawn\t\t:-1\t\t:3,0,0\t:-1\t\t:-1\t\t:-1\t\t:1,1,2\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:-1\t\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@3,0,0,0,_Blank\t\t\t:-1\t\t:3,0,0\t:-1\t\t:-1\t\t:-1\t\t:1,1,4\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:-1\t\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@3,0,1,0,_Exit\t\t\t:-1\t\t:3,0,0\t:-1\t\t:-1\t\t:-1\t\t:1,1,3\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:-1\t\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@3,0,2,0,_NonBuildab\t:-1\t\t:3,0,0\t:-1\t\t:-1\t\t:-1\t\t:1,1,1\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:-1\t\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@3,1,0,0,_EmptyBase\t\t:-1\t\t:3,1,0\t:-1\t\t:-1\t\t:-1\t\t:2,1,1\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:-1\t\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@3,1,1,0,T_DualGun1\t\t:3,0,0\t:3,2,0\t:-1\t\t:3,1,1\t:-1\t\t:2,1,1\t:3,1,1\t:4,5\t:-1\t\t:-1\t\t:3,0,0\t:1,1\t:T,F,F,F,F\t:1\t" +
            ":\t@3,1,2,0,T_DualGun2\t\t:3,0,0\t:3,2,0\t:-1\t\t:3,1,2\t:-1\t\t:2,1,1\t:3,1,2\t:4,5\t:-1\t\t:-1\t\t:3,0,0\t:1,1\t:T,F,F,F,F\t:3\t" +
            ":\t@3,1,3,0,T_DualGun3\t\t:3,0,0\t:3,2,0\t:-1\t\t:3,1,3\t:-1\t\t:2,1,1\t:3,1,3\t:4,5\t:-1\t\t:-1\t\t:3,0,0\t:1,1\t:T,F,F,F,F\t:5\t" +
            ":\t@3,1,4,0,T_DualGun4Laser:3,0,0\t:3,2,0\t:-1\t\t:3,1,4\t:-1\t\t:2,1,1\t:3,4,1\t:4,5\t:-1\t\t:-1\t\t:3,0,0\t:1,1\t:T,F,F,F,F\t:6\t" +
            ":\t@3,2,1,0,T_Cannon1\t\t:3,0,0\t:3,2,0\t:-1\t\t:3,2,1\t:-1\t\t:2,1,1\t:3,2,1\t:4,5\t:-1\t\t:-1\t\t:3,0,0\t:1,1\t:T,F,F,F,F\t:2\t" +
            ":\t@3,2,2,0,T_Cannon2\t\t:3,0,0\t:3,2,0\t:-1\t\t:3,2,2\t:-1\t\t:2,1,1\t:3,2,2\t:4,5\t:-1\t\t:-1\t\t:3,0,0\t:1,1\t:T,F,F,F,F\t:3\t" +
            ":\t@3,2,3,0,T_Cannon3\t\t:3,0,0\t:3,2,0\t:-1\t\t:3,2,3\t:-1\t\t:2,1,1\t:3,2,3\t:4,5\t:-1\t\t:-1\t\t:3,0,0\t:1,1\t:T,F,F,F,F\t:4\t" +
            ":\t@3,3,1,0,T_SlowTime1\t:3,2,0\t:3,2,0\t:-1\t\t:3,3,1\t:-1\t\t:2,1,1\t:3,3,1\t:4,5\t:-1\t\t:-1\t\t:3,3,0\t:1,1\t:T,F,F,F,F\t:1\t" +
            ":\t@3,3,2,0,T_SlowTime2\t:3,2,0\t:3,2,0\t:-1\t\t:3,3,2\t:-1\t\t:2,1,1\t:3,3,2\t:4,5\t:-1\t\t:-1\t\t:3,3,0\t:1,1\t:T,F,F,F,F\t:2\t" +
            ":\t@3,3,3,0,T_SlowTime3\t:3,2,0\t:3,2,0\t:-1\t\t:3,3,3\t:-1\t\t:2,1,1\t:3,3,3\t:4,5\t:-1\t\t:-1\t\t:3,3,0\t:1,1\t:T,F,F,F,F\t:3\t" +
            ":\t@3,4,1,0,T_Aura1\t\t:3,2,0\t:3,2,0\t:-1\t\t:3,4,1\t:-1\t\t:2,1,1\t:3,3,1\t:3\t\t:-1\t\t:-1\t\t:3,3,0\t:1,1\t:T,F,F,F,F\t:4\t" +
            ":\t@3,4,2,0,T_Aura2\t\t:3,2,0\t:3,2,0\t:-1\t\t:3,4,2\t:-1\t\t:2,1,1\t:3,3,1\t:3\t\t:-1\t\t:-1\t\t:3,3,0\t:1,1\t:T,F,F,F,F\t:5\t" +
            ":\t@3,6,1,0,T_Tesla1\t\t:3,6,0\t:3,2,0\t:-1\t\t:3,6,1\t:-1\t\t:2,1,1\t:3,6,1\t:4,5\t:-1\t\t:-1\t\t:3,2,0\t:1,1\t:T,F,F,F,F\t:3\t" +
            ":\t@3,6,2,0,T_Tesla2\t\t:3,6,0\t:3,2,0\t:-1\t\t:3,6,2\t:-1\t\t:2,1,1\t:3,6,2\t:4,5\t:-1\t\t:-1\t\t:3,2,0\t:1,1\t:T,F,F,F,F\t:3\t" +
            ":\t@3,7,1,0,T_Crossbow\t\t:3,7,0\t:3,2,0\t:-1\t\t:3,7,1\t:-1\t\t:2,1,1\t:3,7,1\t:4,5\t:-1\t\t:-1\t\t:3,1,0\t:1,1\t:T,F,F,F,F\t:1\t" +
            ":\t@3,8,1,0,T_Missile1\t\t:3,0,0\t:3,2,0\t:-1\t\t:3,8,1\t:-1\t\t:2,1,1\t:3,2,3\t:4,5\t:-1\t\t:-1\t\t:3,0,0\t:1,1\t:T,F,F,F,F\t:6\t" +
            ":\t@3,9,1,0,T_DualGun3\t\t:3,0,0\t:3,2,0\t:-1\t\t:3,9,1\t:-1\t\t:2,1,1\t:3,9,1\t:4,5\t:-1\t\t:-1\t\t:3,0,0\t:1,1\t:T,F,F,F,F\t:5\t" +
            ":\t@4,1,1,0,CopperCar\t\t:4,1,1\t:4,0,0\t:-1\t\t:4,1,1\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:4,0,0\t:.3,.3\t:F,T,F,F,F\t:0\t" +
            ":\t@4,1,2,0,CopperTank1\t:4,1,2\t:4,0,0\t:-1\t\t:4,1,2\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:4,0,0\t:.4,.4\t:F,T,F,F,F\t:0\t" +
            ":\t@4,1,3,0,CopperTank2\t:4,1,3\t:4,0,0\t:-1\t\t:4,1,3\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:4,0,0\t:.5,.5\t:F,T,F,F,F\t:0\t" +
            ":\t@4,1,4,0,BlackTank\t\t:4,1,4\t:4,0,0\t:-1\t\t:4,1,4\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:4,0,0\t:.4,.4\t:F,T,F,F,F\t:0\t" +
            ":\t@4,2,1,0,FastMover\t\t:4,2,1\t:4,0,0\t:-1\t\t:4,2,1\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:4,0,0\t:.33,.33:F,T,F,F,F\t:0\t" +
            ":\t@4,2,2,0,HoverCraft\t\t:4,2,2\t:4,0,0\t:-1\t\t:4,2,2\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:4,0,0\t:.4,.4\t:F,T,F,F,F\t:0\t" +
            ":\t@4,2,3,0,GunTank\t\t:4,2,3\t:4,0,0\t:-1\t\t:4,2,3\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:4,0,0\t:.5,.5\t:F,T,F,F,F\t:0\t" +
            ":\t@4,2,4,0,Burrower\t\t:4,2,4\t:4,0,0\t:-1\t\t:4,2,4\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:4,0,0\t:.4,.4\t:F,T,F,F,F\t:0\t" +
            ":\t@6,1,1,0,T_DualGun1_Bul\t:-1\t\t:6,0,0\t:400\t:6,1,1\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:6,0,0\t:.15,.3\t:F,F,F,F,F\t:0\t" +
            ":\t@6,1,2,0,T_DualGun2_Bul\t:-1\t\t:6,0,0\t:400\t:6,1,2\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:6,0,0\t:.15,.3\t:F,F,F,F,F\t:0\t" +
            ":\t@6,1,3,0,T_DualGun3_Bul\t:-1\t\t:6,0,0\t:400\t:6,1,3\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:6,0,0\t:.15,.3\t:F,F,F,F,F\t:0\t" +
            ":\t@6,4,1,0,Arrow\t\t\t:-1\t\t:6,0,0\t:400\t:6,4,1\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:6,0,0\t:.25,1\t:F,F,F,F,F\t:0\t" +
            ":\t@6,2,1,0,Missil1\t\t:6,2,0\t:6,2,0\t:1000\t:6,2,1\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:8,2,1\t:6,1,0\t:.2,.4\t:F,F,F,F,F\t:0\t" +
            ":\t@6,2,2,0,Missil2\t\t:6,2,0\t:6,2,0\t:1000\t:6,2,2\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:8,2,1\t:6,1,0\t:.2,.4\t:F,F,F,F,F\t:0\t" +
            ":\t@6,2,3,0,Missil3\t\t:6,2,0\t:6,2,0\t:1000\t:6,2,3\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:8,2,1\t:6,1,0\t:.2,.4\t:F,F,F,F,F\t:0\t" +
            ":\t@6,3,1,0,SlowSnow\t\t:-1\t\t:6,0,1\t:50\t\t:8,1,2\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:6,0,0\t:.3,.3\t:F,F,F,F,F\t:0\t" +
            ":\t@6,9,0,0,Aura\t\t\t:-1\t\t:6,3,0\t:0\t\t:-1\t\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:-1\t\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@11,3,0,0,Laser1Vis\t\t:-1\t\t:11,0,0\t:400\t:11,3,0\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:6,0,0\t:.2,3.5\t:F,F,F,F,F\t:0\t" +
            ":\t@11,3,1,0,Laser1Eff\t\t:-1\t\t:11,0,1\t:0\t\t:-1\t\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:-1\t\t:.6,3.5\t:F,F,F,F,F\t:0\t" +
            ":\t@11,4,0,0,Flame1Vis\t\t:-1\t\t:11,0,0\t:1200\t:11,4,0\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:6,0,0\t:1,3\t:F,F,F,F,F\t:0\t" +
            ":\t@8,1,1,0,Expl1\t\t\t:-1\t\t:8,0,0\t:50\t\t:8,1,1\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:8,0,0\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@8,1,2,0,SmlSnow\t\t:-1\t\t:8,0,0\t:50\t\t:8,1,2\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:8,0,0\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@8,1,3,0,SmlSnowVoid\t:-1\t\t:8,0,0\t:50\t\t:8,1,3\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:8,0,0\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@8,2,1,0,ExplMiss\t\t:-1\t\t:8,0,0\t:50\t\t:8,2,1\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:8,0,0\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@8,3,1,0,Elec_Ring\t\t:-1\t\t:8,0,0\t:70\t\t:8,3,1\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:8,0,0\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@8,3,2,0,Elec_Shock\t\t:-1\t\t:8,0,0\t:70\t\t:8,3,2\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:8,0,0\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@20,4,4,0,GlowHex\t\t:-1\t\t:-1\t\t:-1\t\t:20,4,4\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:-1\t\t:1,1\t:F,F,F,F,F\t:0\t" +
            ":\t@20,4,2,0,GlowCircle\t:-1\t\t:-1\t\t:-1\t\t:20,4,3\t:-1\t\t:-1\t\t:-1\t\t:_\t\t:-1\t\t:-1\t\t:-1\t\t:2,2\t:F,F,F,F,F\t:0\t" +
            ":\t@";
}
