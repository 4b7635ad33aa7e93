/*
 * Stand-in for the Baidu map SDK's DrivingRoutePlanOption (an outside SDK that no registry serves):
 * the start and end of a driving route search.
 */
package com.baidu.mapapi.search.route;

public final class DrivingRoutePlanOption {

	PlanNode from;
	PlanNode to;

	public DrivingRoutePlanOption from(PlanNode from) {
		this.from = from;
		return this;
	}

	public DrivingRoutePlanOption to(PlanNode to) {
		this.to = to;
		return this;
	}
}
