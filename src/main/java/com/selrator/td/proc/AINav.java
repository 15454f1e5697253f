/*
 * Builds a distance-to-exit field over the hex tiles and walks tanks down it. pathUpdate resets
 * each tile through resetDist, then fills exitDist outward breadth-first from the exit tiles.
 * nextGrid picks the neighbouring tile with the lowest exitDist as the next waypoint for moveTank.
 * The field lives on the tile actors (group 3.0), so any call to pathUpdate changes what every
 * tank steers toward. CheckBlocking changes one tile's ID, rebuilds the field, tests spawns and
 * group 4.0 actors, then restores the ID and rebuilds the field again.
 */
package com.selrator.td.proc;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.Grid;
import com.selrator.math.ID4;
import com.selrator.math.XM;
import com.selrator.physics.Physics;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.AI_Brain;
import com.selrator.td.ai.Actors;

import java.util.ArrayList;

public class AINav {

	static Tick2 tick = new Tick2(100,-1); //Frequency for scheduled path update.

	/**
	 * Tiles matching (3,0,1) get distance 0 and are returned as the first frontier. Tiles failing
	 * isj(0) get 999, which the fill never overwrites. All other tiles get -1, meaning not yet
	 * reached. Every tile's creep flag is also cleared here.
	 */
	public static ArrayList<Grid> resetDist() {
		ArrayList<Grid> retArray = new ArrayList<Grid>();
		for (int i=0; i<Actors.size(3.0); i++) {
			AI ai = Actors.get(3.0, i);
			ai.tile.setCreep(false);
			if (ai.id.is(3,0,1)){
				ai.tile.exitDist = 0;
				retArray.add(ai.tile.grid);
			}else if(!ai.id.isj(0)){
				ai.tile.exitDist = 999;
			}else{
				ai.tile.exitDist = -1;
			}
		}
		return retArray;
	}

	public static void moveTank(AI ai, AI_Brain.Routine routine) {
		gridTravel(ai, routine);
		if (routine.target != null){
			Physics.aiTurn(ai, routine.target);
			Physics.aiMoveForward(ai);
		}else{
			com.selrator.math.Log.p("ProcNav.movetank: null");
		}
	}

	public static void gridTravel(AI ai, AI_Brain.Routine routine) {
		//Check to see if target is still valid, or if we have changed grids
		if (Health.isDead(routine.target)){
			routine.target = nextGrid(ai);
		}else if (Targeting.inRange(ai, routine.target, 0.1f)){
			routine.target = nextGrid(ai);
		}else if(!routine.target.aiDef.id_visbase.isj(0)){
			routine.target = nextGrid(ai);
		}else if (Math.random()>0.98) {
			routine.target = nextGrid(ai);
		}
	}

	public static  AI nextGrid(AI ai){
		// The position is clamped onto the grid before neighbours are looked up, so a tank
		// slightly off the map still resolves to an edge tile.
		Grid gridPos = GridTools.boundGrid(GridTools.map2hex(ai.body.getPosition()));
		// A neighbour at 999 can never be chosen: 999 is neither below nor equal to the starting
		// 998.
		int bestDist = 998;
		Grid curGrid;
		ArrayList<Grid> nearList = GridTools.getNeighbors(gridPos);
		ArrayList<Grid> bestList = new ArrayList<Grid>();
		for (int i=0; i<nearList.size(); i++){
			curGrid =  nearList.get(i).copy();
			int exitDist = Actors.get(3.0, GridTools.grid2index(curGrid)).tile.exitDist;
			// Unreached tiles (-1) are skipped. Tiles tied at the lowest distance are collected
			// and one is chosen at random, so tanks spread over equal routes. The method returns
			// null when no neighbour qualifies.
			if (exitDist>=0){
				if (exitDist<bestDist) {
					bestList.clear();
					bestList.add(curGrid);
					bestDist = exitDist;
				}else if (exitDist==bestDist){
					bestList.add(curGrid);
				}
			}
		}
		AI next = null;
		if (bestList.size()!=0){
			curGrid = XM.randomList(bestList);
			next = Actors.get(3.0, GridTools.grid2index(curGrid));
		}
		return next;
	}

