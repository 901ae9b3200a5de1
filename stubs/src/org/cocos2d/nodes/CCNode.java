// Stand-in for cocos2d-android's CCNode (no registry serves the engine): children, place, scale
// and schedule, run by an Android Handler.
package org.cocos2d.nodes;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.types.CGPoint;

public class CCNode {
	private final List<CCNode> children = new ArrayList<>();
	private final Map<String, Runnable> scheduled = new HashMap<>();
	private Handler handler;
	private CGPoint position, anchorPoint;
	private float scaleX = 1, scaleY = 1;
	private int z;

	public void addChild(CCNode child, int z) {
		int i = 0;
		while (i < children.size() && children.get(i).z <= z) i++;
		child.z = z;
		children.add(i, child);
	}

	public void addChild(CCNode child) { addChild(child, 0); }
	/**
	 * The cleanup flag is ignored here, so the child's schedules keep running. cocos2d, by
	 * contrast, stops them on cleanup.
	 */
	public void removeChild(CCNode child, boolean cleanup) { children.remove(child); }
	public List<CCNode> getChildren() { return children; }

	public void setPosition(CGPoint p) { position = p; }
	public void setAnchorPoint(CGPoint p) { anchorPoint = p; }
	public void setScaleX(float s) { scaleX = s; }
	public void setScaleY(float s) { scaleY = s; }

	/** Calls the public method {@code selector(float)} every {@code interval} seconds. */
	public void schedule(final String selector, final float interval) {
		if (handler == null) handler = new Handler(Looper.getMainLooper());
		final long ms = (long) (interval * 1000);
		Runnable tick = new Runnable() {
			public void run() {
				try {
					// This stub always passes the fixed interval as dt, unlike cocos2d, which
					// passes the time that actually elapsed.
					CCNode.this.getClass().getMethod(selector, float.class).invoke(CCNode.this, interval);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
				if (scheduled.get(selector) == this) handler.postDelayed(this, ms);
			}
		};
		unschedule(selector);
		scheduled.put(selector, tick);
		handler.postDelayed(tick, ms);
	}

	public void unschedule(String selector) {
		Runnable tick = scheduled.remove(selector);
		if (tick != null) handler.removeCallbacks(tick);
	}
}
