/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor (an outside SDK that no registry serves): the
 * icon of a marker, named by a drawable resource. Nothing draws it (no map renderer), so no bitmap
 * is held; recycle() only marks it released.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

	private final int resourceId;
	private boolean recycled;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}

	public boolean isRecycled() {
		return recycled;
	}

	public void recycle() {
		recycled = true;
	}
}
