/*
 * Stand-in for the Baidu map SDK's RouteStep (an outside SDK that no registry serves): one leg of a
 * route, with its way points, length in metres and duration in seconds.
 */
package com.baidu.mapapi.search.core;

import java.util.Collections;
import java.util.List;

import com.baidu.mapapi.model.LatLng;

public class RouteStep {

	private final List<LatLng> wayPoints;
	private final int distance;
	private final int duration;

	public RouteStep(List<LatLng> wayPoints, int distance, int duration) {
		this.wayPoints = Collections.unmodifiableList(wayPoints);
		this.distance = distance;
		this.duration = duration;
	}

	public List<LatLng> getWayPoints() {
		return wayPoints;
	}

	public int getDistance() {
		return distance;
	}

	public int getDuration() {
		return duration;
	}
}
