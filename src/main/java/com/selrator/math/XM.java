/*
 * Static helpers for the math package: scalar rounding, stepping and clamping, division that never
 * throws, random values, angle conversion, and per-component arithmetic. The arithmetic covers the
 * three-component Vect and libGDX's float Vector2, and further helpers copy lists and arrays.
 * Higher-level vector functions are built from lower ones. length squares with pow and totals with
 * sum, distance and angle subtract first, and unitVect divides by length, so div's zero-divisor
 * rule decides what a zero vector yields. Vector arithmetic returns new objects and leaves its
 * arguments alone, whereas removeDup and appendList change the list passed in.
 */
package com.selrator.math;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class XM {
    
	public static int roundInt(Double num){
        // Adds 0.5 and floors, so 2.5 gives 3, 2.4 gives 2 and -2.4 gives -2. A null Double throws
        // NullPointerException on unboxing.
        return (int)Math.floor(num + 0.5);
    }

    /**
     * The float is widened to double before the 0.5 is added, so rounding matches the Double
     * overload, with 1.5f giving 2.
     */
    public static int roundInt(float num){
        return (int)Math.floor(num + 0.5);
    }

    /**
     * For non-negative input the result is the signed offset from the nearest integer: 2.3 gives
     * 0.3 and 2.7 gives about -0.3. Because % keeps the dividend's sign, -2.3 gives -1.3.
     */
    public static double roundOffset(Double num){
        return (num+.5)%1-0.5;
    }

    /**
     * Java's % keeps the sign of n, so -2.25 gives -0.25, not 0.75.
     */
    public static double decimal(double n){
        return n%1;
    }

    public static Vect decimal(Vect vect){
        return new Vect(vect.x%1,vect.y%1,vect.z%1);
    }

    public static Vect floor(Vect vect){
        return new Vect(Math.floor(vect.x),Math.floor(vect.y),Math.floor(vect.z));
    }

    public static Vect ceil(Vect vect){
        return new Vect(Math.ceil(vect.x),Math.ceil(vect.y),Math.ceil(vect.z));
    }

    /**
     * Floors to a multiple of n: step(7,3) is 6 and step(-1,3) is -3. An n of 0 yields NaN.
     */
    public static double step(double x, double n){
        return Math.floor(x/n)*n;
    }

    /**
     * Returns the count of whole steps, not the snapped value, so step1(7,3) is 2.
     */
    public static double step1(double x, double n){
        return Math.floor(x/n);
    }

    public static Vect step(Vect vect, double n){
        return new Vect(step(vect.x,n),step(vect.y,n),step(vect.z,n));
    }

    public static Vect mod(Vect vect, double mod){
        return new Vect(vect.x%mod,vect.y%mod,vect.z%mod);
    }

    /**
     * Unlike %, the result takes the sign of mod: altMod(-1,3) is 2, while -1%3 is -1.
     */
    public static double altMod(double n, double mod){
        return n-step(n,mod);
    }

    /**
     * Both ends are inclusive. If min is greater than max, every number fails, and a NaN num fails
     * both comparisons and counts as inside.
     */
    public static Boolean between(double num, double min, double max){
        if(num<min || num>max) return false;
        else return true;
    }

    public static Boolean between(Vect vect, Vect min, Vect max){
        return between(vect.x,min.x,max.x)&&between(vect.y,min.y,max.y)&&between(vect.z,min.z,max.z);
    }

    /**
     * Only x and y are compared.
     */
    public static Boolean between(Grid grid, Grid min, Grid max){
        return between(grid.x,min.x,max.x)&&between(grid.y,min.y,max.y);
    }

    public static Boolean between(Vector2 pos, Vector2 min, Vector2 max){
        return between(pos.x,min.x,max.x)&&between(pos.y,min.y,max.y);
    }

    /**
     * Each outBounds overload is the exact negation of the matching between, so values equal to
     * min or max are in bounds.
     */
    public static Boolean outBounds(double num, double min, double max) {return !between(num,min,max);}

    public static Boolean outBounds(Vect vect, Vect min, Vect max) {return !between(vect,min,max);}

    public static Boolean outBounds(Grid grid, Grid min, Grid max) {return !between(grid,min,max);}

    /**
     * Zero counts as non-negative and returns bool unchanged. Only negative n flips it.
     */
    public static Boolean invertNeg(double n, boolean bool){
        if(n >= 0) return bool;
        else return !bool;
    }

    /**
     * altMod(x,2)<1 holds on [0,1), [2,3) and so on, also for negatives, and the XOR alternates
     * across unit cells. checker(0.5,0.5) is false, while checker(1.5,0.5) is true.
     */
    public static Boolean checker(double x, double y){
        return (altMod(x,2)<1)^(altMod(y,2)<1);
    }

    /**
     * Clamps to [min,max], so bound(5,0,3) is 3. When min exceeds max, a value below min returns
     * min even though it is above max.
     */
    public static double bound(double num, double min, double max){
    	if(num<min) num = min;
    	else if(num>max) num = max;
    	return num;
    }
    public static float bound(float num, float min, float max){
    	if(num<min) num = min;
    	else if(num>max) num = max;
    	return num;
    }

    public static int bound(int num, int min, int max){
        if(num<min) num = min;
        else if(num>max) num = max;
        return num;
    }

    public static Vect bound(Vect vect, Vect min, Vect max){
        return new Vect(bound(vect.x, min.x, max.x), bound(vect.y, min.y, max.y), bound(vect.z, min.z, max.z));
    }

    /**
     * A zero divisor never throws. div(3,0) is 99999999, div(-3,0) is -99999999, and div(0,0) is
     * 0.
     */
    public static double div(double x, double y){
        double ret=0;
        if(y!=0) ret=x/y;
        else if(x!=0){
            if(x>0) ret=99999999;
            else ret=-99999999;
        }
        return ret;
    }

    /**
     * Same zero rules as the double version. 99999999 stored as a float rounds to 1.0E8.
     */
    public static float div(float x, float y){
        float ret=0;
        if(y!=0) ret=x/y;
        else if(x!=0){
            if(x>0) ret=99999999;
            else ret=-99999999;
        }
        return ret;
    }

    public static int bool2int(boolean bool){
        return bool ? 1 : 0;
    }

    /**
     * Returns 1 or -1 with roughly equal odds.
     */
    public static double randINeg(){
        return (Math.random()>0.5)?1d:-1d;
    }
    /**
     * Uniform in [-1,1).
     */
    public static double randNeg(){
    	return -1+2*Math.random();
    }
    public static double random(){
    	return Math.random();
    }
    /**
     * Math.random is in [0,1), so the result covers [x1,x2) when x1 is below x2, and (x2,x1] when
     * the bounds are swapped.
     */
    public static double random(double x1, double x2){
        return (x2-x1)*Math.random()+x1;
    }
    public static int randomInt(int min, int max){
        // The upper bound max+1 plus flooring makes max reachable: randomInt(2,4) yields 2, 3 or
        // 4, and randomInt(-3,-1) yields -3, -2 or -1.
        return (int)Math.floor(random((double)min,max+1.0));
    }

    /**
     * Uniform in [-180,180).
     */
    public static double randomDeg(){return random(-180,180);}

    /**
     * The cast truncates toward zero, giving an index from 0 to size-1. An empty list still asks
     * for index 0 and throws IndexOutOfBoundsException.
     */
    public static <E> E randomList(ArrayList<E> array){
        return array.get((int)random(0,array.size()));
    }
 
    public static double deg2rad(double degrees){
    	return Math.PI*degrees/180.0;
    }
    public static double rad2deg(double radians){
    	return 180*radians/Math.PI;
    }
    public static Vect rad2vec(double radians){
    	return new Vect(Math.cos(radians),Math.sin(radians));
    }
    public static double vec2rad(Vect vect){
    	// atan2 measures from the positive x axis, so (0,1) gives pi/2 and (-1,0) gives pi.
    	return Math.atan2(vect.y, vect.x);
    }
    public static double vec2deg(Vect vect){
    	return rad2deg(vec2rad(vect));
    }
    public static Vect deg2vec(double degrees){
    	return rad2vec(deg2rad(degrees));
    }

    /**
     * Signed turn from angle1 to angle2 in [-180,180). relAngD(350,10) gives altMod(-160,360) =
     * 200, and 200-180 = 20. relAngD(10,350) gives -20.
     */
    public static double relAngD(double angle1, double angle2){
        return altMod(angle2-angle1+180,360)-180;
    }

    /**
     * Square root of the sum of squared components, z included.
     */
    public static double length(Vect vect){
    	return Math.pow(sum(pow(vect,2)),0.5);
    }
    public static float length(Vector2 vect){
    	return (float) Math.pow(Math.pow(vect.x,2)+Math.pow(vect.y,2),0.5);
    }

    public static double distance(Vect vect,Vect vect2){
        return length(sub(vect,vect2));
    }
    public static float distance(Vector2 vect,Vector2 vect2){
        return length(sub(vect,vect2));
    }

    public static double angle(Vect vect){
        return Math.atan2(vect.y,vect.x);
    }

    /**
     * Direction of the line from vect1 toward vect2, because vect1 is subtracted from vect2.
     */
    public static double angle(Vect vect1, Vect vect2) {
        return angle(sub(vect2,vect1));
    }

    /**
     * Dividing a zero vector goes through div's zero rule, so zero components stay 0 and no NaN
     * appears.
     */
    public static Vect unitVect(Vect vect){
    	return div(vect,length(vect));
    }
    /**
     * A requested length of 0 skips normalising and returns a fresh new Vect(). A negative length
     * points the result the opposite way.
     */
    public static Vect unitVect(Vect vect, double length){
        return (length!=0)?mult(unitVect(vect),length):new Vect();
    }
    public static Vector2 rad2vec2(double radians){
    	return new Vector2((float) Math.cos(radians),(float) Math.sin(radians));
    }
    public static float vec2rad(Vector2 vect){
    	return (float) Math.atan2(vect.y,vect.x);
    }
    public static float vec2deg(Vector2 vect){
    	return (float) rad2deg(vec2rad(vect));
    }
    public static Vector2 deg2vec2(double degrees){
    	return rad2vec2(deg2rad(degrees));
    }
    public static float angle(Vector2 vect){
    	return (float) Math.atan2(vect.y,vect.x);
    }
    public static float angle(Vector2 vect1, Vector2 vect2){
        return angle(sub(vect2,vect1));
    }
    public static Vector2 unitVect(Vector2 vect){
    	return div(vect,length(vect));
    }
    public static Vector2 unitVect(Vector2 vect, float length){
    	return (length!=0)?mult(unitVect(vect),length):new Vector2();
    }
	
    /**
     * Converts the vector to an angle in degrees, adds the turn, and rebuilds a unit vector scaled
     * by the original length. Rotating (1,0) by 90 gives about (0,1), with float rounding.
     */
    public static Vector2 rotateVect(Vector2 localV, float degrees){
    	return mult(deg2vec2(vec2deg(localV)+degrees),length(localV));
    }
    /**
     * Rotates the local offset by sDegrees first, then adds sPos. Adding before rotating would
     * also spin the base position.
     */
    public static Vector2 offsetLocal(Vector2 sPos, float sDegrees, Vector2 localV){
        return add(rotateVect(localV,sDegrees),sPos);
    }
	
    /**
     * Each component is rounded half up through roundInt.
     */
    public static Vect roundv(Vect vect){
    	return new Vect(roundInt(vect.x),roundInt(vect.y),roundInt(vect.z));
    }
    /**
     * The scalar is added to every component, so add((1,2,3),1) gives (2,3,4).
     */
    public static Vect add(Vect vector, double num){
    	return new Vect(vector.x+num,vector.y+num,vector.z+num);
    }
    public static Vect add(Vect vect, Vect vect2){
    	return new Vect(vect.x+vect2.x,vect.y+vect2.y,vect.z+vect2.z);
    }
    public static Vect sub(Vect vector, double num){
    	return new Vect(vector.x-num,vector.y-num,vector.z-num);
    }
    /**
     * Operands are reversed, so sub(10,(1,2,3)) gives (9,8,7).
     */
    public static Vect sub(double num, Vect vector){
    	return new Vect(num-vector.x,num-vector.y,num-vector.z);
    }
    public static Vect sub(Vect vect, Vect vect2){
    	return new Vect(vect.x-vect2.x,vect.y-vect2.y,vect.z-vect2.z);
    }
    public static Vect mult(Vect vector, double num){
    	return new Vect(vector.x*num,vector.y*num,vector.z*num);
    }
    /**
     * Multiplies component by component, not a dot product, so (1,2,3) times (4,5,6) gives
     * (4,10,18).
     */
    public static Vect mult(Vect vect, Vect vect2){
    	return new Vect(vect.x*vect2.x,vect.y*vect2.y,vect.z*vect2.z);
    }
    /**
     * Each component goes through scalar div, so dividing by 0 yields plus or minus 99999999, or
     * 0, instead of Infinity.
     */
    public static Vect div(Vect vect, double num){
    	return new Vect(div(vect.x, num), div(vect.y, num), div(vect.z,num));
    }
    public static Vect div(Vect vect, Vect vect2){
    	return new Vect(div(vect.x, vect2.x), div(vect.y, vect2.y), div(vect.z,vect2.z));
    }
    public static Vect pow(Vect vect, double num){
    	return new Vect(Math.pow(vect.x,num),Math.pow(vect.y,num),Math.pow(vect.z,num));
    }
    public static Vect pow(Vect vect, Vect vect2){
    	return new Vect(Math.pow(vect.x,vect2.x),Math.pow(vect.y,vect2.y),Math.pow(vect.z,vect2.z));
    }
    public static double sum(Vect vect){
        return vect.x+vect.y+vect.z;
    }
    public static Vect copy(Vect vect){
    	return new Vect(vect);
    }
	
	
	
	/******** Vector2 ********/ 
    public static Vector2 roundv(Vector2 vect){
    	return new Vector2(roundInt(vect.x),roundInt(vect.y));
    }
    public static Vector2 add(Vector2 vector, float num){
    	return new Vector2(vector.x+num,vector.y+num);
    }
    public static Vector2 add(Vector2 vect, Vector2 vect2){
    	return new Vector2(vect.x+vect2.x,vect.y+vect2.y);
    }
    public static Vector2 sub(Vector2 vector, float num){
    	return new Vector2(vector.x-num,vector.y-num);
    }
    public static Vector2 sub(float num, Vector2 vector){
    	return new Vector2(num-vector.x,num-vector.y);
    }
    public static Vector2 sub(Vector2 vect, Vector2 vect2){
    	return new Vector2(vect.x-vect2.x,vect.y-vect2.y);
    }
    public static Vector2 mult(Vector2 vector, float num){
    	return new Vector2(vector.x*num,vector.y*num);
    }
    public static Vector2 mult(Vector2 vect, Vector2 vect2){
    	return new Vector2(vect.x*vect2.x,vect.y*vect2.y);
    }
    /**
     * Uses the float div, so a zero divisor gives plus or minus 1.0E8, or 0.
     */
    public static Vector2 div(Vector2 vect, float num){
    	return new Vector2(div(vect.x,num),div(vect.y,num));
    }
    public static Vector2 div(Vector2 vect, Vector2 vect2){
    	return new Vector2(div(vect.x,vect2.x),div(vect.y,vect2.y));
    }
    public static Vector2 pow(Vector2 vect, float num){
    	return new Vector2((float) Math.pow(vect.x,num),(float) Math.pow(vect.y,num));
    }
    public static Vector2 pow(Vector2 vect, Vector2 vect2){
    	return new Vector2((float) Math.pow(vect.x,vect2.x),(float) Math.pow(vect.y,vect2.y));
    }
    public static float sum(Vector2 vect){
    	return vect.x+vect.y;
    }
    public static Vector2 copy(Vector2 vect){
    	return new Vector2(vect);
    }
    
    
    
    /******** General Array Actions ********/
    @SuppressWarnings("unchecked")
    public static ArrayList copy(ArrayList array){
        ArrayList retArray = new ArrayList<>();
        for(int i=0;i<array.size();i++){
            retArray.add(array.get(i));
        }
        return retArray;
    }
    
    public static Object[] copy(Object[] array){
        Object[] retArray = new Object[array.length];
        for(int i=0;i<array.length;i++){
            retArray[i] = array[i];
        }
        return retArray;
    }
    
    /**
     * Copies only the outer array; each row array is shared with the source.
     */
    public static Object[][] copy(Object[][] array){
        Object[][] retArray = new Object[array.length][];
        for(int i=0;i<array.length;i++){
            retArray[i] = array[i];
        }
        return retArray;
    }
    
    /**
     * Calls copy on each element, so a null element throws NullPointerException.
     */
    public static Vect[] copy(Vect[] array){
        Vect[] retArray = new Vect[array.length];
        for(int i=0;i<array.length;i++){
            retArray[i] = array[i].copy();
        }
        return retArray;
    }
    
    /**
     * Copies row by row through copy(Vect[]), so neither the rows nor the Vect elements are
     * shared.
     */
    public static Vect[][] copy(Vect[][] array){
        Vect[][] retArray = new Vect[array.length][];
        for(int i=0;i<array.length;i++){
            retArray[i] = copy(array[i]);
        }
        return retArray;
    }

    public static ArrayList Array2List(Object[] array){
        ArrayList retArray = new ArrayList<>();
        for(int i=0;i<array.length;i++){
            retArray.add(array[i]);
        }
        return retArray;
    }

    /**
     * Matches by equals or by identity. A null element reached before a match throws, because
     * equals is called on it first.
     */
    public static boolean searchArray(ArrayList array, Object obj){
        boolean ret =false;
        for(int i=0;i<array.size();i++){
            if(array.get(i).equals(obj)||array.get(i)==obj){
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * Keeps the first occurrence of each value, so [a,b,a,a] becomes [a,b]. The j-- after a
     * removal re-checks the element that shifted into slot j, and without it the second of two
     * adjacent duplicates would be skipped.
     */
    public static void removeDup(ArrayList array){
        for(int i=0;i<array.size()-1;i++){
            for(int j=i+1;j<array.size();j++){
                if(array.get(i).equals(array.get(j))){
                    array.remove(j);
                    j--;
                }
            }
        }
    }

    /**
     * Relies on the list's contains, which compares with equals.
     */
    public static void addNew(ArrayList array, Object o){
        if(!array.contains(o)) array.add(o);
    }

    /**
     * Null entries in add are skipped, and other entries are appended to source in order.
     */
    public static void appendList(ArrayList source, ArrayList add){
        for(int i=0;i<add.size();i++){
            if(add.get(i)!=null) source.add(add.get(i));
        }
    }

    public static ArrayList jArray(){
        return new ArrayList<>();
    }

    /**
     * Each jArray overload returns a new list with its arguments in order, null arguments
     * included.
     */
    public static ArrayList jArray(Object o1){
        Object[] tmpArray = {o1};
        return Array2List(tmpArray);
    }

    public static ArrayList jArray(Object o1, Object o2){
        Object[] tmpArray = {o1,o2};
        return Array2List(tmpArray);
    }

    public static ArrayList jArray(Object o1, Object o2, Object o3){
        Object[] tmpArray = {o1,o2,o3};
        return Array2List(tmpArray);
    }

    public static ArrayList jArray(Object o1, Object o2, Object o3, Object o4){
        Object[] tmpArray = {o1,o2,o3,o4};
        return Array2List(tmpArray);
    }

    public static ArrayList jArray(Object o1, Object o2, Object o3, Object o4, Object o5){
        Object[] tmpArray = {o1,o2,o3,o4,o5};
        return Array2List(tmpArray);
    }

    public static ArrayList jArray(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6){
        Object[] tmpArray = {o1,o2,o3,o4,o5,o6};
        return Array2List(tmpArray);
    }

    public static ArrayList jArray(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7){
        Object[] tmpArray = {o1,o2,o3,o4,o5,o6,o7};
        return Array2List(tmpArray);
    }

    public static ArrayList jArray(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8){
        Object[] tmpArray = {o1,o2,o3,o4,o5,o6,o7,o8};
        return Array2List(tmpArray);
    }

    public static ArrayList jArray(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9){
        Object[] tmpArray = {o1,o2,o3,o4,o5,o6,o7,o8,o9};
        return Array2List(tmpArray);
    }

    public static ArrayList jArray(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9, Object o10){
        Object[] tmpArray = {o1,o2,o3,o4,o5,o6,o7,o8,o9,o10};
        return Array2List(tmpArray);
    }

    /**
     * Vect, Array3D and Array2D values are replaced by their own copy(). Any other type comes back
     * as the same reference. Any exception, including the one from a null obj, is swallowed and
     * the argument is returned unchanged, so null gives null.
     */
    public static Object copy(Object obj){
        try{
            if (obj.getClass().getName() == new Vect().getClass().getName()){
                obj = ((Vect) obj).copy();
            }else if (obj.getClass().getName() == new Array3D().getClass().getName()){
                obj = ((Array3D) obj).copy();
            }else if(obj.getClass().getName() == new Array2D().getClass().getName()){
                obj = ((Array2D) obj).copy();
            }
        } catch(Exception e){
        }
        return obj;
    }
    
}
