/*
 * Stand-in for TransitRouteOverlay of the Baidu map SDK's demo package overlayutil (an outside SDK
 * that no registry serves): shows a public transport route as its line with start and end markers, whose icons
 * subclasses may give by overriding getStartMarker and getTerminalMarker.
 */
package com.baidu.mapapi.overlayutil;

import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.TransitRouteLine;

public class TransitRouteOverlay extends OverlayManager {

	private TransitRouteLine route;

	public TransitRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(TransitRouteLine route) {
		this.route = route;
	}

	/** The start marker's icon; null leaves the marker without one. */
	public BitmapDescriptor getStartMarker() {
		return null;
	}

	/** The end marker's icon; null leaves the marker without one. */
	public BitmapDescriptor getTerminalMarker() {
		return null;
	}

	@Override
	public List<OverlayOptions> getOverlayOptions() {
		return routeOptions(route, getStartMarker(), getTerminalMarker());
	}
}
