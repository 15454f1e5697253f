/*
 * Stores a jagged grid of E as a list of rows, where each row is its own ArrayList and rows can
 * differ in length. The write methods set, add and addx(i) call populate first, so missing rows
 * are created and missing cells are padded with null before the write. Reads truncate their double
 * indices to int and never grow the grid, so reading past the end throws from ArrayList. copy
 * builds a new Array2D and passes every cell through copyE.
 */
package com.selrator.math;

import java.util.ArrayList;

//2D dynamic list
public class Array2D<E> {
	private E e;

	/**
	 * Outer list is indexed by i (rows) and each inner list by j (cells within that row).
	 */
	public ArrayList<ArrayList<E>> data = new ArrayList<ArrayList<E>>();

	public Array2D () {
		
	}
	
	/**
	 * Copies cell by cell through set, empty rows included, so each row keeps its length; copyE
	 * duplicates Vect, Array2D and Array3D cells, and all other objects are shared.
	 */
	public Array2D (Array2D<E> copy) {
		for (int i = 0; i < copy.size(); i++) {
			populate(i);
			for (int j = 0; j < copy.size(i); j++) {
				set(copyE(copy.get(i,j)), i, j);
			}
		}
	}
	
	public ArrayList<E> get (double x) {
		return data.get((int) x);
	}
	public E get (double i, double j) {
		return get(i).get((int) j);
	}
	/**
	 * Logs the ID when the lookup throws, then repeats the same lookup, so the caller still
	 * receives the exception.
	 */
	public E get (ID4 id) {
		try {
			return get(id.i(),id.j());
		} catch (Exception e) {
			Log.p("Error on Array2D.get(" + id.s());
			return get(id.i(),id.j());
		}
	}
	public E get (Vect ij) {
		return get(ij.x,ij.y);
	}

	public void set (E obj, double x, double y) {
		populate(x,y);
		get(x).set((int) y, obj);
	}
	public void add (E obj, double x) {
		populate(x);
		get(x).add(obj);
	}
	public void addx (){
		data.add(new ArrayList<E>());
	}
	public void addx (double i){
		populate(i);
		get(i).add(null);
	}
	public void remove (double i) {
		data.remove((int) i);
	}
	public void remove (double i, double j) {
		get(i).remove((int) j);
	}
	public Array2D<E> copy(){
		return new Array2D<E>(this);
	}
	/**
	 * Grows until index i exists; for example, populate(2) on an empty grid adds three empty rows
	 * with indices 0 to 2.
	 */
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
	public int size() {
		return data.size();
	}
	/**
	 * Returns 0 for a row index past the end instead of throwing.
	 */
	public int size(double i) {
		return  size() - 1 < i ? 0 : get(i).size();
	}
	// If not a 2D, 3D, or Vect object then use original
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

	public void clear() {
		data.clear();
	}

}
