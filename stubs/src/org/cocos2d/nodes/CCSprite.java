// Stand-in for cocos2d-android's CCSprite: decodes its image from the activity's assets, so a
// missing image fails as on a device; nothing draws it.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class CCSprite extends CCNode {
	public String file;

	public static CCSprite sprite(String file) {
		CCSprite sprite = new CCSprite();
		sprite.file = file;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
			BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			throw new RuntimeException(file, e);
		}
		return sprite;
	}
}
