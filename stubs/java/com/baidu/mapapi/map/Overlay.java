/*
 * Stand-in for the Baidu map SDK's Overlay (an outside SDK that no registry serves): something
 * added to a BaiduMap (a marker, a line), kept in the map's list until removed or cleared.
 */
package com.baidu.mapapi.map;

public abstract class Overlay {

	BaiduMap map;
	int zIndex;

	public int getZIndex() {
		return zIndex;
	}

	/** Takes this overlay off its map. */
	public void remove() {
		if (map != null) {
			map.removeOverlay(this);
		}
	}

	public boolean isRemoved() {
		return map == null;
	}
}
