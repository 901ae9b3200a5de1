// Stand-in for cocos2d-android's CCMenuItemImage: a button whose images must exist; activate(),
// as a click does, calls the target's selector method with the item.
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class CCMenuItemImage extends CCNode {
	private Object target;
	private String selector;

	public static CCMenuItemImage item(String normalImage, String selectedImage, Object target, String selector) {
		CCMenuItemImage item = new CCMenuItemImage();
		CCSprite.sprite(normalImage);
		CCSprite.sprite(selectedImage);
		item.target = target;
		item.selector = selector;
		return item;
	}

	public void activate() {
		try {
			target.getClass().getMethod(selector, Object.class).invoke(target, this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
