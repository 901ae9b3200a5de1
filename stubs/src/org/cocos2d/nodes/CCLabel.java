// Stand-in for cocos2d-android's CCLabel: a text in a font loaded from the assets; nothing draws it.
package org.cocos2d.nodes;

import android.graphics.Typeface;

import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCNode {
	private String text;
	private ccColor3B color;

	public static CCLabel makeLabel(String text, String font, float fontSize) {
		CCLabel label = new CCLabel();
		label.text = text;
		Typeface.createFromAsset(CCDirector.sharedDirector().getActivity().getAssets(), font);
		return label;
	}

	public void setString(String text) { this.text = text; }
	public String getString() { return text; }
	public void setColor(ccColor3B color) { this.color = color; }
}
