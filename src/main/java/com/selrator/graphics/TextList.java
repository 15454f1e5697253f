/*
 * Keeps the list of screen texts and draws it each frame. init loads two fonts, prepares
 * Sett_Text, then adds the HUD texts and six turret price texts, holding on to the ones it
 * rewrites. drawAll refreshes those strings from game state, draws each live text through the text
 * camera and drops texts whose tick reports done. damageText adds a damage number near a hit
 * point. drawAll needs the batch and cameras that Graphics.init creates.
 */
package com.selrator.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.selrator.math.ID4;
import com.selrator.math.XM;
import com.selrator.math.XS;
import com.selrator.td.proc.Money;
import com.selrator.td.proc.Time;
import com.selrator.td.settings.OptionsTD;
import com.selrator.td.spawn.MobPools;
import com.selrator.ui.Control;
import com.selrator.ui.Sett_Text;

import java.util.ArrayList;

public class TextList
{
	public static void init()
	{
		// add fonts
		BitmapFont fnt = new BitmapFont(Gdx.files.internal("data/TechnoHideo32.fnt"), Gdx.files.internal("data/TechnoHideo32.png"), false);
		// Fonts are indexed by add order, so Text2.fontID 0 and 1 select these two.
		fnt.setColor(new Color(0.8f, 0.9f, 1, 1));
		TextData.fonts.add(fnt);

		fnt = new BitmapFont(Gdx.files.internal("data/Tektrron32.fnt"), Gdx.files.internal("data/Tektrron32.png"), false);
		fnt.setColor(new Color(0.8f, 0.9f, 1, 1));
		TextData.fonts.add(fnt);

		// init list of PreTexts for fast access, turret prices - list
		Sett_Text.init();

		// get text_element from List
		TextData.add(new ID4(4,0,0));
		// updateTexts rewrites only the entries kept in fields, which must be set before the first
		// drawAll or it throws NullPointerException.
		TextData.gameZoom		= TextData.add(new ID4(4,0,1));
		TextData.add(new ID4(4,0,2));
		TextData.add(new ID4(4,0,3));
		TextData.gameSpeed		= TextData.add(new ID4(4,0,4));
		TextData.gameMoney		= TextData.add(new ID4(4,0,5));
		TextData.gameWave		= TextData.add(new ID4(4,0,6));
		TextData.gameTime		= TextData.add(new ID4(4,0,7));

		// get text_element from List
		TextData.turretPrices[0] = TextData.add(new ID4(4, 2, 0));
		TextData.turretPrices[1] = TextData.add(new ID4(4, 2, 1));
		TextData.turretPrices[2] = TextData.add(new ID4(4, 2, 2));
		TextData.turretPrices[3] = TextData.add(new ID4(4, 2, 3));
		TextData.turretPrices[4] = TextData.add(new ID4(4, 2, 4));
		TextData.turretPrices[5] = TextData.add(new ID4(4, 2, 5));
	}

	public static void drawAll()
	{
		updateTexts();		// set texts values equal states now
		Graphics.applyCamera(Graphics.GfxD.spriteBatch, Graphics.GfxD.cameras.get(2));		// 3rd Camera. Draw texts.
		Graphics.GfxD.spriteBatch.begin();

		// After a remove the later entries shift down one, so i-- makes the loop test the entry
		// that moved into slot i; removing index 2 of 5 moves the old 3 to 2.
		for(int i = 0; i < TextData.size(); i++)
		{
			if(TextData.get(i).tick.run())
			{
				TextData.remove(i);
				i--;
			}
			else
			{
				drawText2(TextData.get(i));
			}
		}

		Graphics.GfxD.spriteBatch.end();
	}

