/*
 * Reads the active network from a ConnectivityManager. isConnected gives a yes or no answer, and
 * netStatus maps the same info to a three-state PushNetStatus.
 */
package com.lanrelor.push.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lanrelor.push.service.PushNetStatus;

/**
 * 网络监测
 * 
 */
public final class NetWorkUtils {

	private static final String TAG = "NetWorkUtils";

	private NetWorkUtils() {
	}

	public static boolean isConnected(ConnectivityManager connectivityManager) {

		boolean connected = false;

		// A null manager logs an error and reports false, and no active network also yields false.
		if (connectivityManager == null) {
			L.e(TAG, "connectivityManager is null");
		} else if (connectivityManager.getActiveNetworkInfo() != null) {

			connected = connectivityManager.getActiveNetworkInfo().isConnected();

		}

		return connected;
	}

	public static PushNetStatus netStatus(ConnectivityManager connectivityManager) {

		// Unlike isConnected, this has no null check, so the caller must pass a non-null manager.
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		// CONNECT is tested first because isConnectedOrConnecting is also true for a connected
		// network.
		return (info != null) && info.isConnected() ? PushNetStatus.CONNECT
				: (info != null) && info.isConnectedOrConnecting() ? PushNetStatus.CONNECTING
						: PushNetStatus.NOT_CONNECT;

	}

}
