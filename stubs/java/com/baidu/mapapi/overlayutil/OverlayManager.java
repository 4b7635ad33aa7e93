/*
 * Stand-in for OverlayManager of the Baidu map SDK's demo package overlayutil (an outside SDK that
 * no registry serves): a group of overlays that a subclass describes, added to and removed from a
 * BaiduMap together, with a zoom that fits them all. As the map's marker click listener it takes
 * the clicks on its own markers.
 */
package com.baidu.mapapi.overlayutil;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

	protected final BaiduMap mBaiduMap;
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public OverlayManager(BaiduMap baiduMap) {
		mBaiduMap = baiduMap;
	}

	/** The overlays this group shows. */
	public abstract List<OverlayOptions> getOverlayOptions();

	/** Adds the group to the map, replacing what it added before. */
	public final void addToMap() {
		removeFromMap();
		List<OverlayOptions> options = getOverlayOptions();
		if (options == null) {
			return;
		}
		for (OverlayOptions option : options) {
			overlays.add(mBaiduMap.addOverlay(option));
		}
	}

	public final void removeFromMap() {
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		overlays.clear();
	}

	/** Centres and zooms the map so that every marker and line point of the group shows. */
	public void zoomToSpan() {
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (Overlay overlay : overlays) {
			if (overlay instanceof Marker) {
				builder.include(((Marker) overlay).getPosition());
			} else if (overlay instanceof Polyline) {
				for (LatLng point : ((Polyline) overlay).getPoints()) {
					builder.include(point);
				}
			}
		}
		LatLngBounds bounds = builder.build();
		if (bounds != null) {
			mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds));
		}
	}

	/** True (handled) for the group's own markers. */
	@Override
	public boolean onMarkerClick(Marker marker) {
		return overlays.contains(marker);
	}

	/** A route as the route overlays show it: its line, then its start and end markers. */
	static List<OverlayOptions> routeOptions(RouteLine<?> route, BitmapDescriptor start, BitmapDescriptor end) {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		if (route == null) {
			return options;
		}
		List<LatLng> points = new ArrayList<LatLng>();
		for (RouteStep step : route.getAllStep()) {
			for (LatLng point : step.getWayPoints()) {
				if (points.isEmpty() || !points.get(points.size() - 1).equals(point)) {
					points.add(point);
				}
			}
		}
		if (points.size() >= 2) {
			options.add(new PolylineOptions().points(points).zIndex(0));
		}
		if (route.getStarting() != null && route.getStarting().getLocation() != null) {
			options.add(new MarkerOptions().position(route.getStarting().getLocation()).icon(start).zIndex(10));
		}
		if (route.getTerminal() != null && route.getTerminal().getLocation() != null) {
			options.add(new MarkerOptions().position(route.getTerminal().getLocation()).icon(end).zIndex(10));
		}
		return options;
	}
}
