/*
 * Receives push broadcasts and parses the push_message extra as JSON into a PushReceiverMessage.
 * If the screen tracked by AppContext matches the message's type and id, it refreshes that screen.
 * It then passes the message to NotificationHelper.
 */
package com.melvirex.message.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanrelor.push.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.patient.AppContext;

/**
 * Acts only on the "com.lanrelor.push.action.MESSAGE_RECVIER" action and just logs any other action.
 */
public class PushMessageReceiver extends BroadcastReceiver {
	private static final String TAG = "PushMessageReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		NotificationManager nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		if ("com.lanrelor.push.action.MESSAGE_RECVIER".equals(action)) {
			String message = intent
					.getStringExtra("push_message");
			// A missing extra ends handling before any parsing.
			if (message == null) {
				L.d(TAG, "receiver message is null");
				return;
			} else {
				L.fi(TAG, "receiver message : %s", message);
			}
			try {
				JSONObject jsonMessage = new JSONObject(message);
				PushReceiverMessage msg = new PushReceiverMessage(jsonMessage);
				// The screen showing this conversation reloads it.
				AppContext.ActivityMessageLife life = AppContext.getMessageLife();
				if (life != null && life.getMessageType() == msg.type && life.getMessageId() == msg.target_id) {
					life.load();
				}
				NotificationHelper.showMessageNotification(context, nm, msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			L.i(TAG, "msg: " + message.toString());
		} else {
			L.d(TAG, "push message action: " + action);
		}
	}

}
