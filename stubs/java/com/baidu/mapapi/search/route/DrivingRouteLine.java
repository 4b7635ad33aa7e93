/*
 * Stand-in for the Baidu map SDK's DrivingRouteLine (an outside SDK that no registry serves): a
 * driving route found by RoutePlanSearch.
 */
package com.baidu.mapapi.search.route;

import java.util.List;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public final class DrivingRouteLine extends RouteLine<RouteStep> {

	DrivingRouteLine(RouteNode starting, RouteNode terminal, List<RouteStep> steps) {
		super(starting, terminal, steps);
	}
}
