/*
 * Stand-in for the Baidu map SDK's TransitRouteLine (an outside SDK that no registry serves): a
 * public transport route found by RoutePlanSearch.
 */
package com.baidu.mapapi.search.route;

import java.util.List;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;

public final class TransitRouteLine extends RouteLine<RouteStep> {

	TransitRouteLine(RouteNode starting, RouteNode terminal, List<RouteStep> steps) {
		super(starting, terminal, steps);
	}
}
