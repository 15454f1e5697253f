/*
 * Describes one rectangular UI element: identity, visual and action IDs, centre position, size,
 * and the latest normalised click point. update loads the sprite once, on the first call that
 * finds none, and rebuilds the min/max hit box from pos and size. UI.getButton relies on that hit
 * box, so update must run after pos or size change.
 */
package com.selrator.ui;

import com.badlogic.gdx.math.Vector2;
import com.selrator.graphics.Graphics;
import com.selrator.graphics.Sprite4;
import com.selrator.math.ID4;
import com.selrator.math.Log;
import com.selrator.td.settings.AISett;

public class Button1 {

	//Data
	ID4 id = new ID4();
	/**
	 * Matched by Actions against fixed patterns; a value matching isi(-1) makes UI.getButton skip
	 * the button.
	 */
	ID4 ActionID = new ID4();
	ID4 visualID = new ID4();
	
	Vector2 min = new Vector2();
	Vector2 max = new Vector2();
	Vector2 pos = new Vector2();
	Vector2 size = new Vector2();
	/**
	 * Click point within the button, each axis bounded to 0 to 1 by UI.clickedPos.
	 */
	Vector2 clicked = new Vector2();
	/**
	 * 1 marks a slider, which ControlP acts on at press and while held; other values act on
	 * release.
	 */
	Short type = 0;
	
	Boolean visible;
	Boolean enabled;
	Boolean delete;
	
	Sprite4 sprite;
	
	public Button1(){
		
	}
	
	public Button1(Button1 b){
		set(b);
	}
	
	public void update(){
		if(sprite == null){
			
			try{
				sprite = AISett.getSprite4(visualID);
			}catch(Exception e){
				Log.p("Button update failed visualID:" + visualID.s());
			}
			
		}
		if(sprite != null){
			
			// With screen rotation on, the sprite gets width and height swapped and a 90 degree
			// turn, but the hit box below still uses the unrotated size.
			if(!Graphics.GfxD.screenRot){
				sprite.setSpatial(pos, size, 0f);
			}
			if(Graphics.GfxD.screenRot){
				sprite.setSpatial(pos, new Vector2(size.y, size.x), 90f);
			}
		}
		
		// For example, pos (0,25) and size (100,7) give min (-50,21.5) and max (50,28.5).
		min.set(pos.x - size.x/2,pos.y - size.y/2);
		max.set(pos.x + size.x/2, pos.y + size.y/2);
		
	}
	
	private void set(Button1 b){
		id.set(b.id);
		ActionID.set(b.ActionID);
		visualID.set(b.visualID);
		min.set(b.min);
		max.set(b.max);
		pos.set(b.pos);
		size.set(b.size);
		clicked.set(b.clicked);
		type = b.type;
		// The copy is always visible, enabled and not marked for deletion, whatever the source
		// held, and gets no sprite, so its update loads one.
		visible = true;
		enabled = true;
		delete = false;
	}
	
	public Button1 copy(){
		return new Button1(this);
	}
	
}
