/*
 * Builds a shared lookup table of AI_BodyDef entries from the text table dataS, using the same
 * scheme as the AI definitions. init passes dataS to addBodies. addBodies reads fifteen columns
 * from each split row, in a fixed order, into a new AI_BodyDef and stores it through set in data,
 * keyed by its id. get looks entries up by ID4 and returns null for isi(-1) ids.
 */
package com.selrator.td.settings;

import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XS;
import com.selrator.td.ai.AI_BodyDef;

/**
 * These are classes defined in code. They are used by the library and program to know how objects should behave and look.
 * All information is stored in the the string dataS.
 */
public class Sett_BodyDef {
    /**
     * Empty until init or addBodies has run.
     */
    public static Array3D<AI_BodyDef> data = new Array3D<>();

    public static void init(){
        addBodies(dataS);
    }

    public static void addBodies(String input){
        Array2D<String> dataSA = XS.strSplitter(input);
        for(int i = 0; i< dataSA.size(); i++) {
            AI_BodyDef body = new AI_BodyDef();

            // n advances after every read, so the line order here must match the column order of
            // dataS exactly.
            int n = 0;
            // Unlike the ID members of AI_Def, id is replaced by the parsed ID4 rather than set in
            // place. For example, the _BulletStd row gives drag .2, dragR .2, bodyType 0, density
            // 1, shape 3, collCategory 6, collGroup -6 and collTypes 4,5.
            body.id = XS.s2ID4(dataSA.get(i,n)); n++;
            body.drag = XS.s2float(dataSA.get(i,n)); n++;
            body.dragR = XS.s2float(dataSA.get(i,n)); n++;
            body.bodyType = XS.s2int(dataSA.get(i,n)); n++;
            body.density = XS.s2float(dataSA.get(i,n)); n++;
            body.shape = XS.s2int(dataSA.get(i,n)); n++;
            body.collCategory = XS.s2int(dataSA.get(i,n)); n++;
            body.collGroup = XS.s2int(dataSA.get(i,n)); n++;
            // Rows with no collision types, such as _Snow and Laser, write '_' here.
            body.collTypes = XS.str2intAL(dataSA.get(i,n)); n++;
            body.isJointBG = XS.s2bool(dataSA.get(i,n)); n++;
            body.isSensor = XS.s2bool(dataSA.get(i,n)); n++;

            // The last four columns are not stored in index order: they go to indices 2, 0, 1 and
            // 3 in that order, and collOptions needs at least four slots. For _MissileStd, the
            // columns T,T,F,T give collOptions[2]=T, [0]=T, [1]=F and [3]=T.
            body.collOptions[2] = XS.s2bool(dataSA.get(i,n)); n++;
            body.collOptions[0] = XS.s2bool(dataSA.get(i,n)); n++;
            body.collOptions[1] = XS.s2bool(dataSA.get(i,n)); n++;
            body.collOptions[3] = XS.s2bool(dataSA.get(i,n)); n++;

            set(body);
        }
    }

    /**
     * An id with isi(-1) yields null. Any other id is passed to data.get.
     */
    public static AI_BodyDef get(ID4 id){
        if(id.isi(-1))
            return null;
        return data.get(id);
    }

    /**
     * In some rows drag and dragR have no tab between them, such as '1.2:5' in _MissileStd. They
     * are still two columns, 1.2 and 5.
     */
    public static String dataS =
            "0,0,0,0,_Blank\t\t\t:0\t:0\t:1\t:0\t:4\t\t:1\t\t:-1\t\t:_\t\t:F\t:F\t:F\t:F\t:F\t:F\t\t\t\t" +
            "@0,1,0,0,_Background\t:0\t:0\t:1\t:0\t:4\t\t:1\t\t:-1\t\t:_\t\t:F\t:F\t:F\t:F\t:F\t:F\t\t\t\t" +
            "@1,0,3,0,_ScanTile\t\t:0\t:0\t:1\t:0\t:0\t\t:1\t\t:-1\t\t:2\t\t:F\t:T\t:F\t:F\t:F\t:F\t\t\t\t" +
            "@1,0,4,0,_ScanEnemy\t\t:0\t:0\t:1\t:0\t:0\t\t:1\t\t:-1\t\t:4,5\t:F\t:T\t:F\t:F\t:F\t:F\t\t\t\t" +

            "@3,0,0,0,_BlankBase\t\t:0\t:0\t:1\t:0\t:6\t\t:2\t\t:-2\t\t:1\t\t:F\t:T\t:F\t:F\t:F\t:F\t\t\t\t" +
            "@3,1,0,0,_SolidBase\t\t:0\t:0\t:1\t:1\t:0\t\t:3\t\t:-3\t\t:1,4\t:F\t:F\t:F\t:F\t:F\t:F\t\t\t\t" +
            "@3,2,0,0,_TurretTopStd\t:10\t:4\t:0\t:10\t:0\t\t:3\t\t:-3\t\t:1,4\t:T\t:F\t:F\t:F\t:F\t:F\t\t\t\t" +
            "@4,0,0,0,_EnemyStd\t\t:6\t:4\t:0\t:3\t:0\t\t:4\t\t:-4\t\t:1,6,3\t:F\t:F\t:F\t:F\t:F\t:F\t\t\t\t" +
            "@6,0,0,0,_BulletStd\t\t:.2\t:.2\t:0\t:1\t:3\t\t:6\t\t:-6\t\t:4,5\t:F\t:T\t:T\t:T\t:T\t:F\t\t\t\t" +
            "@6,2,0,0,_MissileStd\t:1.2:5\t:0\t:1\t:3\t\t:6\t\t:-6\t\t:4,5\t:F\t:T\t:T\t:T\t:F\t:T\t\t\t\t" +

            "@6,0,1,0,_Snow\t\t\t:2\t:2.3:0\t:1\t:3\t\t:6\t\t:-6\t\t:_\t\t:F\t:T\t:F\t:F\t:T\t:F\t\t\t\t" +
            "@6,0,3,0,AuraTurret\t\t:1.5:1.5:1\t:.2\t:0\t\t:6\t\t:-6\t\t:3\t\t:F\t:T\t:T\t:F\t:T\t:F\t\t\t\t" +
            "@6,3,0,0,AuraEnemy\t\t:2\t:2\t:2\t:1\t:0\t\t:6\t\t:-6\t\t:4,5\t:F\t:T\t:T\t:F\t:T\t:F\t\t\t\t" +

            "@8,0,0,0,Explos\t\t\t:1.5:1.5:0\t:.2\t:4\t\t:8\t\t:-8\t\t:_\t\t:F\t:F\t:F\t:F\t:F\t:F\t\t\t\t" +

            "@11,0,0,0,Laser\t\t\t:.2\t:.2\t:0\t:1\t:1\t\t:6\t\t:-6\t\t:_\t\t:F\t:F\t:F\t:F\t:F\t:F\t\t\t\t" +
            "@11,0,1,0,LaserEff\t\t:.2\t:.2\t:2\t:1\t:1\t\t:6\t\t:-6\t\t:4,5\t:F\t:T\t:F\t:T\t:T\t:F\t\t\t\t" +

            "@20,0,0,0,UI\t\t\t:1.5:1.5:0\t:.2\t:4\t\t:1\t\t:-1\t\t:_\t\t:F\t:F\t:F\t:F\t:F\t:F\t\t\t\t" +
            "@";
    /**
     * Keyed by the row's own id, so the id column alone decides where the body is stored.
     */
    private static void set(AI_BodyDef info){
        data.set(info.id,info);
    }

}
