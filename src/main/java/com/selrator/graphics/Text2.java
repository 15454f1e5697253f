/*
 * Holds one screen text: its string, its position in its camera's units, font and camera indices,
 * alignment code, scale, optional color and a Tick2 lifetime that TextList checks each frame; set
 * copies these fields from another Text2.
 */
package com.selrator.graphics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.selrator.math.ID4;
import com.selrator.td.proc.Tick2;

public class Text2
{
	public ID4 id;
	public String text = "";			// text to display
	public Vector2 pos = new Vector2();
	public int fontID = 0;				// font index
	public int cameraID = 0;			// camera index
	public int allignment = 0;			// 0-left, 1-center, 2-right
	public float size = 1;				// font scale
	public Color color;					// font color
	public Tick2 tick = new Tick2(-1, -2);

	public Text2(){}

	public Text2(Text2 text)
	{
		set(text);
	}

	public void set(Text2 text)
	{
		if(text.id != null)
		{
			// Without a source id, this object's id is left unchanged.
			id = text.id.copy();
		}
		this.text = text.text;
		pos.set(text.pos);
		fontID = text.fontID;
		allignment = text.allignment;
		cameraID = text.cameraID;
		size = text.size;
		tick = new Tick2(text.tick.ms, -2);
		// A new Color, so the two texts never share one.
		color = (text.color == null ? null : new Color(text.color));
	}

	public Text2 copy()
	{
		return new Text2(this);
	}
}
