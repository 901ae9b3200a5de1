/*
 * Lets the player page through ten characters on a screen over the game layer. The constructor
 * remembers the current character, builds the Back and Next buttons and a name label, then draws
 * the current hero. Next changes CustomVar.currentCharacter directly while browsing. Back restores
 * the remembered character if the browsed one is locked, then swaps this layer back out for the
 * end screen.
 */
package com.solvorio.layers;

import com.solvorio.global.CustomVar;
import com.solvorio.global.Global;
import com.solvorio.global.POSITION;
import com.torvito.lumbernew.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

// shows one character at a time; Back keeps it if it is unlocked and returns to the end screen
public class ShopLayer extends CCLayer {
	CCSprite sprHero;
	CCLabel lblName;
	CCMenuItemImage btnBack, btnNext;
	/**
	 * The character in use when the shop opened, restored by Back when the browsed one is locked.
	 */
	int nChosen;

	public ShopLayer() {
		nChosen = CustomVar.currentCharacter;
		btnBack = Global.newButtonPosA("Back", POSITION.POS_BTN_BACK, this, "onClickBack", false, Global.RATIO.RATIO_X, CustomVar.F_SCALE_BTN);
		btnNext = Global.newButtonPosA("Next", POSITION.POS_BTN_NEXT, this, "onClickNext", false, Global.RATIO.RATIO_X, CustomVar.F_SCALE_BTN);
		CCMenu menu = CCMenu.menu(btnBack, btnNext);
		// The menu sits at the origin, so the item positions set by setPosA count as screen
		// positions.
		menu.setPosition(CGPoint.ccp(0, 0));
		addChild(menu, Global.ZORDER.Z_BTN.ordinal());
		lblName = Global.newLabel("", CustomVar.FNT_NAME, 50, ccColor3B.ccWHITE, POSITION.POS_SHOP_NAME, this);
		showCharacter();
	}

	void showCharacter() {
		if (sprHero != null)
			removeChild(sprHero, true);
		// The old hero is removed first so only one stays on screen. ".png" is stripped because
		// newSpritePosA appends it again.
		sprHero = Global.newSpritePosA(CustomVar.getHeroStr().replace(".png", ""), POSITION.POS_SHOP_HERO, this, Global.ZORDER.Z_BACK.ordinal(), Global.RATIO.RATIO_X, 1.0f);
		lblName.setString(CustomVar.gStrCharacter[CustomVar.currentCharacter]);
	}

	public void onClickNext(Object sender) {
		Global.playEffect(R.raw.click1);
		// Wraps from 9 back to 0.
		CustomVar.currentCharacter = (CustomVar.currentCharacter + 1) % 10;
		showCharacter();
	}

	public void onClickBack(Object sender) {
		Global.playEffect(R.raw.click1);
		if (!CustomVar.isActiveCharacter(CustomVar.currentCharacter))
			CustomVar.currentCharacter = nChosen;
		CustomVar.gameLayer.removeChild(this, true);
		CustomVar.gameLayer.addChild(CustomVar.gameEndLayer, Global.ZORDER.Z_SUB.ordinal());
	}
}
