/*
 * Builds the screen shown after a round ends: a score board, four buttons, labels for the best and
 * current score, and an interstitial ad request. Constructing it also updates the stored scores,
 * because initLabel calls treateScore. It relies on CustomVar.gScore holding the finished round's
 * score and on CustomVar.gameLayer being set, since the play and shop buttons hand control back to
 * that layer. The share button captures the GL frame buffer into a PNG on external storage and
 * passes the same relative path to the main activity.
 */
package com.solvorio.layers;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;

import com.torvito.lumbernew.R;
import com.solvorio.global.CustomVar;
import com.solvorio.global.Global;
import com.solvorio.global.POSITION;
import com.lumberjack.magician.MainActivity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class GameEndLayer extends CCLayer {
	
	CCSprite 		sprOverBoard;
	
	CCLabel 		lblBest, lblBestVal;
	CCLabel 		lblScore, lblScoreVal;
	CCLabel 		lblShare;

	CCMenuItemImage btnPlay;
	CCMenuItemImage btnScore;
	CCMenuItemImage btnShop;
	CCMenuItemImage btnTW;
	CCMenu menu;
	
	/**
	 * The order matters: labels are built after the board and menu, and the ad is requested last,
	 * once the layer is populated.
	 */
	public GameEndLayer() {
		createBackground();
		createMenu();
		
		initLabel();
		
		treateAds();
	}
	
	public void treateAds()	{
		Global.mainActivity.showInterstitial();
	}
	
	public void createBackground() {
		sprOverBoard 	= Global.newSpritePosA("bgOver", POSITION.POS_SCOREBOARD, this, Global.ZORDER.Z_BACK.ordinal(), Global.RATIO.RATIO_XY , 1.0f);
		// With this anchor, POS_SCOREBOARD marks the board's top-center point rather than its
		// middle.
		sprOverBoard.setAnchorPoint(CGPoint.ccp(0.5f, 1.0f));
	}
	
	public void createMenu() {
		btnPlay = Global.newButtonPosA("Play", POSITION.POS_BTN_PLAY, this, "onClickPlay", false, Global.RATIO.RATIO_X, CustomVar.F_SCALE_BTN);
		btnScore = Global.newButtonPosA("Leaderboard", POSITION.POS_BTN_SCORE, this, "onClickScore", false, Global.RATIO.RATIO_X, CustomVar.F_SCALE_BTN);
		btnShop = Global.newButtonPosA("Shop", POSITION.POS_BTN_SHOP, this, "onClickShop", false, Global.RATIO.RATIO_X, CustomVar.F_SCALE_BTN);
		btnTW = Global.newButtonPosA("TW", POSITION.POS_BTN_TW, this, "onClickTW", false, Global.RATIO.RATIO_X, CustomVar.F_SCALE_BTN);
		
		menu = CCMenu.menu(btnPlay, btnScore, btnShop, btnTW);
		// A cocos2d menu is centered by default. Placing it at the origin lets each button's own
		// position count in layer coordinates.
		menu.setPosition(CGPoint.ccp(0,0));
		addChild(menu, Global.ZORDER.Z_BTN.ordinal());
	}
	
	// stores a new best score, adds this round to the total and returns the best score
	int treateScore()	{
    	SharedPreferences _sharedPref = CCDirector.sharedDirector().getActivity().getSharedPreferences(CustomVar.PREFS, Activity.MODE_PRIVATE);

    	int nCurMax = _sharedPref.getInt(CustomVar.KEY_MAX_SCORE, 0);
    	
				
		SharedPreferences.Editor ed = _sharedPref.edit();
		if (nCurMax < CustomVar.gScore)	{
			nCurMax = CustomVar.gScore; 
			  
			ed.putInt(CustomVar.KEY_MAX_SCORE, nCurMax); 
			  
			ed.commit();  
		}

		CustomVar.addTotalScore(CustomVar.gScore);
		
		return nCurMax;
	}
	
	public void initLabel()	{
		
		lblBest = Global.newLabel("BEST", CustomVar.FNT_NAME, 50, ccColor3B.ccc3(88,54,31), POSITION.POS_SPR_BEST , this);
		lblBestVal = Global.newLabel(String.valueOf(treateScore()), CustomVar.FNT_NAME, 50, ccColor3B.ccWHITE, POSITION.POS_SPR_BEST_VAL , this);
		
		lblScore = Global.newLabel("Score", CustomVar.FNT_NAME, 50, ccColor3B.ccc3(88,54,31), POSITION.POS_SPR_SCORE , this);
		lblScoreVal = Global.newLabel(String.valueOf(CustomVar.gScore), CustomVar.FNT_NAME, 50, ccColor3B.ccWHITE, POSITION.POS_SPR_SCORE_VAL , this);
		
		lblShare = Global.newLabel("Share", CustomVar.FNT_NAME, 50, ccColor3B.ccc3(88,54,31), POSITION.POS_SPR_SHARE , this);
	}
	
	public void onClickTW(Object sender)	{

		Global.playEffect(R.raw.click1);

		int width = Global.G_SWIDTH;
		int height = Global.G_SHEIGHT;
		// The whole screen is captured from the origin into the root of external storage. That
		// same relative path is then handed to the share call once the file is written.
		if (SavePNG(0, 0, width, height, "/scores.png", CCDirector.gl))
			Global.mainActivity.sendTwitterAttach("/scores.png");		
	}

	// reads the frame buffer, swaps red/blue and flips the rows vertically
	public static Bitmap SavePixels(int x, int y, int w, int h, GL10 gl)
	{
		
		int b[]=new int[w*h];
		int bt[]=new int[w*h];
		// Wrapping b lets glReadPixels write straight into the int array. Resetting the position
		// makes the read start at element 0.
		IntBuffer ib=IntBuffer.wrap(b);
		ib.position(0);
		
		gl.glReadPixels(x, y, w, h, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, ib);
		
		for (int i=0; i<h; i++) { 
			for (int j=0; j<w; j++) {
				int pix=b[i*w+j];
				// Bits 16-23 move to 0-7 and bits 0-7 move to 16-23, while alpha and green stay in
				// place: 0x11223344 becomes 0x11443322.
				int pb=(pix>>16)&0xff;
				int pr=(pix<<16)&0x00ff0000;
				int pix1=(pix&0xff00ff00) | pr | pb;
				// Source row i goes to row h-1-i. This turns the
				// bottom-up rows into top-down order.
				bt[(h-i-1)*w+j]=pix1;
			} 
		} 
		Bitmap sb=Bitmap.createBitmap(bt, w, h, Bitmap.Config.ARGB_8888);
			
		return sb;
	}
	
	
	public static boolean SavePNG(int x, int y, int w, int h, String name, GL10 gl)
	{
	    Bitmap bmp = SavePixels(x, y, w, h, gl);
	    FileOutputStream fos;

		try {
			// The name is appended directly to the storage root string, so it must begin with a
			// separator, as "/scores.png" does.
			fos = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + name);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
			
			try {
			// A failed flush or close is only printed, and the method still returns true.
			fos.flush();
			} catch (IOException e) {
			e.printStackTrace();
		}
		
			try {
				fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			// If the file cannot be opened, nothing is written and the caller sends nothing.
			e.printStackTrace();
			return false;
		}
		return true;
	}
	
	public void onClickPlay(Object sender)	{

		Global.playEffect(R.raw.click1);
		
		CustomVar.gameLayer.hideSubLayerAnim();
	}
	
	public void onClickScore(Object sender)	{
		
		Global.playEffect(R.raw.click1);

		((MainActivity) CCDirector.sharedDirector().getActivity()).onShowLeaderboard();		
	}
	
	public void onClickShop(Object sender)	{

		// The flag is cleared before gotoShopLayer runs, so anything that reads it during that
		// call sees false.
		CustomVar.gIsFromMenuLayer = false;
		
		Global.playEffect(R.raw.click1);

		CustomVar.gameLayer.gotoShopLayer();
	}
}
