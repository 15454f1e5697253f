/*
 * Polls libGDX input once per frame and turns touch state into edge events and a keyboard
 * direction. update reads the mouse first, then the arrow keys, then dispatches hold, release,
 * click and drag handlers to ControlP. Shared state lives in the static Cursor fields, which the
 * handlers and getMouse read afterwards. getMouse and the camera helpers convert raw screen
 * positions into the coordinate space of one of the GfxD cameras.
 */
package com.selrator.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.selrator.graphics.Graphics;
import com.selrator.math.XM;
import com.selrator.td.settings.GD;

public class Control {
	
	/**
	 * Static input state, overwritten on every mouseUpdate and keyUpdate call.
	 */
	public static class Cursor{
		//Input
		public static boolean clickHold = false, clickRel = false, clickDown = false;
		public static boolean isDrag = false;
		/**
		 * Distance in raw screen units that the cursor must move from its press position before a
		 * hold counts as a drag.
		 */
		public static int dragThreshold = 25;

		public static Vector2 cursorCur = new Vector2();
		public static Vector2 cursorStart = new Vector2();
		public static Vector2 cursorRel = new Vector2();
		public static Vector2 direction = new Vector2();
	}

	private static Vector3 vec3;
	static Input input;
	
	public static void update(){
		mouseUpdate();
		keyUpdate();
		events();
	}
	
	//type: cur:0 start:1 release:2 translated to relative screen size
	// view: world:0 map:1 UI:2 UISlider:3

	public static Vector2 getMouse(int view, int type) {
		// The type check runs first, so an unknown type returns null before view is examined.
		Vector2 out = null;

		if (type == 0) {
			// For view 0 the shared Cursor vector itself is returned, not a new one, so changing
			// the result changes the cursor state.
			out = Cursor.cursorCur;
		} else if (type == 1) {
			out = Cursor.cursorStart;
		} else if (type == 2) {
			out = Cursor.cursorRel;
		} else {
			return null;
		}

		// Views 1, 2 and 3 convert through cameras 0, 1 and 2 of GfxD.cameras.
		if (view == 0) {
			// Cursor is already in world coords
		} else if (view == 1) {
			// Map coords
			out = cursor2cam(out, Graphics.GfxD.cameras.get(0));
		} else if (view == 2) {
			// UI coords
			out = cursor2cam(out, Graphics.GfxD.cameras.get(1));
		} else if (view == 3) {
			// UISlider coords
			out = cursor2cam(out, Graphics.GfxD.cameras.get(2));
		} else
			out = null;

		return out;
	}
	
	//TODO checkme
	public static Vector2 translateCamPos(int cam1, int cam2, Vector2 in){
		return translateCamPos(Graphics.GfxD.cameras.get(cam1), Graphics.GfxD.cameras.get(cam2), in);
	}
	
	/**
	 * Keeps a point's offset from the camera centre as a fraction of the viewport. For example,
	 * cam1 width 100 at x 0, cam2 width 1000 at x 50, and in.x 10 give 10/100*1000 + 50 = 150.
	 */
	public static Vector2 translateCamPos(Camera cam1, Camera cam2, Vector2 in){
		return new Vector2((in.x - cam1.position.x)/cam1.viewportWidth*cam2.viewportWidth + cam2.position.x, 
						   (in.y - cam1.position.y)/cam1.viewportHeight*cam2.viewportHeight + cam2.position.y);
	}
	
	/**
	 * A press frame has both clickDown and clickHold set, so onHold runs before onClick in that
	 * frame; a drag is dispatched only while the touch is still held.
	 */
	private static void events(){
		if(Cursor.clickHold){
			onHold();
		}
		if(Cursor.clickRel){
			onRelease();
		}
		if(Cursor.clickDown){
			onClick();
		}
		if(Cursor.isDrag&&Cursor.clickHold){
			onDrag();
		}
	}
	
	//Convert cursor position to camera position
	public static Vector2 cursor2cam(Vector2 cursor, OrthographicCamera cam){
		
		Vector2 camRes = GD.GDData.ScreenSize;
		
		// Screen y grows downward, so it is flipped before centring. For example, a 1000x600
		// screen, cursor (750,150) and a 100x60 viewport at the origin give x = 100*(0.75-0.5) =
		// 25 and y = 60*(450/600-0.5) = 15.
		return new Vector2(cam.viewportWidth * ( (cursor.x/camRes.x)-0.5f) + cam.position.x, cam.viewportHeight * ( ((camRes.y - cursor.y)/camRes.y)-0.5f) + cam.position.y);
	}

	public static void mouseUpdate(){
		
		input = Gdx.app.getInput();
		
		//update clicked status	
		Cursor.cursorCur.set(input.getX(), input.getY());
		
		// Both edge flags compare against last frame's clickHold, so clickHold must be overwritten
		// only after them.
		Cursor.clickRel = !input.isTouched() && Cursor.clickHold;
		Cursor.clickDown = !Cursor.clickHold && input.isTouched();
		Cursor.clickHold = input.isTouched();
		
		//capture mouse position at click down or up
		if(Cursor.clickDown){
			Cursor.isDrag = false;
			
			// The release position is also reset at press so it never holds a point from an
			// earlier touch.
			Cursor.cursorStart.set(Cursor.cursorCur);
			
			Cursor.cursorRel.set(Cursor.cursorCur);
		}
		if(Cursor.clickRel){
			Cursor.cursorRel.set(Cursor.cursorCur);
		}
		//set dragging
		if(Cursor.clickHold&&XM.length(dragDelta(0))>Cursor.dragThreshold){
			Cursor.isDrag = true;
		}
		
	}
	
	public static void onClick(){ControlP.onClick();}
	
	public static void onHold(){ControlP.onHold();}
	
	public static void onRelease(){ControlP.onRelease();}

	public static void onDrag(){ControlP.onDrag();}
	
	public static void keyUpdate(){
		Cursor.direction.set(0, 0);
		
		input = Gdx.app.getInput();
		
		//Flow controll
		if(input.isKeyPressed(Input.Keys.LEFT)){
			Cursor.direction.x -= 1;
		}
		if(input.isKeyPressed(Input.Keys.RIGHT)){
			Cursor.direction.x += 1;
		}
		if(input.isKeyPressed(Input.Keys.UP)){
			Cursor.direction.y += 1;
		}
		if(input.isKeyPressed(Input.Keys.DOWN)){
			Cursor.direction.y -= 1;
		}
		
		// Opposite keys cancel to zero, which is left as is; any other combination, including
		// diagonals, is replaced by XM.unitVect of the sum.
		if (Cursor.direction.x != 0 || Cursor.direction.y != 0)
			Cursor.direction.set(XM.unitVect(Cursor.direction));
	}
	
	/**
	 * Press position minus current position in the chosen view, so dragging right gives a negative
	 * x.
	 */
	public static Vector2 dragDelta(int view){
		return XM.sub(getMouse(view, 1), getMouse(view,0));
	}
	
}
