/*
 * Holds the button templates, parsed from a delimited string into a 3-D table keyed by each
 * button's ID4. init parses dataB once; UI later copies templates by ID into its live list, or
 * builds ad hoc buttons with ai2button. Each record gives the button's ID, visual ID, action ID,
 * position, size and type, in that order.
 */
package com.selrator.ui;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XS;

public class Sett_Buttons {
	
	/**
	 * Filled by set(); the local variable named data in addButtons hides this field.
	 */
	public static Array3D<Button1> data = new Array3D<>();
	
	/**
	 * Each record ends with '@', its fields are separated by ':' with tab padding, and each field
	 * holds comma-separated numbers. A type of 1 makes UISpeed and UIZoom sliders; an action of -1
	 * leaves a button without an action.
	 */
	public static String dataB = 	"20,4,0,0,GameArea\t\t:-1\t\t:2,0,1\t:0,-3.2\t\t:100,51\t:0\t\t@"+
									"20,4,1,0,GameAreaDesel\t:-1\t\t:2,0,0\t:0,-3.2\t\t:100,51\t:0\t\t@"+
									"20,3,10,0,BtnMainBack\t:20,3,10:2,0,0\t:40,22\t\t:11,11\t:0\t\t@"+
									"20,3,6,0,BtnSell\t\t:20,3,6\t:3,0,0\t:-25,-24\t:9.5,9.5:0\t\t@"+	
									"20,5,0,0,UIBarTop\t\t:20,6,7\t:-1\t\t:0,25\t\t:100,7\t:0\t\t@" +
									"20,5,1,0,UISpeed\t\t:20,6,3\t:5,0,1\t:-28,25\t\t:42,5\t:1\t\t@" +
									"20,5,2,0,UIZoom\t\t:20,6,3\t:5,0,2\t:15,25\t\t:42,5\t:1\t\t@" +
									"20,5,3,0,UIMenu\t\t:20,6,6\t:0\t\t:43,25\t\t:12,5\t:0\t\t@" +
									"20,5,4,0,UIBottomL\t\t:20,6,4\t:-1\t\t:-40,-26\t:21,5.5\t:0\t\t@" +
									"20,5,5,0,UIBottomR\t\t:20,6,5\t:-1\t\t:40,-26\t\t:21,5.5\t:0\t\t@";
	
	private static void set(Button1 button){
		data.set(button.id, button);
	}
	
	public static void init(){
		addButtons(dataB);
	}
	
	//id	UI material ACTION pos size type
	public static void addButtons(String input){
		
		// Local parse result; the button table itself is reached only through set().
		Array2D<String> data = XS.strSplitter(input);
		
		for(int i = 0; i < data.size();i++){
			int counter = 0;
			
			Button1 button = new Button1();
			
			button.id = XS.s2ID4(data.get(i, counter));
			counter++;
			
			button.visualID = XS.s2ID4(data.get(i,counter));
			counter++;
			
			button.ActionID = XS.s2ID4(data.get(i,counter));
			counter++;

			button.pos = XS.s2vector2(data.get(i, counter));
			counter++;
			
			button.size = XS.s2vector2(data.get(i, counter));
			counter++;
			
			// Type is read last; a record with fewer fields breaks here or earlier.
			button.type = XS.s2short(data.get(i, counter));
			counter++;
			
			// Computes the hit box and loads the sprite before the button is stored as a template.
			button.update();
			
			set(button);
			
		}	
	}
	
	/**
	 * Uses the same ID for identity, visual and action, a fixed 9.5 by 9.5 size, and leaves type
	 * 0, so the result acts at release like any plain button.
	 */
	public static Button1 ai2button(ID4 id,Vector2 pos){
		Button1 button = new Button1();
		button.id.set(id);
		button.visualID.set(id);
		button.ActionID.set(id);
		button.pos.set(pos);
		button.size.set(9.5f, 9.5f);
		button.update();
		return button;
	}
	
	//Get button by id
	public static Button1 get(ID4 id){
		// An ID matching isi(-1) returns null without touching the table.
		return (id.isi(-1)) ? null : data.get(id);
	}
	
	public static Button1 get(int type, int cat, int id){
		return (type == -1) ? null : data.get(type, cat, id);
	}
	
}
