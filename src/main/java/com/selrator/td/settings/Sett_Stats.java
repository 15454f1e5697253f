/*
 * Keeps base Stats for each game entity id, parsed from a colon-separated text table. init runs
 * addStats on dataS, which builds one Stats per record by feeding its fields, in column order,
 * into setBase calls. Each Stats is then stored in data under the record's own id. get returns the
 * copy() of the stored entry rather than the entry itself.
 */
package com.selrator.td.settings;

import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XS;
import com.selrator.td.stats.Stats;

public class Sett_Stats {

    /**
     * Keyed by each Stats' own id field, so a record's first field decides its slot.
     */
    public static Array3D<Stats> data = new Array3D<>();

    /**
     * Each record holds four id numbers plus a label, then 21 numbers read by addStats, then an
     * empty field before '@' that is never read. Tower_Ice, Tower_Tesla and Tower_Arrow differ
     * from Tower_Basic only in the thirteenth number: 5, 4 and 16 instead of 10.
     */
    public static String dataS = "1,0,0,0,Tile_Basic\t\t:0\t:0\t:0\t:0\t:20\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "3,0,0,0,Tower_Basic\t:0\t:0\t:30\t:0\t:20\t:0\t:0\t:0\t:0\t:0\t:0\t:10\t:10\t:0\t:10\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "3,2,0,0,Tower_Ice\t\t:0\t:0\t:30\t:0\t:20\t:0\t:0\t:0\t:0\t:0\t:0\t:10\t:5\t:0\t:10\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "3,6,0,0,Tower_Tesla\t:0\t:0\t:30\t:0\t:20\t:0\t:0\t:0\t:0\t:0\t:0\t:10\t:4\t:0\t:10\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "3,7,0,0,Tower_Arrow\t:0\t:0\t:30\t:0\t:20\t:0\t:0\t:0\t:0\t:0\t:0\t:10\t:16\t:0\t:10\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "6,0,0,0,BulletBasic\t:20\t:0\t:10\t:0\t:20\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "6,2,0,0,MissileBasic\t:50\t:0\t:20\t:0\t:20\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "8,0,0,0,ExplosBasic\t:0\t:0\t:0\t:0\t:20\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "20,0,0,0,UI_Basic\t\t:0\t:0\t:0\t:0\t:20\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "4,1,1,0,CopperCar\t\t:30\t:0\t:20\t:0\t:25\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "4,1,2,0,CopperTank1\t:15\t:0\t:20\t:0\t:60\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "4,1,3,0,CopperTank2\t:18\t:0\t:20\t:0\t:100:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "4,1,4,0,BlackTank\t\t:30\t:0\t:20\t:0\t:60\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "4,2,1,0,FastMover\t\t:80\t:0\t:40\t:0\t:60\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "4,2,2,0,HoverCraft\t\t:50\t:40\t:25\t:0\t:80\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "4,2,3,0,GunTank\t\t:15\t:0\t:20\t:0\t:160:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
            "4,2,4,0,Burrower\t\t:15\t:0\t:20\t:0\t:240:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:0\t:\t@" +
    "";

    public static void init(){
        addStats(dataS);
    }

    /**
     * The 21 numbers go to setBase in a fixed order, so a new column in dataS needs a new call at
     * the matching position. For example, the thirteenth number reaches setBase(8, 2, value, 1).
     */
    public static void addStats(String dataStr){
        Array2D<String> rows = XS.strSplitter(dataStr);
        int index;
        Stats tempStats;

        for (int row = 0; row < rows.size(); row++) {
            // index restarts for each row. Field 0 is the id, so the numbers begin at field 1.
            index=0;
            tempStats=new Stats();

            tempStats.id = XS.s2ID4(rows.get(row, index++));
            // CopperCar's first number, 30, arrives here as setBase(1, 1, 30, 1). Its second
            // number, 0, goes to the same first two arguments with 3 as the last argument.
            tempStats.setBase(1,1, XS.s2short(rows.get(row,index++)),1);
            tempStats.setBase(1,1,XS.s2short(rows.get(row,index++)), 3);
            tempStats.setBase(1,2,XS.s2short(rows.get(row,index++)), 1);

            tempStats.setBase(2,1,XS.s2short(rows.get(row,index++)), 1);
            // The fifth number lands here: 25 for CopperCar, and 20 in every row whose first id
            // number is not 4.
            tempStats.setBase(2,1,XS.s2short(rows.get(row,index++)), 4);
            tempStats.setBase(2,2,XS.s2short(rows.get(row,index++)), 1);
            tempStats.setBase(2,2,XS.s2short(rows.get(row,index++)), 4);
            tempStats.setBase(2,3,XS.s2short(rows.get(row,index++)), 1);
            tempStats.setBase(2,3,XS.s2short(rows.get(row,index++)), 4);
            tempStats.setBase(2,4,XS.s2short(rows.get(row,index++)), 1);
            tempStats.setBase(2,4,XS.s2short(rows.get(row,index++)), 4);

            // Numbers 12 to 16 go to group 8 with 1 as the last argument. The tower rows set the
            // twelfth, thirteenth and fifteenth of them to nonzero values.
            tempStats.setBase(8,1,XS.s2short(rows.get(row,index++)), 1);
            tempStats.setBase(8,2,XS.s2short(rows.get(row,index++)), 1);
            tempStats.setBase(8,3,XS.s2short(rows.get(row,index++)), 1);
            tempStats.setBase(8,4,XS.s2short(rows.get(row,index++)), 1);
            tempStats.setBase(8,5,XS.s2short(rows.get(row,index++)), 1);

            // Numbers 17 to 21 go to group 9 with 3 as the last argument; every row in dataS
            // leaves them at 0.
            tempStats.setBase(9,1,XS.s2short(rows.get(row,index++)), 3);
            tempStats.setBase(9,2,XS.s2short(rows.get(row,index++)), 3);
            tempStats.setBase(9,3,XS.s2short(rows.get(row,index++)), 3);
            tempStats.setBase(9,4,XS.s2short(rows.get(row,index++)), 3);
            tempStats.setBase(9,5,XS.s2short(rows.get(row,index++)), 3);

            set(tempStats);
        }
    }

    public static Stats get(ID4 id){
        // Yields null when id.isi(-1) holds; otherwise the copy() of the stored Stats, not the
        // stored instance.
        return (id.isi(-1) ? null : data.get(id).copy());
    }
    private static void set(Stats stats){
        data.set(stats.id,stats);
    }
}
