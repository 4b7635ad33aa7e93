/*
 * Stand-in for the Bonree APM agent's custom events (an outside SDK that no registry serves).
 * It records nothing.
 */
package com.bonree.agent.android.harvest;

public final class Statistics {

	private Statistics() {
	}

	public static void onEvent(String eventId, String eventName) {
	}
}
