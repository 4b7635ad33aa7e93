/*
 * Stand-in for the Baidu map SDK's Polyline (an outside SDK that no registry serves): a line
 * through points, as the route overlays draw a route.
 */
package com.baidu.mapapi.map;

import java.util.Collections;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

public final class Polyline extends Overlay {

	private final List<LatLng> points;
	private final int color;

	Polyline(List<LatLng> points, int color, int zIndex) {
		this.points = Collections.unmodifiableList(points);
		this.color = color;
		this.zIndex = zIndex;
	}

	public List<LatLng> getPoints() {
		return points;
	}

	public int getColor() {
		return color;
	}
}
