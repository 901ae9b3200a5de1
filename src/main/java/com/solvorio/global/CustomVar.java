/*
 * Holds the game's shared static state and the tables and asset names the layers read, and wraps
 * the private preferences store that keeps the best and running total scores. Callers run
 * initAnims to build the hero animations and initGlobalVars to reset the round and fill the unlock
 * and name tables. After that they read these fields directly. The score helpers fetch the
 * preferences through the director's current activity, so they need that activity to be set.
 * isActiveCharacter joins both stored values with the unlock tables, and getHeroStr uses it to
 * pick the normal or locked frame for the chosen character.
 */
package com.solvorio.global;

import android.app.Activity;
import android.content.SharedPreferences;

import com.solvorio.layers.GameEndLayer;
import com.solvorio.layers.GameLayer;
import com.solvorio.layers.MenuLayer;
import com.solvorio.objects.Hero;
import com.solvorio.objects.Tree;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;

public class CustomVar {
	public static GameLayer gameLayer;
	public static GameEndLayer gameEndLayer;
	public static MenuLayer gMenuLayer;
	public static Global.GAME_STATE currentState;
	public static int currentCharacter;
	
	public static int gScore;
	public static int currentLevel;
	
	/**
	 * Each of these ten-slot arrays is indexed by character number 0..9, the same range initAnims
	 * loops over and the unlock tables cover.
	 */
	public static CCAnimation[] gAnimHeroNormal = new CCAnimation[10];
	public static CCAnimation[] gAnimHeroDeactive = new CCAnimation[10];
	public static CCAnimation[] gAnimHeroChop = new CCAnimation[10];
	
	public static Hero gHero;
	public static int currentTree;
	public static Tree[] gTree = new Tree[10];
	public static String[] gStrCharacter = new String[10];
	public static int[] gScoreForUnlock = new int[10];
	public static int[] gChopForUnlock = new int[10];
	public static CCAnimation gAnimBird;
	public static Boolean gIsFromMenuLayer;
	
	public static int currentScene;
	public static CCSprite sprSpace;	
	
	public static float fProgVal;
	/**
	 * Set to the chop and tree-down intervals by initGlobalVars, so they hold 0 until that method
	 * runs.
	 */
	public static float tChop;
	public static float tTreeDown;
	
	/**
	 * Passed as the scale for every button GameEndLayer creates.
	 */
	public static float F_SCALE_BTN = 1.0f;
	
	public static float INTERVAL_BIRD_ANIM	= 0.25f;
	public static float INTERVAL_HERO_ANIM_NORMAL	= 0.3f;
	public static float INTERVAL_HERO_ANIM_CHOP	= 0.07f;
	public static float INTERVAL_TREE_DOWN	= 0.01f;
	public static float INTERVAL_TREE_DOWN_FAIL	= 0.03f;
	public static float INTERVAL_TREE_FLY 	= 0.35f;
	public static float INTERVAL_TAP 	= 0.4f;
	
	public static String GAME_LINK 		= "https://play.google.com/store/apps/details?id=com.lumberjack.magician";
	
	/**
	 * Keys into the PREFS store, read and written by the score helpers here and by GameEndLayer.
	 */
	public static String KEY_MAX_SCORE 	= "MAX_SCORE";
	public static String KEY_TOTAL_SCORE 	= "TOTAL_SCORE";
	
	public static String FNT_NAME 	= "Minecraftia.ttf";
	public static String FNT_NAME_BOLD 	= "joystix monospace.ttf";
	
	public static int FNT_SIZE_NORMAL 	= 30;
	public static int FNT_SIZE_BOLD 	= 35;
	
	/**
	 * Frame files follow man<index><frame>.png, with the higher-numbered frame added first: for
	 * index 3 the normal loop is man31.png then man30.png and the chop loop is man33.png then
	 * man32.png. Index 0 still gets a deactive animation object, but it has no frames.
	 */
	public static void initAnims() {
		for (int i = 0; i < 10; i++) {		
			gAnimHeroNormal[i] = CCAnimation.animation("HERO_NORMAL", INTERVAL_HERO_ANIM_NORMAL);
			gAnimHeroDeactive[i] = CCAnimation.animation("HERO_DEACTIVE", INTERVAL_HERO_ANIM_NORMAL);
			gAnimHeroChop[i] = CCAnimation.animation("HERO_CHOP", INTERVAL_HERO_ANIM_CHOP);
			
			String sFrameNormalName1 = "man" + String.valueOf(i) + "1.png";
			String sFrameNormalName = "man" + String.valueOf(i) + "0.png";
			gAnimHeroNormal[i].addFrame(sFrameNormalName1);
			gAnimHeroNormal[i].addFrame(sFrameNormalName);
			
			String sFrameChopName1 = "man" + String.valueOf(i) + "3.png";
			String sFrameChopName = "man" + String.valueOf(i) + "2.png";
			gAnimHeroChop[i].addFrame(sFrameChopName1);
			gAnimHeroChop[i].addFrame(sFrameChopName);
			
			// the first character has no locked (deactive) frames
			if (i > 0) {
				String sFrameDeactiveName1 = "mand" + String.valueOf(i) + "1.png";
				String sFrameDeactiveName = "mand" + String.valueOf(i) + "0.png";
				gAnimHeroDeactive[i].addFrame(sFrameDeactiveName1);
				gAnimHeroDeactive[i].addFrame(sFrameDeactiveName);
			}
		}		
	}
	
