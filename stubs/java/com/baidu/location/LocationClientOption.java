/*
 * Stand-in for the Baidu location SDK's LocationClientOption (an outside SDK that no registry
 * serves): how a LocationClient reports. LocationClient uses the scan span (a fix every scanSpan
 * ms while started, when it is at least 1000; otherwise one fix per start or request) and the
 * coordinate type it labels fixes with; the other settings are kept.
 */
package com.baidu.location;

public final class LocationClientOption {

	boolean openGps;
	String addrType;
	String coorType = "gcj02";
	int scanSpan;
	int poiNumber;
	float poiDistance;
	boolean poiExtraInfo;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setPoiNumber(int poiNumber) {
		this.poiNumber = poiNumber;
	}

	public void setPoiDistance(float poiDistance) {
		this.poiDistance = poiDistance;
	}

	public void setPoiExtraInfo(boolean poiExtraInfo) {
		this.poiExtraInfo = poiExtraInfo;
	}
}