	private static void updateTexts()
	{
		TextData.gameSpeed.text		= "Time: " + XS.s1(Time.TimeD.timeMult) + "x";
		// Shows 10 divided by the view width: the default width 12 reads about 0.83x, and the
		// clamp limits 4 and 16 read 2.5x and 0.625x.
		TextData.gameZoom.text		= "ZOOM: " + XS.s1(10f / CameraTools.getZoom()) + "x";
		TextData.gameMoney.text		= "$: " + Money.MoneyData.money;
		TextData.gameWave.text		= "Wave: " + MobPools.pools.get(0).wave[1] + "/" + MobPools.pools.get(0).wave[2];
		// gameCurr is in milliseconds, shown in seconds.
		TextData.gameTime.text		= "T:" + XS.s1(Time.TimeD.gameCurr / 1000f);
	}

	private static void drawText2(Text2 text)
	{
		// Find allignment
		switch(text.allignment)
		{
			// Any other code leaves allign at the previous text's value. The draw uses width 0, so
			// CENTER centers each line on pos.x and RIGHT ends it there.
			case 0:
				TextData.allign = BitmapFont.HAlignment.LEFT;
				break;
			case 1:
				TextData.allign = BitmapFont.HAlignment.CENTER;
				break;
			case 2:
				TextData.allign = BitmapFont.HAlignment.RIGHT;
				break;
		}

		// translate position to same units
		if(text.cameraID == 2)
		{
			// pos is aliased, not copied, for texts already in text camera units; others are
			// translated from their own camera.
			TextData.pos = text.pos;
		}
		else
		{
			TextData.pos = Control.translateCamPos(text.cameraID, 2, text.pos);
		}

		// Scale and color are set on the shared font and persist, so a text with no color takes
		// whichever color the font last drew with.
		TextData.fonts.get(text.fontID).setScale(text.size);

		if(text.color != null)
		{
			TextData.fonts.get(text.fontID).setColor(text.color);
		}

		// draw text
		TextData.fonts.get(text.fontID).drawMultiLine(Graphics.GfxD.spriteBatch, text.text, TextData.pos.x, TextData.pos.y, 0f, TextData.allign);
	}

	public static void damageText(int damage, Vector2 intersecPos, int damageType)
	{
		if(OptionsTD.damageTextEnabled)
		{
			// The template must carry a non-null color, since the switch calls color.set on it.
			// Position is jittered by up to 0.2 each way and raised 0.35; damage types other than
			// 0 and 1 keep the template color.
			TextData.text = TextData.add(new ID4(4, 3, 0));
			TextData.text.text = "" + damage;
			TextData.text.pos.set((float) (intersecPos.x + XM.random(-0.2, 0.2)), (float) (intersecPos.y + 0.35f + XM.random(-0.2, 0.2)));
			switch(damageType)
			{
				case 0:
					TextData.text.color.set(1f, 0.4f, 0.4f, 0.8f);			// red
					break;
				case 1:
					TextData.text.color.set(1f, 0.2f, 0.2f, 1f);			// red
					break;
			}
		}
	}

	public static class TextData
	{
		public static ArrayList<Text2> data =  new ArrayList<Text2>();
		public static SpriteBatch spriteBatch;
		// FIELDS ---------------------------------------------------------------------------------------------FIELDS
		public static ArrayList<BitmapFont> fonts = new ArrayList<BitmapFont>();		// font list.
		static Text2 gameZoom;															// zoom text.
		static Text2 gameSpeed;
		static Text2 gameMoney;
		static Text2 gameWave;
		static Text2 gameTime;
		public static Text2[] turretPrices = new Text2[6];										// turret types and prices.
		public static ArrayList<Text2> damageText = new ArrayList<Text2>();

		// fields for text drawing
		private static BitmapFont.HAlignment allign;
		private static Vector2 pos;
		private static Text2 text;

		///////////////////////////////// Methods ////////////////////////////////////

		public static Text2 add(ID4 id)
		{
			Text2 text = Sett_Text.get(id);
			TextData.data.add(text);

			return text;
		}

		/**
		 * Appends the given object itself, not a copy.
		 */
		public static Text2 add(Text2 text)
		{
			TextData.data.add(text);
			return text;
		}

		public static Text2 get(int i)
		{
			return data.get(i);
		}

		public static void remove(int index)
		{
			data.remove(index);
		}

		public static int size()
		{
			return data.size();
		}

	}
	
}
