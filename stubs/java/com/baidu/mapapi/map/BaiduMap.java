/*
 * Stand-in for the Baidu map SDK's BaiduMap (an outside SDK that no registry serves): the state of
 * one MapView without a renderer. It keeps the map status (centre and zoom), the overlays added in
 * order, the location layer's settings and data, and the marker click listener.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private static final float DEFAULT_ZOOM = 12f;

	private final MapView view;
	final List<Overlay> overlays = new ArrayList<Overlay>();
	private MapStatus status = new MapStatus(null, DEFAULT_ZOOM);
	private boolean myLocationEnabled;
	private MyLocationConfiguration myLocationConfiguration;
	private MyLocationData myLocationData;
	private OnMarkerClickListener markerClickListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public MapStatus getMapStatus() {
		return status;
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update == null) {
			return;
		}
		status = update.apply(status, view.getWidth(), view.getHeight());
		view.invalidate();
	}

	/** There is no renderer to animate, so the update is applied at once. */
	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		overlay.map = this;
		overlays.add(overlay);
		view.invalidate();
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		if (overlays.remove(overlay)) {
			overlay.map = null;
			view.invalidate();
		}
	}

	/** Removes every overlay; the location layer stays. */
	public void clear() {
		for (Overlay overlay : overlays) {
			overlay.map = null;
		}
		overlays.clear();
		view.invalidate();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		view.invalidate();
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
	}

	/**
	 * Keeps the device location; with the layer on and a following or compass mode, the map is
	 * centred on it.
	 */
	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
		if (data != null && myLocationEnabled && myLocationConfiguration != null
				&& myLocationConfiguration.locationMode != MyLocationConfiguration.LocationMode.NORMAL) {
			status = new MapStatus(new com.baidu.mapapi.model.LatLng(data.latitude, data.longitude), status.zoom);
		}
		view.invalidate();
	}
}
