/*
 * Turns a PushReceiverMessage into a status bar notification. showMessageNotification picks the
 * title, text and target activity from msgType and builds a key string only for type "03".
 * getNofiticationID turns that key into a notification id, and showMessageNotificationLocal adds
 * lights, sound, vibration and auto-cancel. For a type "03" message whose conversation is already
 * open, it posts a PushMessageEvent on the bus instead. For any unknown type it returns without
 * showing anything.
 */
package com.melvirex.message.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.event.PushMessageEvent;
import com.lanrelor.changhai.hospital.report.ReportMainActivity;
import com.lanrelor.changhai.hospital.user.UserAskOnlineTalkingActivity;

import java.util.zip.Adler32;

import zj.health.patient.AppConfig;
import zj.health.patient.BusProvider;
import zj.health.patient.MessageConfig;

public class NotificationHelper {
	@SuppressLint("InlinedApi")
	public static void showMessageNotification(Context context,
			NotificationManager nm, PushReceiverMessage message) {
		PendingIntent contentIntent = null;
		Intent select = new Intent();
		int id = 0;
		StringBuffer sb = new StringBuffer();
		String title = null;
		String content_text = null;

		// For type "03", a temp4 of "4" or "7" opens UserAskOnlineTalkingActivity with status "01"
		// or "1". Any other temp4 shows nothing.
		if ("03".equals(message.msgType)) {
			if (MessageConfig.isOnlineDialog(context, message.target_id)) {
				BusProvider.getInstance().post(
						new PushMessageEvent(message.temp4));
				return;
			} else {
				// The key joins a prefix and target_id, so target 42 gives type_online42. Each
				// conversation gets its own id, and a newer message replaces that conversation's
				// notification.
				sb.append("type_online");
				sb.append(message.target_id);
				title = context.getString(R.string.push_new_message);
				content_text = message.content;
				if ("4".equals(message.temp4)) {
					select.setClass(context,
							UserAskOnlineTalkingActivity.class);
					select.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					select.putExtra("question_id", message.target_id);
					select.putExtra("status", "01");
				} else if ("7".equals(message.temp4)) {
					select.setClass(context,
							UserAskOnlineTalkingActivity.class);
					select.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					select.putExtra("question_id", message.target_id);
					select.putExtra("status", "1");
				} else {
					return;
				}
			}
		} else if ("00".equals(message.msgType)) {
			// Types "00", "21" and "22" leave the key empty, so their id is 0 and they share one
			// notification slot. "21" and "22" differ only in the type extra, 1 or 2.
			content_text = message.content;
			title = context.getString(R.string.push_new_message);
		} else if ("21".equals(message.msgType)) {
			content_text = message.content;
			title = context.getString(R.string.push_report_message);
			select.setClass(context, ReportMainActivity.class);
			select.putExtra("id", message.target_id);
			select.putExtra("type", 1);
		} else if ("22".equals(message.msgType)) {
			content_text = message.content;
			title = context.getString(R.string.push_report_message);
			select.setClass(context, ReportMainActivity.class);
			select.putExtra("id", message.target_id);
			select.putExtra("type", 2);
		} else {
			return;
		}

		if (AppConfig.DEBUG) {
			Log.i("NotificationHelper", sb.toString() + " : "
					+ message.target_id + "id: "
					+ select.getIntExtra("id", 0));
		}

		select.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		Notification mNotification = new Notification(R.drawable.ic_launcher,
				message.content, System.currentTimeMillis());

		id = getNofiticationID(sb.toString());

		// The request code is the notification id. FLAG_UPDATE_CURRENT rewrites the extras of an
		// existing pending intent with the same code, so a shared id carries only the latest
		// target.
		contentIntent = PendingIntent.getActivity(context, id, select,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// ,设置显示的内容
		mNotification.setLatestEventInfo(context, title, content_text,
				contentIntent);

		contentIntent.getIntentSender();

		showMessageNotificationLocal(context, nm, mNotification, id);
	}

	private static void showMessageNotificationLocal(Context context,
			NotificationManager nm, Notification mNotification, int id) {

		// The green LED blinks 300 ms on and 1000 ms off, and auto-cancel removes the notification
		// once it is tapped.
		mNotification.ledARGB = Color.GREEN;
		mNotification.ledOnMS = 300;
		mNotification.ledOffMS = 1000;
		mNotification.flags |= Notification.FLAG_SHOW_LIGHTS;

		mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

		// Both switches are fixed to true, so the notification uses default vibration and sound.
		boolean vibration = true;
		boolean audio = true;
		if (vibration && audio) {
			mNotification.defaults = Notification.DEFAULT_VIBRATE
					| Notification.DEFAULT_SOUND;
		} else if (audio) {
			mNotification.defaults = Notification.DEFAULT_SOUND;
		} else if (vibration) {
			mNotification.defaults = Notification.DEFAULT_VIBRATE;
		}

		// Posting with an id that is already showing replaces that notification.
		nm.notify(id, mNotification);
	}

	/**
	 * 指定唯一的Notification（其他标识（包括0）均会显示多重Notification）
	 */
	public static int getNofiticationID(String ni) {
		int id = 0;

		// An empty or null key gives 0.
		if (TextUtils.isEmpty(ni)) {
			return id;
		} else {
			Adler32 ADLER = new java.util.zip.Adler32();
			ADLER.update(ni.getBytes());

			// Adler32 yields an unsigned 32-bit value in a long, and the int cast wraps values
			// above 2147483647 to negatives. For example, 2147483649 becomes -2147483647, which
			// abs turns into 2147483647.
			id = (int) ADLER.getValue();
			if (id < 0) {
				id = Math.abs(id);
			}
			// 再次安全检测..
			if (id < 0) {
				id = Math.abs(id);
			}
		}
		return id;
	}
}