	public static void pathUpdate(boolean forceRun){
		if (tick.run() || forceRun) {
			ArrayList<Grid> tilesTemp;
			ArrayList<Grid> tilesNext = new ArrayList<Grid>();
			ArrayList<Grid> tilesCurr = resetDist();
			AI aiTemp;
			Grid curGrid;
			int len;
			// Each pass labels the -1 neighbours of the current frontier with dist and makes them
			// the next frontier; the loop stops once a pass adds nothing. For example, an exit
			// tile at 0 gives its neighbours 1 and their unreached neighbours 2.
			for (int dist=1; dist<9999; dist++) {
				len = tilesCurr.size();
				for (int i=0; i<len; i++){
					tilesTemp = GridTools.getNeighbors(tilesCurr.get(i));
					int len2 = tilesTemp.size();
					for (int j=0; j<len2;j++) {
						curGrid = tilesTemp.get(j);
						aiTemp = Actors.get(3.0, GridTools.grid2index(curGrid));
						if (aiTemp.tile.exitDist == -1) {
							aiTemp.tile.exitDist = dist;
							tilesNext.add(curGrid);
						}
					}
				}
				tilesCurr = tilesNext;
				tilesNext = new ArrayList<Grid>();
				if (tilesCurr.size()==0) return;
			}
		}
	}

	/**
	 * Reports blocking when, with this tile's ID set to (3,1,0,0), any (3,0,9) tile is left
	 * unreached, any group 4.0 actor has no usable neighbour, or a group 4.0 actor overlaps this
	 * tile. The ID is restored and the field rebuilt before returning.
	 */
	public static boolean CheckBlocking(AI ai) {
		ID4 tmpID = ai.id.copy();
		ai.id.set(3, 1, 0, 0, "");
		pathUpdate(true);
		boolean blocking = checkBlockSpawn();
		if (!blocking)	blocking = checkBlockTank();
		if (!blocking){
			// The creep flags are recomputed here because resetDist inside pathUpdate has just
			// cleared them.
			occupiedTiles();
			blocking = ai.tile.getCreep();
		}
		ai.id.set(tmpID);
		pathUpdate(true);
		if (blocking) com.selrator.math.Log.p("CheckBlocking: blocking!");
		return blocking;
	}

	private static boolean checkBlockSpawn() {
		boolean found = false;
		AI ai;
		int len = Actors.get(3.0).size();
		for (int i=0;i<len; i++){
			ai = Actors.get(3.0, i);
			if (ai.id.is(3,0,9)) {
				if (ai.tile.exitDist==-1){
					found = true;
					break;
				}
			}
		}
		return found;
	}

	private static boolean cantMove(AI ai){
		return nextGrid(ai)==null;
	}

	private static boolean checkBlockTank() {
		int len = Actors.get(4.0).size();
		for (int i=0;i<len; i++){
			if (cantMove(Actors.get(4.0, i))) return true;
		}
		return false;
	}

	/**
	 * For each group 4.0 actor, the centre and four corners offset by 0.1 are mapped to tile
	 * indices, clamped to the valid range, de-duplicated and flagged as creep. The tile in the
	 * first list slot is stored as that actor's grid.
	 */
	public static void occupiedTiles() {
		float n = 0.1f; //scale of tank bounding box
		AI ai, aiTile;
		Vector2 pos;
		int maxtile = Actors.size(3.0)-1;
		clearCreepStatus();
		for (int i=0; i<Actors.size(4.0); i++) {
			ai = Actors.get(4.0, i);
			pos = ai.body.getPosition();
			ArrayList<Integer> list = new ArrayList<Integer>();
			list.add(XM.bound(GridTools.grid2index(GridTools.map2hex(pos)), 0, maxtile)); //center + 4 corners.
			list.add(XM.bound(GridTools.grid2index(GridTools.map2hex(XM.add(pos, new Vector2(n,n)))), 0, maxtile));
			list.add(XM.bound(GridTools.grid2index(GridTools.map2hex(XM.add(pos, new Vector2(n,-n)))), 0, maxtile));
			list.add(XM.bound(GridTools.grid2index(GridTools.map2hex(XM.add(pos, new Vector2(-n,n)))), 0, maxtile));
			list.add(XM.bound(GridTools.grid2index(GridTools.map2hex(XM.add(pos, new Vector2(-n,-n)))), 0, maxtile));
			XM.removeDup(list);
			for (int j=0; j<list.size(); j++) {
				aiTile = Actors.get(3.0, list.get(j).intValue());
				aiTile.tile.setCreep(true);
				if (j==0) ai.status.grid.set(aiTile.tile.grid);
			}
		}
	}

	private static void clearCreepStatus() {
		AI ai;
		int len = Actors.get(3.0).size();
		for (int i=0;i<len; i++){
			ai = Actors.get(3.0, i);
			ai.tile.setCreep(false);
		}
	}

}
