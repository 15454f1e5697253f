/*
 * Switches the on-screen button set between a default game layout and a build menu for the
 * selected AI, chosen by the ID4 passed to setUI. Both layouts clear the button list and rebuild
 * it through UI.addButton. The build menu also moves two highlight actors, a hex and a circle,
 * onto the selected AI and adds one button per upgrade entry. init must run before gameDefault or
 * buildMenu, since both reach hexAI and circleAI.
 */
package com.selrator.ui;

import com.badlogic.gdx.math.Vector2;
import com.selrator.math.ID4;
import com.selrator.math.Log;
import com.selrator.td.ai.AI;
import com.selrator.td.ai.Actors;
import com.selrator.td.proc.Money;
import com.selrator.td.settings.AISett;
import com.selrator.td.settings.Sett_Turret;
import com.selrator.td.spawn.TurretData;

/** Class for displaying application state */
public class UIState {
	/**
	 * Read by buildMenu; null sends it back to the default layout, and gameDefault resets it to
	 * null.
	 */
	public static AI selectedAI;
	private static AI hexAI, circleAI;

//=============== STATE ==========================
	public static void setUI(ID4 id) {
		Boolean changed = false;

		if (id.is(2,0,0)) { gameDefault(); changed = true; }		// default game
		if (id.is(2,0,1)) { buildMenu(); changed = true; }

		// Only ids (2,0,0) and (2,0,1) rebuild the UI; any other id is just logged.
		if (!changed) Log.p("UIState.setUI(" + id.s() + ") - invalid input");
	}

	public static void clearUI() {
		UI.UIData.buttons.clear();
	}

	public static void gameDefault() {
		clearUI();
		selectedAI = null;
		selectVisible(false);
		gameUI();
		UI.addButton(20, 4, 0);
	}

	public static void gameUI() {
		Money.clearPrices();
		UI.addButton(20,5,1);
		UI.addButton(20, 5, 2);
		UI.addButton(20, 5, 3);
		UI.addButton(20, 5, 0);
		UI.addButton(20, 5, 4);
		UI.addButton(20, 5, 5);
	}

	public static void buildMenu() {
		clearUI();
		AI ai = selectedAI;
		if (ai == null ) {
			gameDefault();
		}
		else {
			gameUI();
			towerSelect(ai);
			TurretData upgr = Sett_Turret.get(ai.id);
			if (upgr.upgrades.size() != 0) {		// upgrades available
						upgradeButtons(upgr);
			}
			else {
				// With no upgrades the menu falls back to the default layout, which clears the
				// selection and hides both highlights.
				gameDefault();
			}
		}
	}

	public static void upgradeButtons(TurretData turretdata) {
				int len = turretdata.upgrades.size();
				for (int i = 0; i < len; i++) {
					// Entries matching (3,0,0) get the fixed button (20,3,6) instead of a button
					// at offset radial[i].
					if (turretdata.upgrades.get(i).is(3,0,0)) {
						UI.addButton(20, 3,6);
					}
					else UI.addButton2(turretdata.upgrades.get(i), radial[i]);
				}
				Money.displayPrices(turretdata);				// display upgrade prices
				UI.addButton(20,4,1);
	}

//=============== INITIALIZATION ==========================
	public static void init() {
		createHighlightAIs();
	}

	private static void createHighlightAIs() {
		// The null check keeps repeated init calls from adding duplicate highlight actors.
		if (hexAI == null) {
			hexAI = AISett.newAI(new ID4(20, 4, 4), new Vector2(1, 1));
			Actors.add(hexAI);
			circleAI = AISett.newAI(new ID4(20,4,2), new Vector2(1,1));
			Actors.add(circleAI);

		}
		selectVisible(false);
	}

	private static void towerSelect(AI ai) {
		Vector2 pos = ai.body.getPosition();
		hexAI.visual.sprite.setSpatial(pos, new Vector2(1,1), 0);
		hexAI.status.spatial.pos.set(pos);
		hexAI.visual.sprite.setAlpha(0.35f);

		// When stats is null, the circle keeps its previous size and alpha.
		if (ai.stats != null) {
			// Worked example: a weapon range x of 7 gives 7 * 2 / 3.5 = 4 as the circle's width
			// and height.
			float range = (float) (ai.stats.wepRange().x() * 2 / 3.5);		// range x2, scaled down
			circleAI.visual.sprite.setSpatial(pos, new Vector2(range, range), 0);
			circleAI.visual.sprite.setAlpha(0.25f);
		}
	}

	private static void selectVisible(Boolean on) {
		if (on) {
			hexAI.visual.sprite.setAlpha(0.35f);
			circleAI.visual.sprite.setAlpha(0.35f);
		}
		else {
			hexAI.visual.sprite.setAlpha(0);
			circleAI.visual.sprite.setAlpha(0);
		}
	}

//=============== UI BUTTONS ==========================
	// positions of the upgrade buttons
	private static Vector2[] radial = new Vector2[6];
	static {
		// Offsets step by 10 from -25 to 25 on a shared y of -24.
		radial[0] = new Vector2(-25, -24);
		radial[1] = new Vector2(-15, -24);
		radial[2] = new Vector2(-5,	 -24);
		radial[3] = new Vector2(5,	 -24);
		radial[4] = new Vector2(15,  -24);
		radial[5] = new Vector2(25, -24);
	}


}
