/*
 * Hands two broadcasts to PushInit: the PUSH_KEEP action, which the service's alarm sends,
 * triggers a keep-alive, and connectivity changes are passed on so the connection can react.
 */
package com.lanrelor.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanrelor.push.PushInit;
import com.lanrelor.push.utils.L;

public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        L.i(TAG, "receive a action: " + action);
        if ("com.lanrelor.push.action.PUSH_KEEP".equals(action)) {
            PushInit.keepPush(context);
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            PushInit.connectivityChange(context);
        }
    }
}
