/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate (an outside SDK that no registry serves): a
 * change of the map status (new centre, new zoom, or both from a box to fit), applied by BaiduMap.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {

	static final float MIN_ZOOM = 3f;
	static final float MAX_ZOOM = 21f;
	private static final double TILE = 256;

	private final LatLng target;
	private final Float zoom;
	private final LatLngBounds bounds;

	MapStatusUpdate(LatLng target, Float zoom, LatLngBounds bounds) {
		this.target = target;
		this.zoom = zoom;
		this.bounds = bounds;
	}

	/** The status after this update, on a map view of the given size in pixels. */
	MapStatus apply(MapStatus current, int width, int height) {
		LatLng newTarget = current.target;
		float newZoom = current.zoom;
		if (bounds != null) {
			newTarget = bounds.getCenter();
			newZoom = fitZoom(bounds, width, height, current.zoom);
		}
		if (target != null) {
			newTarget = target;
		}
		if (zoom != null) {
			newZoom = zoom;
		}
		return new MapStatus(newTarget, clamp(newZoom));
	}

	static float clamp(float zoom) {
		return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
	}

	/**
	 * The largest zoom at which the box fits the view, on a Mercator map of 256-pixel tiles; the
	 * current zoom when the view has no size yet or the box is a single point.
	 */
	private static float fitZoom(LatLngBounds b, int width, int height, float current) {
		if (width <= 0 || height <= 0) {
			return current;
		}
		double lngSpan = b.northeast.longitude - b.southwest.longitude;
		double ySpan = mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude);
		double zoom = Double.MAX_VALUE;
		if (lngSpan > 0) {
			zoom = Math.min(zoom, log2(width * 360.0 / (TILE * lngSpan)));
		}
		if (ySpan > 0) {
			zoom = Math.min(zoom, log2(height * 2 * Math.PI / (TILE * ySpan)));
		}
		if (zoom == Double.MAX_VALUE) {
			return current;
		}
		return (float) Math.floor(zoom * 2) / 2f; // half steps, leaving a margin around the box
	}

	private static double mercatorY(double latitude) {
		double lat = Math.toRadians(Math.max(-85, Math.min(85, latitude)));
		return Math.log(Math.tan(Math.PI / 4 + lat / 2));
	}

	private static double log2(double v) {
		return Math.log(v) / Math.log(2);
	}
}
