/*
 * Stand-in for the Bonree APM agent's JSONArray wrapper (an outside SDK that no registry serves):
 * it does the wrapped call.
 */
package com.bonree.agent.android.instrumentation;

import org.json.JSONArray;

public final class JSONArrayInstrumentation {

	private JSONArrayInstrumentation() {
	}

	public static String toString(JSONArray array) {
		return array.toString();
	}
}
