/*
 * Drives the whole game under Robolectric. Each test launches MainActivity, which builds the game
 * layer, then plays rounds by sending touches straight to the layer. Idling the main looper lets
 * the scheduled tick drain the time bar. The checks cover the end screen's score and best, the
 * stored totals, replay, the leaderboard, the share intent and saved screenshot, the pixel
 * conversion of SavePixels, the shop's unlock rule and its image names.
 */
package com.solvorio.layers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.lumberjack.magician.MainActivity;
import com.solvorio.global.CustomVar;
import com.solvorio.global.Global;
import com.solvorio.global.Global.GAME_STATE;
import com.torvito.lumbernew.R;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCDirector;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	MainActivity activity;

	@Before
	public void launch() {
		// currentCharacter is a static field that another test may have changed, and the shop
		// tests expect to start from character 0.
		CustomVar.currentCharacter = 0;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	void store(String key, int value) {
		// commit writes at once, so the value is stored before the round that reads it.
		activity.getSharedPreferences(CustomVar.PREFS, 0).edit().putInt(key, value).commit();
	}

	// chops, then lets the time bar run out
	static GameEndLayer round(int chops) {
		for (int i = 0; i < chops; i++)
			assertTrue(CustomVar.gameLayer.ccTouchesBegan(null));
		// Ten seconds outlasts any round: the bar holds at most 1 and drains at 0.2 a second, so
		// it empties within 5 s.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		return CustomVar.gameEndLayer;
	}

	@Test
	public void start() {
		assertTrue(CCDirector.sharedDirector().getRunningScene().getChildren().contains(CustomVar.gameLayer));
		assertEquals(GAME_STATE.GSTATE_READY, CustomVar.currentState);
		assertEquals("man31.png", CustomVar.gAnimHeroNormal[3].frames().get(0));
	}

	@Test
	public void roundEndsInEndScreenStoringBestAndTotal() {
		for (int i = 0; i < 5; i++)
			CustomVar.gameLayer.ccTouchesBegan(null);
		// the chops top the bar up from 0.5 to 0.75, which lasts 3.75 s
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// After 3 s the bar is at about 0.75 - 0.6 = 0.15, so the round is still on.
		assertEquals(GAME_STATE.GSTATE_PLAY, CustomVar.currentState);
		// No chops, so round(0) only lets the rest of the bar drain.
		GameEndLayer end = round(0);
		assertEquals(GAME_STATE.GSTATE_OVER, CustomVar.currentState);
		assertTrue(CustomVar.gameLayer.getChildren().contains(end));
		assertEquals("5", end.lblBestVal.getString());
		assertEquals("5", end.lblScoreVal.getString());
		assertEquals(5, CustomVar.getMaxScore());
		assertEquals(5, CustomVar.getTotalScore());
		assertEquals(1, activity.interstitial.shown);
		// Once the round is over, touches are refused and idling again adds no second end screen.
		assertFalse(CustomVar.gameLayer.ccTouchesBegan(null));
		assertSame(end, round(0));
	}

	@Test
	public void lowerRoundKeepsBestAndAddsToTotal() {
		// First round 5 chops, then 3: best stays 5 and the total becomes 5 + 3 = 8.
		round(5).btnPlay.activate();
		GameEndLayer end = round(3);
		assertEquals("5", end.lblBestVal.getString());
		assertEquals("3", end.lblScoreVal.getString());
		assertEquals(8, CustomVar.getTotalScore());
	}

	@Test
	public void playRemovesEndScreenAndReadiesNextRound() {
		GameEndLayer end = round(4);
		end.btnPlay.activate();
		assertTrue(shadowOf(Global.soundPool).wasResourcePlayed(R.raw.click1));
		assertFalse(CustomVar.gameLayer.getChildren().contains(end));
		assertEquals(GAME_STATE.GSTATE_READY, CustomVar.currentState);
		// The score starts again from 0, so 2 chops show "2".
		assertEquals("2", round(2).lblScoreVal.getString());
	}

	@Test
	public void leaderboardShowsStoredBest() {
		// The stored best of 7 is above this round's 3, so the dialog must show 7.
		store(CustomVar.KEY_MAX_SCORE, 7);
		round(3).btnScore.activate();
		assertEquals("BEST 7", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void shareSavesScreenAndStartsChooser() {
		round(1).btnTW.activate();
		// The test expects the PNG as scores.png under external storage, the same root that
		// sendTwitterAttach resolves against.
		File png = new File(Environment.getExternalStorageDirectory(), "scores.png");
		Bitmap bmp = BitmapFactory.decodeFile(png.getPath());
		// The saved screenshot has the screen's size in pixels.
		assertEquals(Global.G_SWIDTH, bmp.getWidth());
		assertEquals(Global.G_SHEIGHT, bmp.getHeight());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals(CustomVar.GAME_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareSendsNothingWhenFileCannotBeWritten() {
		// A directory at the PNG's path makes the write fail, so no chooser may start.
		new File(Environment.getExternalStorageDirectory(), "scores.png").mkdirs();
		round(1).btnTW.activate();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void savePixelsSwapsRedAndBlueAndFlipsRows() {
		// the renderer's frame, bottom row first
		GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (p, m, a) -> {
			((IntBuffer) a[6]).put(new int[] { 0xFF112233, 0xFF445566 });
			return null;
		});
		Bitmap bmp = GameEndLayer.SavePixels(0, 0, 1, 2, gl);
		// The top row's 0xFF445566 comes out at y 0 with its 0x44 and 0x66 bytes swapped. The
		// bottom row's 0xFF112233 ends up at y 1 as 0xFF332211.
		assertEquals(0xFF665544, bmp.getPixel(0, 0));
		assertEquals(0xFF332211, bmp.getPixel(0, 1));
	}

	// Next shows character 1, Back returns to the same end screen keeping it only when unlocked
	void shopNextBack(String shown, int kept) {
		GameEndLayer end = round(1);
		end.btnShop.activate();
		// The shop is expected first among the game layer's children once the end screen is taken
		// out.
		ShopLayer shop = (ShopLayer) CustomVar.gameLayer.getChildren().get(0);
		assertEquals("man00.png", shop.sprHero.file);
		shop.btnNext.activate();
		// The image name depends on the lock: the test expects mand10.png while character 1 is
		// locked and man10.png once it is unlocked.
		assertEquals(shown, shop.sprHero.file);
		// The name is shown whether or not the character is unlocked.
		assertEquals("Green Shirt", shop.lblName.getString());
		shop.btnBack.activate();
		assertEquals(kept, CustomVar.currentCharacter);
		// Back re-adds CustomVar.gameEndLayer, so the very same end screen returns.
		assertSame(end, CustomVar.gameLayer.getChildren().get(0));
	}

	@Test
	public void shopKeepsLockedCharacterOut() {
		shopNextBack("mand10.png", 0);
		// One chop in one round gives a total of 1, too low to unlock character 1.
		assertEquals(1, CustomVar.getTotalScore());
	}

	@Test
	public void shopUnlocksAtChopThreshold() {
		// A stored total of 999 plus this round's chop gives 1000, which the test expects to
		// unlock character 1.
		store(CustomVar.KEY_TOTAL_SCORE, 999);
		shopNextBack("man10.png", 1);
	}

	@Test
	public void shopUnlocksAtScoreThreshold() {
		// A stored best of 100 unlocks character 1 by itself, although this round scores only 1.
		store(CustomVar.KEY_MAX_SCORE, 100);
		shopNextBack("man10.png", 1);
	}

	@Test
	public void treePieceNameHasSceneAndKind() {
		CustomVar.currentScene = 1;
		assertEquals("tree12.png", CustomVar.getTreePieceStr(Global.TREE_KIND.TREE_RIGHT));
	}
}
