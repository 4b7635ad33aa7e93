/*
 * Stand-in for the Baidu map SDK's DrivingRouteResult (an outside SDK that no registry serves): the
 * answer of a driving route search: an error code and, without error, the routes found.
 */
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.search.core.SearchResult;

public final class DrivingRouteResult extends SearchResult {

	final List<DrivingRouteLine> routeLines = new ArrayList<DrivingRouteLine>();

	DrivingRouteResult() {
	}

	public List<DrivingRouteLine> getRouteLines() {
		return routeLines;
	}
}
