/*
 * Stand-in for the Baidu map SDK's SearchResult (an outside SDK that no registry serves): the error
 * code every search result carries, NO_ERROR when it holds an answer.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

	public enum ERRORNO {
		NO_ERROR,
		/** No route: a node has no usable location, or a transit search has no city. */
		RESULT_NOT_FOUND,
		/** Start and end are too close to plan a route between them. */
		ST_EN_TOO_NEAR
	}

	public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
