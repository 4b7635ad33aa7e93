/*
 * Static wrapper over the Umeng MobclickAgent. Paired start and end calls report page starts and
 * ends, named by runtime class, for activities and both fragment types. onEvent forwards named
 * events, and getDeviceInfo builds a JSON device identity. Two static flags, set through debug and
 * save, switch on logcat output and keeping a copy of each event in a private preferences file.
 * Start and end must be called with objects of the same class so the page names match.
 */
package com.pelvofen.analytics;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.JSONObjectInstrumentation;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

@Instrumented
public final class Analytics {

	private static boolean DEBUG = false;
	private static boolean SAVE_EVENT = false;
	private static final String TAG = "Analytics";
	private static final String TAG_EVENT = TAG + "_event";
	private static final String EVENT_FILE = "event_file";

	public static void debug(boolean debug) {
		DEBUG = debug;
	}

	public static void save(boolean save) {
		SAVE_EVENT = save;
	}

	public static void update(Context context) {
		MobclickAgent.updateOnlineConfig(context);
	}

	public static void onStartSession(Context context) {
		if (DEBUG) {
			Log.d(TAG, context.getClass().getName());
		}
		// For a FragmentActivity, automatic activity duration tracking is turned off, so page
		// timing comes from the explicit onPageStart/onPageEnd pairs, including those from its
		// fragments.
		if (context instanceof FragmentActivity) {
			MobclickAgent.openActivityDurationTrack(false);
		}

		// Failures are printed and swallowed so that an analytics error never escapes into the
		// caller's lifecycle method.
		try {
			MobclickAgent.onPageStart(context.getClass().getName());
			MobclickAgent.onResume(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onEndSession(Context context) {
		try {
			MobclickAgent.onPageEnd(context.getClass().getName());
			MobclickAgent.onPause(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fragment overloads report only page start and end, with no onResume/onPause; the session
	 * itself is left to the host activity's calls.
	 */
	public static void onStartSession(Fragment fragment) {
		if (DEBUG) {
			Log.d(TAG, fragment.getClass().getName());
		}
		try {
			MobclickAgent.onPageStart(fragment.getClass().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onEndSession(Fragment fragment) {
		try {
			MobclickAgent.onPageEnd(fragment.getClass().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onStartSession(android.support.v4.app.Fragment fragment) {
		if (DEBUG) {
			Log.d(TAG, fragment.getClass().getName());
		}
		try {
			MobclickAgent.onPageStart(fragment.getClass().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onEndSession(android.support.v4.app.Fragment fragment) {
		try {
			MobclickAgent.onPageEnd(fragment.getClass().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The event name is the object's simple class name. A null object throws inside the try and is
	 * only printed.
	 */
	public static void onEvent(Context context, Object object) {
		try {
			onEvent(context, object.getClass().getSimpleName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void onEvent(Context context, String event) {
		if (DEBUG) {
			Log.d(TAG_EVENT, event);
		}
		// Repeated events overwrite the same key, e.g. event "share" is stored under key "share"
		// as "share;share;;0". commit writes synchronously on the calling thread.
		if (SAVE_EVENT) {
			SharedPreferences sp = context.getSharedPreferences(EVENT_FILE,
					Context.MODE_PRIVATE);
			sp.edit().putString(event, event + ";" + event + ";;0").commit();
		}
		// This path has no try/catch, so an exception from the agent or from a null context
		// reaches the caller.
		MobclickAgent.onEvent(context, event);
	}

	/**
	 * Returns JSON holding "mac" and "device_id", or null if any step throws, such as a
	 * SecurityException from getDeviceId without phone-state permission or a null service.
	 */
	public static String getDeviceInfo(Context context) {
		String ret = null;
		try {
			JSONObject json = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);

			String device_id = tm.getDeviceId();// 设备Id

			WifiManager wifi = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();

			json.put("mac", mac);

			// The device id falls back in order: telephony id, then the Wi-Fi MAC, then
			// ANDROID_ID.
			if (TextUtils.isEmpty(device_id)) {
				device_id = mac;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = android.provider.Settings.Secure.getString(
						context.getContentResolver(),
						android.provider.Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);

			ret = JSONObjectInstrumentation.toString(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
