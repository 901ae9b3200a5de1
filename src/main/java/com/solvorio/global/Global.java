/*
 * Holds static state for the whole process (the activity, the screen size in pixels and the sound
 * pool) and builds sprites, buttons and labels placed in POSITION's 640x960 design space. Every
 * placement goes through setPosA, which maps a design position to pixels and sets the scale.
 * Sprites and labels are added to the given parent, while buttons are only returned, for the
 * caller to put in a menu. Sound effects are loaded once and played by resource id.
 */
package com.solvorio.global;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.lumberjack.magician.MainActivity;

import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class Global {
	public static MainActivity mainActivity;
	public static int G_SWIDTH, G_SHEIGHT;
	public static SoundPool soundPool;
	/**
	 * Maps a raw resource id to the sound id the pool returned from load.
	 */
	static SparseIntArray soundIds = new SparseIntArray();

	public enum ZORDER { Z_BACK, Z_BTN, Z_SUB }
	public enum RATIO { RATIO_X, RATIO_XY }
	public enum GAME_STATE { GSTATE_READY, GSTATE_PLAY, GSTATE_OVER }
	public enum TREE_KIND { TREE_NORMAL, TREE_LEFT, TREE_RIGHT }

	// places the node at pos scaled to the screen, and scales it by the ratio times fScale
	static void setPosA(CCNode node, POSITION pos, RATIO ratio, float fScale) {
		// Example: a 1080x1920 screen gives fx = 1.6875 and fy = 2, so POS_BTN_PLAY (180, 300)
		// lands at (303.75, 600). RATIO_X uses fx for both scales and keeps the image's aspect,
		// while RATIO_XY stretches the height by fy.
		float fx = G_SWIDTH / POSITION.WIDTH, fy = G_SHEIGHT / POSITION.HEIGHT;
		node.setPosition(CGPoint.ccp(pos.x * fx, pos.y * fy));
		node.setScaleX(fx * fScale);
		node.setScaleY((ratio == RATIO.RATIO_XY ? fy : fx) * fScale);
	}

	public static CCSprite newSpritePosA(String name, POSITION pos, CCNode parent, int z, RATIO ratio, float fScale) {
		CCSprite spr = CCSprite.sprite(name + ".png");
		setPosA(spr, pos, ratio, fScale);
		parent.addChild(spr, z);
		return spr;
	}

	// a button shows name.png and, while pressed, name_s.png, or name.png again when bOneImage
	public static CCMenuItemImage newButtonPosA(String name, POSITION pos, Object target, String selector, boolean bOneImage, RATIO ratio, float fScale) {
		CCMenuItemImage btn = CCMenuItemImage.item(name + ".png", name + (bOneImage ? "" : "_s") + ".png", target, selector);
		setPosA(btn, pos, ratio, fScale);
		return btn;
	}

	public static CCLabel newLabel(String text, String font, float size, ccColor3B color, POSITION pos, CCNode parent) {
		CCLabel lbl = CCLabel.makeLabel(text, font, size);
		lbl.setColor(color);
		setPosA(lbl, pos, RATIO.RATIO_X, 1.0f);
		parent.addChild(lbl, ZORDER.Z_BTN.ordinal());
		return lbl;
	}

	public static void loadEffect(Context context, int resId) {
		soundIds.put(resId, soundPool.load(context, resId, 1));
	}

	public static void playEffect(int resId) {
		// A resource id never passed to loadEffect gives 0 from SparseIntArray.get.
		soundPool.play(soundIds.get(resId), 1, 1, 0, 0, 1);
	}
}
