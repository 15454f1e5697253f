/*
 * Holds four mutable 3D points, addressed as 1 to 4, and works out their axis-aligned bounding
 * box. The accessor v maps an index to a stored point. get, set and swap pass through v with a
 * component index of 0, 1 or 2 for x, y or z, so their writes change the stored points themselves.
 * minX through maxZ each scan all four points on one axis, and minV and maxV combine those six
 * results into corner points.
 */
package com.selrator.math;

public class Vect4x {

    public Vect v1 = new Vect();
    public Vect v2 = new Vect();
    public Vect v3 = new Vect();
    public Vect v4 = new Vect();

    XM mth = new XM();

    public Vect4x(){
    }

    public Vect4x(double x1, double y1, double z1, double x2, double y2, double z2,
                  double x3, double y3, double z3, double x4, double y4, double z4) {
        v1 = new Vect(x1,y1,z1);
        v2 = new Vect(x2,y2,z2);
        v3 = new Vect(x3,y3,z3);
        v4 = new Vect(x4,y4,z4);
    }

    public Vect4x(Vect vect1, Vect vect2, Vect vect3, Vect vect4){
        v1 = vect1.copy();
        v2 = vect2.copy();
        v3 = vect3.copy();
        v4 = vect4.copy();
    }

    /**
     * Any index other than 2, 3 or 4 falls back to v1, so v(0) and v(9) both return v1 instead of
     * failing.
     */
    public Vect v(int n){
        Vect ret;
        switch(n){
            case 1:
                ret = v1;
                break;
            case 2:
                ret = v2;
                break;
            case 3:
                ret = v3;
                break;
            case 4:
                ret = v4;
                break;
            default: ret = v1;
        }
        return ret;
    }

    /**
     * An invalid component index prints an error and returns 0. An invalid point index quietly
     * reads v1 through v.
     */
    public double get(int vectN, int XYorZ){
        double ret = 0;
        switch(XYorZ){
            case 0: ret = v(vectN).x; break;
            case 1: ret = v(vectN).y; break;
            case 2: ret = v(vectN).z; break;
            default: System.out.println("Error Vect4x.get(" + vectN + "," + XYorZ + ")");
        }
        return ret;
    }

    /**
     * An invalid component index prints an error and changes nothing.
     */
    public void set(int vectN, int XYorZ, double value){
        switch(XYorZ){
            case 0: v(vectN).x = value; break;
            case 1: v(vectN).y = value; break;
            case 2: v(vectN).z = value; break;
            default: System.out.println("Error Vect4x.set(" + vectN + "," + XYorZ + "," + value + ")");
        }
    }

    public double maxX(){
        // Seeded from the first two points, so for x values -3, -1, -7, -2 the answer is -1.
        double ret = v(1).x>v(2).x?v(1).x:v(2).x;
        if(v(3).x>ret) ret = v(3).x;
        if(v(4).x>ret) ret = v(4).x;
        return ret;
    }

    public double maxY(){
        double ret = v(1).y>v(2).y?v(1).y:v(2).y;
        if(v(3).y>ret) ret = v(3).y;
        if(v(4).y>ret) ret = v(4).y;
        return ret;
    }

    public double maxZ(){
        double ret = v(1).z>v(2).z?v(1).z:v(2).z;
        if(v(3).z>ret) ret = v(3).z;
        if(v(4).z>ret) ret = v(4).z;
        return ret;
    }

    public double minX(){
        double ret = v(1).x<v(2).x?v(1).x:v(2).x;
        if(v(3).x<ret) ret = v(3).x;
        if(v(4).x<ret) ret = v(4).x;
        return ret;
    }

    public double minY(){
        double ret = v(1).y<v(2).y?v(1).y:v(2).y;
        if(v(3).y<ret) ret = v(3).y;
        if(v(4).y<ret) ret = v(4).y;
        return ret;
    }

    public double minZ(){
        double ret = v(1).z<v(2).z?v(1).z:v(2).z;
        if(v(3).z<ret) ret = v(3).z;
        if(v(4).z<ret) ret = v(4).z;
        return ret;
    }

    /**
     * Each axis is maximised on its own. For points (0,5,0), (3,1,2), (1,1,1) and (2,0,0) the
     * result is (3,5,2), which matches none of the four points.
     */
    public Vect maxV(){
        return new Vect(maxX(),maxY(),maxZ());
    }

    public Vect minV(){
        return new Vect(minX(),minY(),minZ());
    }


    /**
     * Both values are read before either write. So swap(0,1,2) with v1.x 5 and v2.x 8 leaves v1.x
     * 8 and v2.x 5, and equal n1 and n2 leave the point unchanged.
     */
    public void swap(int XYorZ, int n1, int n2){
        double a1 = get(n1,XYorZ);
        double a2 = get(n2,XYorZ);
        set(n2,XYorZ,a1);
        set(n1,XYorZ,a2);
    }

}
