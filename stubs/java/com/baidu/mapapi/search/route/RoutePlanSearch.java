/*
 * Stand-in for the Baidu map SDK's RoutePlanSearch (an outside SDK whose routing service is not
 * rebuilt): answers each search plainly, on the main thread through the listener. A search between
 * two usable points gets one route, the straight line from start to end, with its great-circle
 * length and a duration at the mode's typical speed. A node without a usable location (absent, or
 * 0,0 as before a first fix), a transit search without a city, or start and end closer than
 * TOO_NEAR metres gets an error code and no route.
 */
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {

	private static final double EARTH_RADIUS = 6371000; // metres
	private static final double TOO_NEAR = 30; // metres
	private static final double WALKING_SPEED = 1.2; // metres per second
	private static final double DRIVING_SPEED = 8.3; // about 30 km/h in town
	private static final double TRANSIT_SPEED = 4.5; // with stops and waits

	private OnGetRoutePlanResultListener listener;
	private boolean destroyed;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final DrivingRouteResult result = new DrivingRouteResult();
		result.error = check(option.from, option.to);
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			result.routeLines.add(new DrivingRouteLine(node(option.from), node(option.to),
					straight(option.from, option.to, DRIVING_SPEED)));
		}
		deliver(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result);
			}
		});
		return true;
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final TransitRouteResult result = new TransitRouteResult();
		result.error = check(option.from, option.to);
		if (option.city == null || option.city.trim().length() == 0) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			result.routeLines.add(new TransitRouteLine(node(option.from), node(option.to),
					straight(option.from, option.to, TRANSIT_SPEED)));
		}
		deliver(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result);
			}
		});
		return true;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final WalkingRouteResult result = new WalkingRouteResult();
		result.error = check(option.from, option.to);
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			result.routeLines.add(new WalkingRouteLine(node(option.from), node(option.to),
					straight(option.from, option.to, WALKING_SPEED)));
		}
		deliver(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(result);
			}
		});
		return true;
	}

	/** Later searches are refused and answers not yet delivered are dropped. */
	public void destroy() {
		destroyed = true;
		listener = null;
	}

	private void deliver(final Runnable answer) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					answer.run();
				}
			}
		});
	}

	private static SearchResult.ERRORNO check(PlanNode from, PlanNode to) {
		if (!usable(from) || !usable(to)) {
			return SearchResult.ERRORNO.RESULT_NOT_FOUND;
		}
		if (distance(from.getLocation(), to.getLocation()) < TOO_NEAR) {
			return SearchResult.ERRORNO.ST_EN_TOO_NEAR;
		}
		return SearchResult.ERRORNO.NO_ERROR;
	}

	private static boolean usable(PlanNode node) {
		if (node == null || node.getLocation() == null) {
			return false;
		}
		LatLng p = node.getLocation();
		if (Double.isNaN(p.latitude) || Double.isNaN(p.longitude)) {
			return false;
		}
		if (Math.abs(p.latitude) > 90 || Math.abs(p.longitude) > 180) {
			return false;
		}
		return p.latitude != 0 || p.longitude != 0;
	}

	private static RouteNode node(PlanNode node) {
		return new RouteNode(node.getLocation());
	}

	private static List<RouteStep> straight(PlanNode from, PlanNode to, double speed) {
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(from.getLocation());
		points.add(to.getLocation());
		double metres = distance(from.getLocation(), to.getLocation());
		List<RouteStep> steps = new ArrayList<RouteStep>();
		steps.add(new RouteStep(points, (int) Math.round(metres), (int) Math.round(metres / speed)));
		return steps;
	}

	/** Great-circle distance in metres (haversine). */
	static double distance(LatLng a, LatLng b) {
		double lat1 = Math.toRadians(a.latitude);
		double lat2 = Math.toRadians(b.latitude);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
