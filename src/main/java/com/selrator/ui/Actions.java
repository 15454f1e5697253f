/*
 * Turns UI button presses and slider positions into game actions by matching each button's action
 * ID against fixed ID4 patterns. Control and ControlP call runSlider while a slider is held and
 * run when a plain button is released; run(ID4) lets other code fire an action with no real
 * button. Slider actions read button.clicked.x, the 0 to 1 position that UI.clickedPos stores
 * before the call. Tower swaps use UIState.selectedAI, so a tile must first be selected through
 * actionSelectTile.
 */
package com.selrator.ui;

import com.selrator.graphics.CameraTools;
import com.selrator.graphics.Text2;
import com.selrator.graphics.TextList;
import com.selrator.math.ID4;
import com.selrator.math.Log;
import com.selrator.td.ai.AI;
import com.selrator.td.proc.AINav;
import com.selrator.td.proc.AITurret;
import com.selrator.td.proc.Money;
import com.selrator.td.proc.Time;

public class Actions {
	public static boolean runSlider(Button1 button){
		Boolean changed = false;
		
		ID4 id = button.ActionID;
		
		if(id.is(5, 0, 1)){
			//Speed change 
			gameSpeed(button);
			changed = true;
		}
		if(id.is(5, 0, 2)){
			//Game Zoom
			gameZoom(button);
			changed = true;
		}
		
		return changed;
	}
	
	/**
	 * Tests every pattern in turn rather than stopping at the first match, and logs an invalid
	 * input only when none matched.
	 */
	public static void run(Button1 button){
		Boolean changed = false;
		
		ID4 id = button.ActionID;
		
		if(id.is(4, 0, 0)){
			UIState.setUI(new ID4(2,0,2));
			changed = true;
		}
		
		if(id.is(5, 0, 1)){
			//Speed change 
			gameSpeed(button);
			changed = true;
		}
		
		if(id.is(5, 0, 2)){
			//Game Zoom
			gameZoom(button);
			changed = true;
		}
		
		if(id.is(2, 0, 0)){
			actionDeselect();
			changed = true;
		}
		if(id.is(2, 0, 1)){
			actionSelectTile();
			changed = true;
		}
		if(id.is(2, 0, 2)){
			UIState.setUI(new ID4(2,0, 2));
			changed = true;
		}
		
		if(id.isi(3)){
			actionSwapTower(id);
			changed = true;
		}
		// An action ID matching isi(-1) counts as handled, so inactive buttons are not logged as
		// invalid.
		if(id.isi(-1)){
			changed = true;
		}
		
		if(!changed){
			Log.p("Actions.run(" + id.s() + ") - invalid input");
		}
	}

	/**
	 * The temporary button's clicked vector stays (0,0), so a slider action fired this way reads
	 * clicked.x as 0.
	 */
	public static void run(ID4 id){
		Button1 b = new Button1();
		b.id.set(id);
		b.ActionID.set(id);
		run(b);
	}
	
	private static void gameSpeed(Button1 button){
		// Positions below 0.1 snap to 0, so the bottom tenth of the slider gives a multiplier of
		// exactly 0.
		if(button.clicked.x < 0.1){
			button.clicked.x = 0f;
		}
		
		// The squared curve maps 0 to 1 onto 0 to 4; for example, clicked.x 0.5 gives 4 * 0.25 =
		// 1.0.
		Time.TimeD.timeMult = (float)
				(4 * Math.pow(button.clicked.x, 2));
	}
	
	private static void gameZoom(Button1 button){
		// The scale falls as the slider moves right: clicked.x 0 gives 16, 0.5 gives 4 + 12 * 0.25
		// = 7, and 1 gives 4.
		CameraTools.setZoom( (float) 
				(4 + 12 * Math.pow(1-button.clicked.x, 2)));
	}
	
	public static void actionDeselect(){
		UIState.setUI(new ID4(2,0,0));
	}
	
	public static void actionSelectTile(){
		AI ai = ControlP.getTile();
		if(ai != null){
			UIState.selectedAI = ai;
			UIState.setUI(new ID4(2,0, 1));
		}
	}
	
	public static void actionSwapTower(ID4 id){
		
		AI ai = UIState.selectedAI;
		
		// The purchase and swap are tried only when AINav.CheckBlocking reports false; a failed
		// purchase leaves the tower unchanged.
		if(!AINav.CheckBlocking(ai)){
		
			if(Money.purchaseTurret(ai,id)){
				AITurret.swapTower(ai, null, id);
			}
		}else{
			// Shows the Sett_Text entry (5,0,1) at the selected AI's position instead.
			Text2 text = new Text2(Sett_Text.get(new ID4(5,0,1)));
			text.pos.set(ai.status.spatial.pos);
			TextList.TextData.add(text);
		}
		
		// Deselects whatever the outcome, so the tower menu closes after each attempt.
		actionDeselect();
		
	}
	
	
}
