/*
 * Stand-in for the Bonree APM agent's activity tracing (an outside SDK that no registry serves).
 * The app calls these around its lifecycle methods; this stand-in records nothing.
 */
package com.bonree.agent.android.harvest;

public final class ActivityInfo {

	private ActivityInfo() {
	}

	public static void startTraceActivity(String name) {
	}

	public static void endTraceActivity(String name) {
	}

	public static void resumeActivity(String name, String page) {
	}

	public static void endResumeTrace(String name) {
	}

	public static void pauseActivity(String name) {
	}

	public static void stopActivity() {
	}

	public static void finishActivity(String name) {
	}

	public static void onStartTrace(String name) {
	}

	public static void endStartTrace(String name) {
	}

	public static void onReStartTrace() {
	}
}
