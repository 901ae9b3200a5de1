// Stand-in for cocos2d-android's CCLayer: a node that takes touches once they are enabled.
package org.cocos2d.layers;

import android.view.MotionEvent;

import org.cocos2d.nodes.CCNode;

public class CCLayer extends CCNode {
	protected boolean isTouchEnabled;

	public void setIsTouchEnabled(boolean enabled) { isTouchEnabled = enabled; }

	public boolean ccTouchesBegan(MotionEvent event) { return false; }
}
