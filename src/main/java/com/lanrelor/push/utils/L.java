/*
 * Wraps android.util.Log so that every call is dropped unless PushConstants.DEBUG is set. The
 * one-argument overloads use the fixed tag "Log", and the f-prefixed variants run String.format
 * first. All paths end in print, which picks the Log method for the level and skips empty
 * messages.
 */
package com.lanrelor.push.utils;

import android.text.TextUtils;
import android.util.Log;

import com.lanrelor.push.PushConstants;

/**
 * Log 工具类
 * 
 */
public final class L {

	private static final boolean DEBUG = PushConstants.DEBUG;
	private static final String TAG = "Log";

	private L() {
	}

	public static void v(String tag, String msg) {
		if (DEBUG) {
			print(tag, msg, Log.VERBOSE);
		}
	}

	public static void fv(String tag, String msg, Object... objects) {
		if (DEBUG) {
			// String.format runs only when DEBUG is on, so a format string that doesn't match its
			// arguments throws only in debug builds.
			print(tag, String.format(msg, objects), Log.VERBOSE);
		}
	}

	public static void d(String tag, String msg) {

		if (DEBUG) {
			print(tag, msg, Log.DEBUG);
		}

	}

	public static void fd(String tag, String msg, Object... objects) {
		if (DEBUG) {
			print(tag, String.format(msg, objects), Log.DEBUG);
		}
	}

	public static void i(String tag, String msg) {
		if (DEBUG) {
			print(tag, msg, Log.INFO);
		}
	}

	public static void fi(String tag, String msg, Object... objects) {
		if (DEBUG) {
			print(tag, String.format(msg, objects), Log.INFO);
		}
	}

	public static void w(String tag, String msg) {
		if (DEBUG)
			print(tag, msg, Log.WARN);
	}

	public static void e(String tag, String msg) {
		if (DEBUG)
			print(tag, msg, Log.ERROR);
	}

	public static void v(String msg) {
		v(TAG, msg);
	}

	public static void d(String msg) {
		d(TAG, msg);
	}

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void w(String msg) {
		w(TAG, msg);
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	/**
	 * Unlike the logging methods, this ignores DEBUG and just builds text, e.g. appendTag("Net",
	 * "up") returns "[Net] : up".
	 */
	public static String appendTag(String tag, String message) {

		return "[" + tag + "] : " + message;

	}

	private static void print(String tag, String msg, int type) {
		// A null or empty message is silently dropped, and a level other than the five handled
		// falls to default and logs nothing.
		if (!TextUtils.isEmpty(msg)) {
			switch (type) {
			case Log.VERBOSE:
				Log.v(tag, msg);
				break;
			case Log.DEBUG:
				Log.d(tag, msg);
				break;
			case Log.INFO:
				Log.i(tag, msg);
				break;
			case Log.WARN:
				Log.w(tag, msg);
				break;
			case Log.ERROR:
				Log.e(tag, msg);
				break;
			default:
				break;
			}
		}
	}
}
