/*
 * Stand-in for the Bonree APM agent's JSONObject wrapper (an outside SDK that no registry
 * serves): it does the wrapped call.
 */
package com.bonree.agent.android.instrumentation;

import org.json.JSONObject;

public final class JSONObjectInstrumentation {

	private JSONObjectInstrumentation() {
	}

	public static String toString(JSONObject object) {
		return object.toString();
	}
}
