/*
 * Stand-in for the Baidu map SDK's WalkingRouteResult (an outside SDK that no registry serves): the
 * answer of a walking route search: an error code and, without error, the routes found.
 */
package com.baidu.mapapi.search.route;

import java.util.ArrayList;
import java.util.List;

import com.baidu.mapapi.search.core.SearchResult;

public final class WalkingRouteResult extends SearchResult {

	final List<WalkingRouteLine> routeLines = new ArrayList<WalkingRouteLine>();

	WalkingRouteResult() {
	}

	public List<WalkingRouteLine> getRouteLines() {
		return routeLines;
	}
}
