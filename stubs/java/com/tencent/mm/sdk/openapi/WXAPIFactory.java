/*
 * Stand-in for the WeChat SDK's WXAPIFactory (a billing service, not rebuilt): its IWXAPI has no
 * WeChat app to talk to, so it never pays: the app counts as not installed, registering fails and
 * no request is sent (sendReq answers false).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {

	private static final String TAG = "WXAPI";

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new Unlinked(appId);
	}

	private static final class Unlinked implements IWXAPI {
		private final String appId;

		Unlinked(String appId) {
			this.appId = appId;
		}

		@Override
		public boolean isWXAppInstalled() {
			return false;
		}

		@Override
		public boolean registerApp(String id) {
			Log.i(TAG, "registerApp(" + id + "): no WeChat app, not registered");
			return false;
		}

		@Override
		public boolean sendReq(PayReq req) {
			String prepay = req == null ? null : req.prepayId;
			Log.i(TAG, "sendReq for app " + appId + ", prepay " + prepay + ": no WeChat app, nothing sent, not paid");
			return false;
		}
	}
}
