/*
 * Stand-in for the Baidu map SDK's MyLocationConfiguration (an outside SDK that no registry
 * serves): how the location layer shows the device: the mode, whether the direction is shown, and
 * the marker icon.
 */
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

	/** NORMAL leaves the map where it is; FOLLOWING and COMPASS centre it on each new location. */
	public enum LocationMode {
		NORMAL, FOLLOWING, COMPASS
	}

	public final LocationMode locationMode;
	public final boolean enableDirection;
	public final BitmapDescriptor customMarker;

	public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
		this.locationMode = mode == null ? LocationMode.NORMAL : mode;
		this.enableDirection = enableDirection;
		this.customMarker = customMarker;
	}
}
