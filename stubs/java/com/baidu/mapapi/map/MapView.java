/*
 * Stand-in for the Baidu map SDK's MapView (an outside SDK whose map renderer is not rebuilt): a
 * plain FrameLayout that shows a background colour and holds the BaiduMap that keeps the markers,
 * overlays and map status. The lifecycle calls keep its state; onDestroy clears the map.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

	private static final int LAND = 0xFFF2EFE9;

	private final BaiduMap map;
	private boolean resumed;
	private boolean destroyed;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getBackground() == null) {
			setBackgroundColor(LAND);
		}
		map = new BaiduMap(this);
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
		if (!destroyed) {
			resumed = true;
		}
	}

	public void onPause() {
		resumed = false;
	}

	public void onDestroy() {
		resumed = false;
		destroyed = true;
		map.clear();
	}
}
