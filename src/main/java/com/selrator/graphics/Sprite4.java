/*
 * Extends the libGDX Sprite with z, a draw-order key that Graphics sorts on, packed from a layer,
 * an index and random low bits. It adds setSpatial helpers that place a sprite by its center or
 * origin instead of its lower-left corner. Every constructor randomizes the low bits, so sprites
 * on one layer get a random but fixed order.
 */
package com.selrator.graphics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.selrator.math.Bit;

public class Sprite4 extends Sprite
{
	/** Additional field to hold layer priority. with zRand. */
	public int z;

	/** Sprite alpha channel.
	 * @param alpha alpha value to set.	*/
	public void setAlpha(float alpha)
	{
		// setColor writes the changed alpha into the sprite's vertex colors; editing the returned
		// Color alone would not show.
		Color color = getColor();
		color.a = alpha;
		setColor(color);
	}

	/** Set layer and id with z Rand. */
	public void zSet(int layer, int id)
	{
		// Bits 19-30 hold layer, 9-18 id and 0-8 random, so layer 2 and id 3 give 1048576 + 1536
		// plus 0..511. Inputs are not masked, so id must stay below 1024 and layer below 4096 to
		// keep the fields apart and z positive.
		z = layer << 19;
		z = z | id << 9;
		z = z | zRand();
	}

	/** Set layer number 0-4,095 */
	public void zSetLayer(int layer)
	{
		z = Bit.setBits(z, layer, 19, 12);
	}

	/** Set id number 0-1,023 */
	public void zSetIndex(int id)
	{
		z = Bit.setBits(z, id, 9, 10);
	}

	/** Set randNum number. */
	public void zSetRand()
	{
		z = Bit.setBits(z, zRand(), 0, 9);
	}



	/** Get layer number 0-4,095 */
	public int zGetLayer()
	{
		return Bit.bits(z, 19, 12);
	}

	/** Get id number 0-1,023 */
	public int zGetIndex()
	{
		return Bit.bits(z, 9, 10);
	}

	/** Get randNum number 0-511. */
	private int zRand()
	{
		// 0..511 fills exactly the nine low bits.
		return (int) (Math.random() * 512);
	}

	public void setSpatial(float posX, float posY, float width, float height, float rotationDeg)
	{
		// Position is the center: pos (5,5) and size 2 x 4 give bounds from (4,3), with the origin
		// at the center so rotation turns about it.
		setOriginCen(width, height);
		super.setRotation(rotationDeg);
		super.setBounds(posX - width / 2, posY - height / 2, width, height);
	}
	
	public void setSpatial(float posX, float posY, float width, float height, float originX, float originY, float rotationDeg)
	{
		// Here pos marks where the given origin lands.
		super.setOrigin(originX, originY);
		super.setRotation(rotationDeg);
		super.setBounds(posX - originX, posY - originY, width, height);
	}

	public void setSpatial(Vector2 pos, Vector2 size, float rotationDeg)
	{
		setOriginCen(size.x, size.y);
		super.setRotation(rotationDeg);
		super.setBounds(pos.x - size.x / 2, pos.y - size.y / 2, size.x, size.y);
	}
	
	public void setSpatial(Vector2 pos, float rotationDeg)
	{
		// Keeps the current size and origin and puts the origin at pos; Laser relies on this after
		// setOffset.
		super.setRotation(rotationDeg);
		super.setPosition(pos.x - getOriginX(), pos.y - getOriginY());
	}
	
	public void setSpatial(float posX, float posY, float rotationDeg)
	{
		super.setRotation(rotationDeg);
		super.setPosition(posX - getOriginX(), posY - getOriginY());
	}

	public void setSpatial(float posX, float posY)
	{
		super.setPosition(posX - getOriginX(), posY - getOriginY());
	}

	public void setSpatial(Vector2 pos)
	{
		super.setPosition(pos.x - getOriginX(), pos.y - getOriginY());
	}

	public void setOrigion()
	{
		super.setOrigin(getWidth() / 2, getHeight() / 2);
	}

	public void setWScale2(float size)
	{
		// Height becomes height/width * size, keeping the aspect ratio: a 2x1 sprite and size 4
		// give 4 x 2. A zero width divides by zero.
		setSize(size, getHeight() / getWidth() * size);
		// Origin is stored in absolute units, so it is recentered after the resize.
		setOriginCen();
	}

	public void setOffset(Vector2 offset)
	{
		// Origin becomes the center moved by offset, so the sprite rotates around that point.
		super.setOrigin(getWidth() / 2 + offset.x, getHeight() / 2 + offset.y);
	}

	public void setOffset(float offsetX, float offsetY)
	{
		super.setOrigin(getWidth() / 2 + offsetX, getHeight() / 2 + offsetY);
	}

	public void setOriginCen()
	{
		setOriginCen(getWidth(), getHeight());
	}

	public void setOriginCen(float width, float height)
	{
		super.setOrigin(width / 2, height / 2);
	}


	public Sprite4(Sprite4 sprite)
	{
		// Layer and index carry over, but new random bits mean a copy does not tie with its
		// source.
		super(sprite);
		z = sprite.z;
		zSetRand();
	}

	public Sprite4 copy()
	{
		return new Sprite4(this);
	}

	public Sprite4(Texture texture, Vector2 regXY, Vector2 regWH, int layer, Vector2 size)
	{
		super(new TextureRegion(texture, (int) regXY.x, (int) regXY.y, (int) regWH.x, (int) regWH.y));
		setSize(size.x, size.y);
		setOriginCen();
		zSetLayer(layer);
		zSetRand();
	}

	public Sprite4()
	{
		super();
		zSetRand();
	}

	public Sprite4(Sprite sprite)
	{
		super(sprite);
		zSetRand();
	}

	public Sprite4(Texture texture, int srcX, int srcY, int srcWidth, int srcHeight)
	{
		super(texture, srcX, srcY, srcWidth, srcHeight);
		zSetRand();
	}


	public Sprite4(Texture texture, int srcWidth, int srcHeight)
	{
		super(texture, srcWidth, srcHeight);
		zSetRand();
	}


	public Sprite4(Texture texture)
	{
		super(texture);
		zSetRand();
	}

	public Sprite4(TextureRegion region, int srcX, int srcY, int srcWidth, int srcHeight)
	{
		super(region, srcX, srcY, srcWidth, srcHeight);
		zSetRand();
	}

	public Sprite4(TextureRegion region)
	{
		super(region);
		zSetRand();
	}
}
