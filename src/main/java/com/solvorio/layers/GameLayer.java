/*
 * Runs a round. The first touch starts play with the time bar at 0.5 and schedules tick every 0.1
 * s. Each touch scores a chop and tops the bar up. Tick drains the bar, and when it reaches zero
 * the round ends and an end screen is added above. Score, bar and state live in CustomVar and are
 * shared with the other layers.
 */
package com.solvorio.layers;

import android.view.MotionEvent;

import com.solvorio.global.CustomVar;
import com.solvorio.global.Global;

import org.cocos2d.layers.CCLayer;

public class GameLayer extends CCLayer {
	static final float INTERVAL_TICK = 0.1f;
	// the time bar, from 0 to 1, loses F_DRAIN a second and gains F_CHOP a chop
	static final float F_DRAIN = 0.2f;
	static final float F_CHOP = 0.05f;

	public GameLayer() {
		setIsTouchEnabled(true);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// Touches stay refused until the state leaves GSTATE_OVER.
		if (CustomVar.currentState == Global.GAME_STATE.GSTATE_OVER)
			return false;
		if (CustomVar.currentState == Global.GAME_STATE.GSTATE_READY) {
			CustomVar.currentState = Global.GAME_STATE.GSTATE_PLAY;
			CustomVar.fProgVal = 0.5f;
			schedule("tick", INTERVAL_TICK);
		}
		CustomVar.gScore++;
		// The starting touch also counts as a chop, so the bar begins at 0.5 + 0.05 = 0.55. The
		// value never rises above 1.
		CustomVar.fProgVal = Math.min(1.0f, CustomVar.fProgVal + F_CHOP);
		return true;
	}

	public void tick(float dt) {
		CustomVar.fProgVal -= F_DRAIN * dt;
		if (CustomVar.fProgVal > 0)
			return;
		// Clamped so the bar never shows below zero after the last drain overshoots.
		CustomVar.fProgVal = 0;
		CustomVar.currentState = Global.GAME_STATE.GSTATE_OVER;
		unschedule("tick");
		CustomVar.gameEndLayer = new GameEndLayer();
		addChild(CustomVar.gameEndLayer, Global.ZORDER.Z_SUB.ordinal());
	}

	// the engine stand-in has no actions, so the sub layer goes at once
	public void hideSubLayerAnim() {
		removeChild(CustomVar.gameEndLayer, true);
		CustomVar.initGlobalVars();
	}

	public void gotoShopLayer() {
		removeChild(CustomVar.gameEndLayer, true);
		addChild(new ShopLayer(), Global.ZORDER.Z_SUB.ordinal());
	}
}
