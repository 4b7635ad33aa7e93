/*
 * Stand-in for the Baidu map SDK's Marker (an outside SDK that no registry serves): an icon at a
 * point, with a title.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

	private final LatLng position;
	private final BitmapDescriptor icon;
	private final String title;
	private final boolean draggable;

	Marker(LatLng position, BitmapDescriptor icon, String title, int zIndex, boolean draggable) {
		this.position = position;
		this.icon = icon;
		this.title = title;
		this.zIndex = zIndex;
		this.draggable = draggable;
	}

	public LatLng getPosition() {
		return position;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	public boolean isDraggable() {
		return draggable;
	}
}
