package com.solvorio.global;

// places in the design resolution of WIDTH x HEIGHT, origin at the bottom left
public enum POSITION {
	POS_SCOREBOARD(320, 900),
	POS_SPR_BEST(320, 820),
	POS_SPR_BEST_VAL(320, 750),
	POS_SPR_SCORE(320, 660),
	POS_SPR_SCORE_VAL(320, 590),
	POS_SPR_SHARE(320, 500),
	POS_BTN_PLAY(180, 300),
	POS_BTN_SCORE(460, 300),
	POS_BTN_SHOP(180, 180),
	POS_BTN_TW(460, 180),
	POS_SHOP_HERO(320, 650),
	POS_SHOP_NAME(320, 480),
	POS_BTN_BACK(180, 300),
	POS_BTN_NEXT(460, 300);

	public static final float WIDTH = 640, HEIGHT = 960;

	public final float x, y;

	POSITION(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
