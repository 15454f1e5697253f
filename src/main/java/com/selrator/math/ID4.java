/*
 * Holds four indices as shorts plus a name, and Array3D reads it as an address through i(), j()
 * and k(). Every int setter narrows to short, so values outside -32768 to 32767 wrap; for example,
 * 40000 is stored as -25536. The setter pairs i(int) and seti(int), and so on, do the same thing.
 * The is variants compare different subsets of the four values, and none of them look at name.
 */
package com.selrator.math;

import java.util.Arrays;

//ID storage: four short values and a name
public class ID4 {
	/**
	 * Slots 0 to 3 hold i, j, k and l.
	 */
	short data[] = new short[4];
	public String name = "";
	
	public ID4 () {	}
	public ID4 (int i) { set(i,0,0, 0, "");	}
	public ID4 (int i, int j) { set(i,j,0, 0, "");	}	
	public ID4 (int i, int j, int k) { set(i,j,k, 0, "");	}
	public ID4 (int i, int j, int k, int l) { set(i,j,k, l, "");	}
	public ID4 (int i, int j, int k, int l, String name) { set(i,j,k, l, name);	}
	public ID4 (int i, int j, int k, String name) { set(i,j,k, 0, name);	}	
	public ID4 (ID4 copy) { set(copy); }	
	public ID4 (short id[]) { set(id); }

	public ID4 (short[] id, String name) {
		set(id, name);
	}

	public void set (ID4 copy) { 
		data[0] = copy.data[0];
		data[1] = copy.data[1];
		data[2] = copy.data[2];
		data[3] = copy.data[3];
		name = copy.name;
	}
	
	public void set (int i, int j, int k, int l, String name) { 
		data[0] = (short) i;
		data[1] = (short) j;
		data[2] = (short) k;
		data[3] = (short) l;
		this.name = name;
	}


	public void set (short[] id) {
		set(id, "");
	}
	// Copies at most the first three values
	public void set (short[] id, String name) {
		this.name = name;
		// This overload never writes slot 3, and any slot that id is too short to reach keeps its
		// old value.
		for (int i = 0; i < id.length; i++) {
			if (i < 3) {
				data[i] = id[i];
			}
		}
	}
	
	public ID4 copy() {
		return new ID4(this);
	}
	
	public String s() {
		return "ID: [" + data[0] +"," + data[1] 
						   + "," + data[2] + "," + data[3] +"] " + name;
	}
	
	public ID4 clear() {
		data[0] = 0;		data[1] = 0;		data[2] = 0;		data[3] = 0;		name = "";		return this;
	}
	/**
	 * Each component is truncated toward zero before narrowing, and l and name are reset.
	 */
	public void set (Vect vect) {
		set((int) vect.x, (int) vect.y, (int) vect.z, 0, "");
	}
	public void i(int i_) {
		data[0] = (short) i_;
	}
	public void seti(int i_) {
		data[0] = (short) i_;
	}
	public void j(int j_) {
		data[1] = (short) j_;
	}
	public void setj(int j_) {
		data[1] = (short) j_;
	}
	public void k(int k_) {
		data[2] = (short) k_;
	}
	public void setk(int k_) {
		data[2] = (short) k_;
	}
	public void l(int l_) {
		data[3] = (short) l_;
	}
	public void setl(int l_) {
		data[3] = (short) l_;
	}
	public void setName(String name) { this.name = name; }
	
	public int i() {
		return data[0];
	}
	
	public int j() {
		return data[1];
	}

	public int k() {
		return data[2];
	}
	
	public int l() {
		return data[3];
	}
	
	/**
	 * Compares only the first id.length slots, so an empty array matches; an array longer than
	 * four throws ArrayIndexOutOfBoundsException.
	 */
	public boolean is(short[] id) {
		for (int i = 0; i < id.length; i++) {
			if (id[i] != data[i]) {
				return false;
			}
		}
		return true;
	}
	
	public boolean is(ID4 id) {
		return Arrays.equals(data, id.data);
	}

	/**
	 * Ignores l, so IDs that differ only in l still match.
	 */
	public boolean isIJK(ID4 id) {
		return data[0] == id.data[0] && data[1] == id.data[1] && data[2] == id.data[2];
	}

	public boolean isi(int i_) {
		return data[0] == i_;
	}
	
	public boolean isj(int j_) {
		return data[1] == j_;
	}
	
	public boolean isk(int k_) {
		return data[2] == k_;
	}
	
	public boolean isl(int l_) {
		return data[3] == l_;
	}
	
	public boolean is(int i_, int j_, int k_, int l_) {
		return data[0] == i_ && data[1] == j_ && data[2] == k_ && data[3] == l_;
	}
	
	public boolean is(int i_, int j_, int k_) {
		return data[0] == i_ && data[1] == j_ && data[2] == k_;
	}
	
	public boolean is(int i_, int j_) {
		return data[0] == i_ && data[1] == j_;
	}
	
	public boolean is0() {
		return data[0] == 0 && data[1] == 0 && data[2] == 0 && data[3] == 0;
	}
	
	/**
	 * Drops l and name.
	 */
	public Vect toVect() {
		return new Vect(data[0],data[1],data[2]);
	}
}
