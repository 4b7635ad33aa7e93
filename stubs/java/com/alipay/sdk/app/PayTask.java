/*
 * Stand-in for the Alipay SDK's PayTask (a billing service, not rebuilt): pay() takes no money and
 * answers that the order was not paid, as when the payer backs out: status 6001, in the SDK's
 * result form "resultStatus=...;memo=...;result=..." (the order's own text is not echoed, so the
 * result part is empty). It never answers paid (9000) or pending (8000).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {

	private static final String TAG = "PayTask";
	private static final String NOT_PAID = "6001";
	private static final String MEMO = "用户中途取消，未支付";

	private final Activity activity;

	public PayTask(Activity activity) {
		this.activity = activity;
	}

	/** Blocks like the real call (run it off the main thread) and returns the unpaid result. */
	public String pay(String orderInfo, boolean showLoading) {
		Log.i(TAG, "pay from " + (activity == null ? null : activity.getClass().getSimpleName())
				+ ": no Alipay service, not paid (" + (orderInfo == null ? 0 : orderInfo.length()) + " chars of order)");
		return "resultStatus=" + NOT_PAID + ";memo=" + MEMO + ";result=";
	}
}
