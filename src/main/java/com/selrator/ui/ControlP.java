/*
 * Receives the edge events from Control and decides whether a touch works a slider, fires a button
 * or pans the camera. A slider acts at press and on every held frame; any other button is looked
 * up again and run only on a release that was not a drag. The two state flags and currentButton
 * carry this decision from press to release.
 */
package com.selrator.ui;

import com.selrator.graphics.CameraTools;
import com.selrator.math.Log;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Actors;
import com.selrator.td.proc.GridTools;

public class ControlP{

	/**
	 * Both flags are cleared on every release.
	 */
	private static boolean[] state = new boolean[2]; //dragging, slider held

	private static Button1 currentButton;
	
	public static void onClick(){
		// Runs on every press, before the drag-camera call below.
		UI_ScanDown();
		
		CameraTools.dragCamera(true);
	}
	public static void onHold(){
		// The click point is recomputed from the current cursor each held frame so the slider
		// follows the touch.
		if(state[1]){
			UI.clickedPos(Control.getMouse(2, 0), currentButton);
			Actions.runSlider(currentButton);
		}
	}
	public static void onRelease(){
		// A drag or a slider gesture suppresses the button press at release.
		if(!state[0] && !state[1]){
			UI_Scan();
		}
		state[0] = false;
		state[1] = false;
	}
	public static void onDrag(){
		// Camera panning is skipped while a slider is held.
		if(!state[1]){
			state[0] = true;
			CameraTools.dragCamera(false);
		}
	}
	
	public static void UI_ScanDown(){
		currentButton = UI.getButton(Control.getMouse(2, 0));
		
		if(currentButton != null){
			if(currentButton.type == 1){
				//Slider
				state[1] = true;
				
				Actions.runSlider(currentButton);
				Log.p("ScanDown");
			}else{
				// Only sliders are kept from the press; plain buttons are found again at release,
				// where the cursor is then.
				currentButton = null;
			}
		}	
	}
	
	public static void UI_Scan(){
		if(currentButton == null){
			//If null then scan
			currentButton = UI.getButton(Control.getMouse(2, 0));
		}
		if(currentButton != null ){
			Actions.run(currentButton);
			Log.p("Button press:" + currentButton.id.s());
		}
	}
	
	/**
	 * Map-view cursor is converted to a hex cell, bounded to the grid and turned into an index for
	 * the Actors lookup.
	 */
	public static AI getTile(){
		return Actors.get(3.0, GridTools.grid2index(GridTools.boundGrid( GridTools.map2hex(Control.getMouse(1,0)))));
	}
	
	
}
