// Stand-in for cocos2d-android's CCDirector: holds the activity and the running scene. The
// renderer is not rebuilt: gl is a plain GL10 whose calls do nothing, so a read frame stays blank.
package org.cocos2d.nodes;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCScene;

public class CCDirector {
	public static GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, (proxy, method, args) -> null);
	private static final CCDirector director = new CCDirector();
	private Activity activity;
	private CCScene runningScene;

	public static CCDirector sharedDirector() { return director; }

	public void attachInView(View view) { activity = (Activity) view.getContext(); }
	public Activity getActivity() { return activity; }
	public void runWithScene(CCScene scene) { runningScene = scene; }
	public CCScene getRunningScene() { return runningScene; }
}
