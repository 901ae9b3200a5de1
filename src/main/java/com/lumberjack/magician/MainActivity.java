/*
 * Sets up the game when the activity is created: a GL surface view is attached to the director,
 * the activity and screen size go into Global's static fields, the click sound is loaded,
 * CustomVar's globals and animations are set up, and a scene holding a new GameLayer is run. The
 * screen size must be stored before any Global placement helper runs, because setPosA scales every
 * position by it. The activity also holds the interstitial ad and leaderboard, and starts the
 * share chooser for a saved PNG.
 */
package com.lumberjack.magician;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Leaderboard;
import com.solvorio.global.CustomVar;
import com.solvorio.global.Global;
import com.solvorio.layers.GameLayer;
import com.torvito.lumbernew.R;

import java.io.File;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;

public class MainActivity extends Activity {
	public InterstitialAd interstitial = new InterstitialAd();
	public Leaderboard leaderboard = new Leaderboard();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);

		Global.mainActivity = this;
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Global.G_SWIDTH = dm.widthPixels;
		Global.G_SHEIGHT = dm.heightPixels;
		// The pool must exist before loadEffect, which calls soundPool.load.
		Global.soundPool = new SoundPool.Builder().build();
		// Registered under its resource id, so playEffect(R.raw.click1) later finds the pool's
		// sound id.
		Global.loadEffect(this, R.raw.click1);

		CustomVar.initGlobalVars();
		CustomVar.initAnims();

		CCScene scene = CCScene.node();
		CustomVar.gameLayer = new GameLayer();
		scene.addChild(CustomVar.gameLayer);
		CCDirector.sharedDirector().runWithScene(scene);
	}

	public void showInterstitial() {
		interstitial.show();
	}

	public void onShowLeaderboard() {
		// The stored best is submitted before showing, so the board shows it even when this
		// session has not beaten it.
		leaderboard.submitScore(CustomVar.getMaxScore());
		leaderboard.show(this);
	}

	// path is relative to external storage, as GameEndLayer.SavePNG wrote it
	public void sendTwitterAttach(String path) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/png");
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), path)));
		send.putExtra(Intent.EXTRA_TEXT, CustomVar.GAME_LINK);
		// The send intent is wrapped in a chooser titled "Share", so the user picks the app.
		startActivity(Intent.createChooser(send, "Share"));
	}
}
