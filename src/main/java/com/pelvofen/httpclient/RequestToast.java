package com.pelvofen.httpclient;

import android.app.Activity;

/**
 * Replaces the default failure message of one request. messages holds at least one text.
 */
public interface RequestToast {

	void show(Activity activity, int errorCode, String... messages);
}