	/**
	 * Resets the score to 0, the level to 1 and the state to ready, then rewrites the fixed name
	 * and unlock tables, so calling it again between rounds is harmless.
	 */
	public static void initGlobalVars() { 
		gScore = 0;
		currentLevel = 1;
		currentState = Global.GAME_STATE.GSTATE_READY;		
		
		gStrCharacter[0] = "Red Shirt";
		gStrCharacter[1] = "Green Shirt";
		gStrCharacter[2] = "Timber Boy";
		gStrCharacter[3] = "Timber Boy";
		gStrCharacter[4] = "Timber Boy";
		gStrCharacter[5] = "Timber Boy";
		gStrCharacter[6] = "Timber Boy";
		gStrCharacter[7] = "Timber Boy";
		gStrCharacter[8] = "Timber Boy";
		gStrCharacter[9] = "Timber Boy";
	
		gScoreForUnlock[0] = 0;
		gScoreForUnlock[1] = 100;
		gScoreForUnlock[2] = 150;
		gScoreForUnlock[3] = 200;
		gScoreForUnlock[4] = 250;
		gScoreForUnlock[5] = 300;
		gScoreForUnlock[6] = 350;
		gScoreForUnlock[7] = 400;
		gScoreForUnlock[8] = 450;
		gScoreForUnlock[9] = 500;

		gChopForUnlock[0] = 0;
		gChopForUnlock[1] = 1000;
		gChopForUnlock[2] = 2500;
		gChopForUnlock[3] = 3000;
		gChopForUnlock[4] = 4000;
		gChopForUnlock[5] = 5000;
		gChopForUnlock[6] = 7000;
		gChopForUnlock[7] = 9000;
		gChopForUnlock[8] = 15000;
		gChopForUnlock[9] = 20000;
		
		tChop = INTERVAL_HERO_ANIM_CHOP;
		tTreeDown = INTERVAL_TREE_DOWN;
	}
	
	public static final String PREFS = "Game_info";
	
	/**
	 * Returns 0 when no best score has been stored yet.
	 */
	public static int getMaxScore()
	{	
    	SharedPreferences _sharedPref = CCDirector.sharedDirector().getActivity().getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
		   
		return _sharedPref.getInt(KEY_MAX_SCORE, 0);
	}
	
	// a character is unlocked once either the total chops or the best score reaches its threshold
	public static Boolean isActiveCharacter(int nIndex)	{
		if (getTotalScore() < gChopForUnlock[nIndex] && getMaxScore() < gScoreForUnlock[nIndex])
			return false;
		return true;
	}
	
	public static String getHeroStr()	{
		String sHeroName = "";
		
		// For character 4 this gives man40.png when unlocked and mand40.png when locked, which is
		// the first normal or locked frame built by initAnims.
		if (isActiveCharacter(currentCharacter))	{
			sHeroName = "man" + String.valueOf(currentCharacter) + "0.png";
		}
		else {
			sHeroName = "mand" + String.valueOf(currentCharacter) + "0.png";
		}

		return sHeroName;
	}
	
	public static String getTreeStr()	{
		return "tree" + String.valueOf(currentScene) + ".png";
	}

	/**
	 * The enum ordinal is appended right after the scene number, so scene 2 with ordinal 1 gives
	 * tree21.png.
	 */
	public static String getTreePieceStr(Global.TREE_KIND nKind)	{
		int nType = nKind.ordinal();
		
		return "tree" + String.valueOf(currentScene) + String.valueOf(nType) + ".png";
	}
	
	public static int getTotalScore()
	{	
    	SharedPreferences _sharedPref = CCDirector.sharedDirector().getActivity().getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
		   
		return _sharedPref.getInt(KEY_TOTAL_SCORE, 0);
	}
	
	/**
	 * Reads the stored total, adds nScore and commits synchronously, so a later getTotalScore call
	 * sees the new sum.
	 */
	public static void addTotalScore(int nScore)
	{	
    	SharedPreferences _sharedPref = CCDirector.sharedDirector().getActivity().getSharedPreferences(PREFS, Activity.MODE_PRIVATE);

    	int nCurTotal = _sharedPref.getInt(KEY_TOTAL_SCORE, 0);
    	    	
    	nCurTotal += nScore; 
		  
		SharedPreferences.Editor ed = _sharedPref.edit();
		ed.putInt(KEY_TOTAL_SCORE, nCurTotal); 
		ed.commit();  
	}
	
}
