/*
 * Converts between map coordinates, an unscaled layout space, triangle cells and hex grid cells,
 * and handles neighbours, bounds and flat indices for the tile grid. Map space is layout space
 * halved and shifted by GD.GDData.offset. map2hex goes map to layout to triangle to hex, and
 * hex2map returns a hex centre in map space. Flat indices are column-major: index = x * gridSize.y
 * + y.
 */
package com.selrator.td.proc;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.Grid;
import com.selrator.math.XM;
import com.selrator.td.settings.GD;

import java.util.ArrayList;

public class GridTools {

	public static Vector2 tilePos(Grid gridXY){
		Vector2 ret = new Vector2(0,0);
		// Equals hex2map computed in one step. For grid (1,0): x = 1*1.5/2 = 0.75 and y =
		// (0+0.5)*1.7321/2 ≈ 0.433, each before the offset is added.
		ret.x = (float) (gridXY.x  * 1.5 / 2.0+GD.GDData.offset.x);
		ret.y = (float) ((gridXY.y + gridXY.x%2 / 2.0)* 1.7321 / 2+GD.GDData.offset.y);
		return ret;
	}

	public static Vector2 map2pos(Vector2 vect){
		return new Vector2((vect.x-GD.GDData.offset.x)*2, (vect.y-GD.GDData.offset.y)*2);
	}
	public static Vector2 pos2map(Vector2 vect){
		return new Vector2(vect.x/2+GD.GDData.offset.x, vect.y/2+GD.GDData.offset.y);
	}

	public static Grid pos2hex(Vector2 vect){
		Vector2 tri = pos2tri(vect);
		Grid hex = tri2hex(tri);
		return hex;
	}

	public static Vector2 hex2pos(Grid grid){
		return new Vector2(grid.x*1.5f, (grid.y+grid.x%2/2f)*1.7321f);
	}

	public static Grid map2hex(Vector2 vect){
		return pos2hex(map2pos(vect));
	}

	public static Vector2 hex2map(Grid grid){
		return pos2map(hex2pos(grid));
	}

	public static Grid randGrid(){
		// Each axis is uniform over [0, gridSize), so the result is always in bounds.
		return new Grid((int)(Math.random()*GD.GDData.gridSize.x), (int)(Math.random()*GD.GDData.gridSize.y));
	}

	public static boolean triAB(double x, double y){
		boolean ab = Math.abs(y%1)>Math.abs(Math.abs(2*x+1+Math.floor(Math.abs(y)%2))%2-1);
		return XM.invertNeg(y, ab);
	}

	public static Vector2 pos2tri(Vector2 pos){
		Vector2 ret;
		float rowFloor;
		// Rows are measured in triangle heights (y divided by √3/2 ≈ 0.86603). triAB and the row's
		// parity then choose between the even column floor(x)*2 and the odd column
		// floor(x-0.5)*2+1.
		Vector2 rect = new Vector2(pos.x, pos.y/0.86603f);
		rowFloor = (float)Math.floor(rect.y);
		if (triAB(rect.x,rect.y)){
			if (XM.altMod(rowFloor,2.0)==1){
				ret = new Vector2((float)Math.floor(rect.x)*2, rowFloor);
			}else{
				ret = new Vector2((float)Math.floor(rect.x-0.5)*2+1, rowFloor);
			}
		}else{
			if (XM.altMod(rowFloor,2.0)==1){
				ret = new Vector2((float)Math.floor(rect.x-0.5)*2+1, rowFloor);
			}else{
				ret = new Vector2((float)Math.floor(rect.x)*2, rowFloor);
			}
		}
		return ret;
	}

	public static Grid tri2hex(Vector2 tri){
		double hexX = (XM.step1(tri.x-1, 3.0)+1);
		double hexY = XM.step1(tri.y+(1-hexX%2), 2.0);
		return new Grid((int)hexX, (int)hexY);

	}

	public static ArrayList<Grid> getNeighbors(Grid gridXY) {
		// flipY is y+1 in odd columns and y-1 in even ones, matching the column offset. For
		// example, (2,5) gives (1,5),(1,4),(2,6),(2,4),(3,5),(3,4). Out-of-bounds cells are
		// dropped, so edge tiles return fewer than six.
		int flipY = gridXY.y + gridXY.x%2*2-1;
		ArrayList<Grid> array = new ArrayList<Grid>();
		array.add(new Grid(gridXY.x-1, gridXY.y)); 	//Right
		array.add(new Grid(gridXY.x-1, flipY));
		array.add(new Grid(gridXY.x,   gridXY.y+1)); 	//Top
		array.add(new Grid(gridXY.x,   gridXY.y-1)); 	//Bottom
		array.add(new Grid(gridXY.x+1, gridXY.y)); 	//Left
		array.add(new Grid(gridXY.x+1, flipY));

		return removeOutBounds(array);
	}

	public static Vector2 getNeighbor(Grid gridXY, int dir) {
		// tmp is 1 for odd columns and 0 for even ones. An unknown dir is logged and returns the
		// cell itself.
		float tmp = gridXY.x%2;
		Vector2 vector;
		switch (dir) {
		case 0:		vector = new Vector2(gridXY.x,   gridXY.y+1);	break; 	//Top
		case 1:		vector = new Vector2(gridXY.x-1,   gridXY.y+tmp); 	break; 	//Top Right
		case 2:		vector = new Vector2(gridXY.x-1,   gridXY.y-1+tmp); 	break; 	//Bottom Right
		case 3:		vector = new Vector2(gridXY.x,   gridXY.y-1); 	break; 	//Bottom
		case 4:		vector = new Vector2(gridXY.x+1,   gridXY.y-1+tmp);	break; 	//Bottom Left
		case 5:		vector = new Vector2(gridXY.x+1,   gridXY.y+tmp);	break; 	//Top Left
		default:	System.out.println("getNeighbor(" + gridXY.s() + "," + dir + ") failed. Invalid direction.");
			vector = new Vector2(gridXY.x,   gridXY.y);
			break;
		}


		return vector;
	}

	public static ArrayList<Grid> removeOutBounds(ArrayList<Grid> array){
		Grid min = new Grid(0,0);
		Grid max = new Grid(GD.GDData.gridSize.x-1, GD.GDData.gridSize.y-1);
		// The loop walks backwards so each removal does not shift elements still to be checked.
		// The same list is changed and returned.
		for (int i=array.size()-1; i>-1; i--) if (XM.outBounds(array.get(i), min, max)) array.remove(i);
		return array;
	}


	public static Vector2 index2grid(double i){
		// Inverse of grid2index. With gridSize.y 10, index 23 gives (2,3).
		return new Vector2((int)(i/GD.GDData.gridSize.y),  (int)(i%GD.GDData.gridSize.y));
	}

	public static int grid2index(int x, int y){
		return grid2index(new Grid(x,y));
	}

	public static int grid2index(Grid gridXY){
		return gridXY.x*GD.GDData.gridSize.y+gridXY.y;
	}


	/**
	 * Clamps in place and returns the same object, so the caller's grid is changed too.
	 */
	public static Grid boundGrid(Grid grid){
		Grid max = new Grid(GD.GDData.gridSize.x-1, GD.GDData.gridSize.y-1);
		if (grid.x>max.x) grid.x = max.x;
		if (grid.x<0) grid.x = 0;
		if (grid.y>max.y) grid.y = max.y;
		if (grid.y<0) grid.y = 0;
		return grid;
	}




	public static Vector2 tilePos(int gridX, int gridY){
		return tilePos(new Grid(gridX,gridY));
	}


}
