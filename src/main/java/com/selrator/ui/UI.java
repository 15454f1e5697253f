/*
 * Keeps the live list of on-screen buttons. It adds them from Sett_Buttons templates, hit-tests
 * the cursor against them, and rebuilds the UI sprite list each call. getButton also records where
 * inside the button the click landed, which slider actions later read.
 */
package com.selrator.ui;

import com.badlogic.gdx.math.Vector2;
import com.selrator.graphics.Graphics;
import com.selrator.math.ID4;
import com.selrator.math.XM;

import java.util.ArrayList;

public class UI {

	public static class UIData{
		
		/**
		 * Kept in insertion order, which decides which overlapping button wins a hit test.
		 */
		public static ArrayList<Button1> buttons = new ArrayList<>();
	}
	
	//Add button
	public static Button1 add(Button1 button){
		// The hit box is computed when the button is added, so it can be hit-tested right away.
		button.update();
		UIData.buttons.add(button);
		return button;
	}
	
	public static Button1 addButton(ID4 id){
		// Adds a copy, so the stored template is never changed.
		return add(Sett_Buttons.get(id).copy());
	}
	
	public static Button1 addButton(int type,int cat,int id){
		return add(Sett_Buttons.get(type, cat, id).copy());
	}
	
	public static Button1 addButton2(ID4 id, Vector2 pos){
		return add(Sett_Buttons.ai2button(id,pos));
	}
	
	//Select the first active button containing the position
	public static Button1 getButton(Vector2 pos){
		int count = UIData.buttons.size();
		Button1 button;
		
		for(int i = 0; i < count; i++){
			button = UIData.buttons.get(i);
			// Buttons whose action matches isi(-1) are skipped, so a click can reach an active
			// button beneath them.
			if(XM.between(pos, button.min, button.max) && !button.ActionID.isi(-1)){
				
				clickedPos(pos,button);
				
				return button;
			}
		}
		return null;
	}
	
	public static void clickedPos(Vector2 pos, Button1 button){
		// Offset from min divided by size, bounded to 0 to 1. For the speed slider (pos x -28,
		// size 42, min x -49), a cursor at x -28 gives 21/42 = 0.5.
		button.clicked.set(
				XM.bound(((pos.x - button.min.x)/button.size.x), 0f, 1f),
				XM.bound(((pos.y - button.min.y)/button.size.y), 0f, 1f)
						);
		
	}
	
	public static void updateSprites(){
		// Cleared and refilled each call, so only buttons still in the list are drawn; buttons
		// without a sprite are left out.
		Graphics.GfxD.SpriteUIList.clear();
		
		int count = UIData.buttons.size();
		Button1 button;
		
		for(int i = 0; i < count; i++){
			
			button = UIData.buttons.get(i);
			button.update();
			
			if(button.sprite != null){
				Graphics.GfxD.SpriteUIList.add(button.sprite);
			}
		}
	}
	
	public static void init(){
		// Button templates are loaded before UIState.init runs.
		Sett_Buttons.init();
		UIState.init();
	}
	
}
