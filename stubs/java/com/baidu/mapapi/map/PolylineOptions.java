/*
 * Stand-in for the Baidu map SDK's PolylineOptions (an outside SDK that no registry serves): the
 * points (at least two) and colour of a line to add.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

public final class PolylineOptions extends OverlayOptions {

	private List<LatLng> points;
	private int color = 0xAA0000FF;
	private int zIndex;

	public PolylineOptions points(List<LatLng> points) {
		this.points = points;
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions zIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	@Override
	Overlay newOverlay() {
		if (points == null || points.size() < 2) {
			throw new IllegalStateException("a line needs at least two points");
		}
		return new Polyline(new ArrayList<LatLng>(points), color, zIndex);
	}
}
