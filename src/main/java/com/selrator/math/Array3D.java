/*
 * Stores a three-level jagged list indexed i, j, k, addressed by doubles, by Vect components or by
 * the i, j and k parts of an ID4. Writes call populate first, so missing rows and columns are
 * created and new innermost cells are padded with e. toArrayList flattens the cells in i, j, k
 * order and skips nulls. copy rebuilds the structure cell by cell through copyE.
 */
package com.selrator.math;

import java.util.ArrayList;

//3D dynamic list
public class Array3D<E> {
	/**
	 * Never assigned in this class, so the cells that addx(i,j) pads with are null.
	 */
	private E e;
	
	public ArrayList<ArrayList<ArrayList<E>>> data = new ArrayList<ArrayList<ArrayList<E>>>();
	public Array3D () {
		
	}
	
	/**
	 * populate makes index x exist, so Array3D(3) creates four empty rows, 0 to 3.
	 */
	public Array3D (double x) {
		populate((int)  x);
	}
	
	/**
	 * Example: Array3D(2,3) creates rows 0 to 2, but the loop stops before row 2, so rows 0 and 1
	 * each get columns 0 to 3 and row 2 stays empty.
	 */
	public Array3D (double x,double y) {
		populate((int)  x);
		for (int i = 0; i < (int) x; i++) {
			populate(i, (int) y);
		}
	}
	
	/**
	 * Only cells are copied, through set, so trailing rows or columns that hold no cells are not
	 * recreated in the copy.
	 */
	public Array3D (Array3D<E> copy) {
		for (int i = 0; i < copy.size(); i++) {
			for (int j = 0; j < copy.size(i); j++) {
				for (int k = 0; k < copy.size(i, j); k++) {
					set(new Vect(i,j,k), copyE(copy.get(i,j,k)));
				}
			}
		}
	}
	
	public void clear() {
		data.clear();
	}
	
	public ArrayList<ArrayList<E>> get (double x) {
		return data.get((int) x);
	}
	public ArrayList<E> get (double i, double j) {
		return get(i).get((int) j);
	}
	public E get (double i, double j, double k) {
		return get(i,j).get((int) k);
	}
	public E get (Vect ijk) {
		return get(ijk.x,ijk.y,ijk.z);
	}
	/**
	 * Logs the ID when the lookup throws, then repeats the same lookup, so the exception still
	 * reaches the caller.
	 */
	public E get (ID4 id) {
		try {
			return get(id.i(),id.j(),id.k());
		} catch (Exception e) {
			Log.p("ID not found!:" + id.s());
			return get(id.i(),id.j(),id.k());
		}
	}
	public void set (Vect ijk, E obj) {
		populate(ijk);
		get(ijk.x,ijk.y).set((int) ijk.z, obj);
	}
	/**
	 * Uses only i, j and k; l and name play no part.
	 */
	public void set (ID4 id, E obj) {
		populate(id);
		get(id.i(),id.j()).set(id.k(), obj);
	}
	/**
	 * populate with k of 0 makes sure cell 0 exists first, so on an empty column add(obj,0,0)
	 * leaves [null, obj].
	 */
	public void add (E obj, double i, double j) {
		populate(new Vect(i,j,0));
		get(i,j).add(obj);
	}
	public void add (E obj, Vect ij) {
		add(obj, ij.x, ij.y);
	}
	public void addx (){
		data.add(new ArrayList<ArrayList<E>>());
	}
	public void addx (double i){
		populate(i);
		get(i).add(new ArrayList<E>());
	}
	public void addx (double i,double j){
		populate(i,j);
		get(i,j).add(e);
	}
	public void remove (double i) {
		data.remove((int) i);
	}
	public void remove (double i, double j) {
		get(i).remove((int) j);
	}
	public void remove (double i, double j, double k) {
		get(i,j).remove((int) k);
	}
	public Array3D<E> copy() {
		return new Array3D<E>(this);
	}
	public void populate (double i) {
		while (i + 1 > size()) {
			addx();
		}
	}
	public void populate (double i, double j) {
		populate(i);
		while (j + 1 > size(i)) {
			addx(i);
		}
	}
	public void populate (double i, double j, double k) {
		populate(i,j);
		while (k + 1 > size(i,j)) {
			addx(i,j);
		}
	}
	public void populate (Vect ijk) {
		populate(ijk.x,ijk.y,ijk.z);
	}
	public void populate (ID4 id) {
		populate(id.i(),id.j(),id.k());
	}
	/**
	 * Padding nulls are skipped, so the list holds only the cells that were really set.
	 */
	public ArrayList<E> toArrayList() {
		ArrayList<E> array = new ArrayList<E>();
		for ( int i = 0, len1 = size(); i < len1; i++) {
			for ( int j = 0, len2 = size(i); j < len2; j++) {
				for ( int k = 0, len3 = size(i,j); k < len3; k++) {
					E item = get(i,j,k);
					if (item != null) {
						array.add(item);
					}
				}				
			}
		}
		return array;
	}
	public int size() {
		return data.size();
	}
	public int size(double i) {
		return  size() - 1 < i ? 0 : get(i).size();
	}
	/**
	 * Returns 0 when either the row or the column is missing.
	 */
	public int size(double i, double j) {
		return  size(i) - 1 < j ? 0 : get(i, j).size();
	}
	public E copyE(E obj1) {
		E obj2 = obj1;
		try {
			if (obj1.getClass().getName() == new Vect().getClass().getName()) {
				obj2 = (E) ((Vect) obj1).copy();
			}
			else {
				if (obj1.getClass().getName() == new Array3D<E>().getClass().getName()) {
					obj2 = (E) ((Array3D<E>) obj1).copy();
				} else {
					if (obj1.getClass().getName() == new Array2D<E>().getClass().getName()) {
						obj2 = (E) ((Array2D<E>) obj1).copy();
					}
				}
			}
		} catch (Exception e) {

		}
		return obj2;
	}
}
