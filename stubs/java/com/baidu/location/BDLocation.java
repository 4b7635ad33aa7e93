/*
 * Stand-in for the Baidu location SDK's BDLocation (an outside SDK that no registry serves): one
 * location fix, in degrees, with its accuracy radius in metres.
 */
package com.baidu.location;

public final class BDLocation {

	private final double latitude;
	private final double longitude;
	private final float radius;
	private final String coorType;

	BDLocation(double latitude, double longitude, float radius, String coorType) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.radius = radius;
		this.coorType = coorType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return radius;
	}

	public String getCoorType() {
		return coorType;
	}

	@Override
	public String toString() {
		return latitude + "," + longitude + " (" + radius + " m, " + coorType + ")";
	}
}
