// Stand-in for cocos2d-android's CCAnimation: records the names of its frames.
package org.cocos2d.nodes;

import java.util.ArrayList;
import java.util.List;

public class CCAnimation {
	private final List<String> frames = new ArrayList<>();

	public static CCAnimation animation(String name, float delay) { return new CCAnimation(); }

	public void addFrame(String file) { frames.add(file); }
	public List<String> frames() { return frames; }
}
