/*
 * Stand-in for the Baidu map SDK's OnGetRoutePlanResultListener (an outside SDK that no registry
 * serves): receives RoutePlanSearch's answers on the main thread.
 */
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {

	void onGetWalkingRouteResult(WalkingRouteResult result);

	void onGetTransitRouteResult(TransitRouteResult result);

	void onGetDrivingRouteResult(DrivingRouteResult result);
}
