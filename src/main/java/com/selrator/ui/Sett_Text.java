/*
 * Holds text templates parsed from a delimited string into a 3-D table keyed by each entry's ID4.
 * init parses dataSText once; callers fetch entries by ID and receive the result of copy() rather
 * than the stored object. Actions uses entry (5,0,1) for its on-map message.
 */
package com.selrator.ui;

import com.selrator.graphics.Text2;
import com.selrator.math.Array2D;
import com.selrator.math.Array3D;
import com.selrator.math.ID4;
import com.selrator.math.XS;

public class Sett_Text {
	/**
	 * Filled by set(); the local variable named data in addTexts hides this field.
	 */
	public static Array3D<Text2> data = new Array3D<>();
	
	/**
	 * Each record ends with '@'. Its ':'-separated fields are, in order: ID, position, font ID,
	 * camera ID, alignment, size, RGBA colour as four components, tick in milliseconds, and the
	 * text itself. Two records use no tab before the colour field, and parsing is done by
	 * strSplitter2, not the strSplitter that buttons use.
	 */
	public static String dataSText = 	"4,0,0,0,UISpd0\t\t:-280,265\t:0\t:2\t:1\t:.6\t:.8,.9,1,1\t:-1\t:!!                                            4x\t\t\t@"+
										"4,0,1,0,UIZoom0\t:150,265\t:0\t:2\t:1\t:.6\t:.8,.9,1,1\t:-1\t:ZOOM: _._x\t\t\t\t\t@"+
										"4,0,2,0,UIZoom0\t:150,265\t:1\t:2\t:1\t:.6\t:.8,.9,1,1\t:-1\t:-                        +\t@"+
										"4,0,3,0,UIMenu\t\t:430,260\t:0\t:2\t:1\t:1\t:.8,.9,1,1\t:-1\t:mENU\t\t\t\t\t\t@"+
										"4,0,4,0,UISpdAmt\t:-280,265\t:0\t:2\t:1\t:.6\t:.7,.85,1,1\t:-1\t:Time: _._x\t\t\t\t\t@"+
										"4,0,5,0,UIMoney\t:-485,-260\t:1\t:2\t:0\t:.55:.8,.9,1,1\t:-1\t:$___\t\t\t\t\t\t@"+
										"4,0,6,0,UIWave\t\t:-485,-240\t:1\t:2\t:0\t:.55:.8,.9,1,1\t:-1\t:Wave:_/_\t\t\t\t\t@"+
                                        "4,0,7,0,Time\t\t:-210,265\t:1\t:2\t:0\t:.45:.8,.9,1,1\t:-1\t:T:___\t\t\t\t\t\t@"+
				                        "4,2,0,0,Tur0\t\t:-250,-180\t:1\t:2\t:1\t:.55:.8,.9,1,1\t:-1\t:$_T0\t\t\t\t\t\t@"+	
				                        "4,2,1,0,Tur1\t\t:-150,-180\t:1\t:2\t:1\t:.55:.8,.9,1,1\t:-1\t:$_T1\t\t\t\t\t\t@"+
				                        "4,2,2,0,Tur2\t\t:-50,-180\t:1\t:2\t:1\t:.55:.8,.9,1,1\t:-1\t:$_T2\t\t\t\t\t\t@"+
				                        "4,2,3,0,Tur3\t\t:50,-180\t:1\t:2\t:1\t:.55:.8,.9,1,1\t:-1\t:$_T3\t\t\t\t\t\t@"+
				                        "4,2,4,0,Tur4\t\t:150,-180\t:1\t:2\t:1\t:.55:.8,.9,1,1\t:-1\t:$_T4\t\t\t\t\t\t@"+
				                        "4,2,5,0,Tur5\t\t:250,-180\t:1\t:2\t:1\t:.55:.8,.9,1,1\t:-1\t:$_T5\t\t\t\t\t\t@" +
                                        "4,3,0,0,Damage\t\t:0,0\t\t:1\t:0\t:1\t:.5\t:1,.3,.3,1\t:330:Damage\t\t\t\t\t\t@" +
				                        "5,0,1,0,Blocking\t:0,0\t\t:0\t:0\t:1\t:1.4:1,0,0,1\t:500:BLOCKING!\t\t\t\t\t@";
				                        
	

	public static void init(){
		addTexts(dataSText);
	}
	
	
	
	public static void addTexts(String input){
		
		// Uses strSplitter2; the text table itself is reached only through set().
		Array2D<String> data = XS.strSplitter2(input);
		
		for(int i = 0; i < data.size();i++){
			int counter = 0;
			
			Text2 text = new Text2();
			
			text.id = XS.s2ID4(data.get(i, counter));
			counter++;
			
			text.pos = XS.s2vector2(data.get(i,counter));
			counter++;
			
			text.fontID = XS.s2int(data.get(i,counter));
			counter++;

			text.cameraID = XS.s2int(data.get(i, counter));
			counter++;
			
			text.allignment = XS.s2int(data.get(i, counter));
			counter++;
			
			text.size = XS.s2float(data.get(i, counter));
			counter++;
			
			text.color = XS.s2color(data.get(i, counter));
			counter++;

			// Most records give -1 here; Damage and Blocking give 330 and 500.
			text.tick.ms = XS.s2int(data.get(i, counter));
			counter++;

			// Stored as read, with no conversion; any trailing tab padding depends on what
			// strSplitter2 removes.
			text.text = data.get(i,counter);
			counter++;
			
			set(text);
			
		}	
	}
	
	//Get a copy of the text by id
	public static Text2 get(ID4 id){
		// Callers such as actionSwapTower set the position on the returned object, so they work on
		// the copy and not on the stored template. An ID matching isi(-1) returns null.
		return (id.isi(-1)) ? null : data.get(id).copy();
	}
	
	private static void set(Text2 text){
		data.set(text.id, text);
	}
}
