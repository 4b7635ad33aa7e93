/*
 * Stand-in for the Baidu map SDK's MapStatus (an outside SDK that no registry serves): where the
 * map is centred and at which zoom level. The target is null until something centres the map.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {

	public final LatLng target;
	public final float zoom;

	MapStatus(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	@Override
	public String toString() {
		return "target: " + target + ", zoom: " + zoom;
	}
}
