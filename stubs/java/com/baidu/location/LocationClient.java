/*
 * Stand-in for the Baidu location SDK's LocationClient (an outside SDK; a positioning device is
 * not rebuilt): the device's position comes from a setting, the raw resource location_config of
 * the app (java.util.Properties: latitude, longitude in degrees of the option's coordinate type,
 * and optionally radius in metres). After start() and on each requestLocation() while started,
 * the fix is handed to the registered listeners on the main thread; with a scan span of 1000 ms or
 * more it is repeated at that interval until stop(). Without the setting there is no fix, and the
 * listeners hear nothing.
 */
package com.baidu.location;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class LocationClient {

	private static final String TAG = "LocationClient";
	private static final String SETTING = "location_config";
	private static final float DEFAULT_RADIUS = 30f;

	private final Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private String accessKey;
	private boolean started;
	private boolean settingRead;
	private double[] setting; // latitude, longitude, radius; null when there is none

	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			if (!started) {
				return;
			}
			report();
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	private final Runnable request = new Runnable() {
		@Override
		public void run() {
			if (started) {
				report();
			}
		}
	};

	public LocationClient(Context context) {
		this.context = context;
	}

	public void setAK(String accessKey) {
		this.accessKey = accessKey;
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option != null ? option : new LocationClientOption();
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/** Starts reporting; a client already started goes on as it is. */
	public void start() {
		if (started) {
			return;
		}
		started = true;
		handler.post(scan);
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(scan);
		handler.removeCallbacks(request);
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for a fix now: 0 when one is on its way, 1 when the client is not started. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		handler.post(request);
		return 0;
	}

	private void report() {
		double[] s = readSetting();
		if (s == null) {
			return;
		}
		BDLocation location = new BDLocation(s[0], s[1], (float) s[2], option.coorType);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}

	private double[] readSetting() {
		if (settingRead) {
			return setting;
		}
		settingRead = true;
		Resources res = context.getResources();
		int id = res.getIdentifier(SETTING, "raw", context.getPackageName());
		if (id == 0) {
			Log.w(TAG, "no raw/" + SETTING + ": no location fix");
			return null;
		}
		Properties p = new Properties();
		try {
			InputStream in = res.openRawResource(id);
			try {
				p.load(in);
			} finally {
				in.close();
			}
			double latitude = Double.parseDouble(p.getProperty("latitude", "").trim());
			double longitude = Double.parseDouble(p.getProperty("longitude", "").trim());
			String r = p.getProperty("radius");
			double radius = r != null ? Double.parseDouble(r.trim()) : DEFAULT_RADIUS;
			setting = new double[] { latitude, longitude, radius };
		} catch (IOException | NumberFormatException e) {
			Log.w(TAG, "raw/" + SETTING + " unreadable: " + e);
		}
		return setting;
	}
}
