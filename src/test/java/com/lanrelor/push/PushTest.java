/*
 * Robolectric tests of push handling. PushService connects to a local PushServer under the device
 * id kept in the "push_config" preferences, and each message it receives becomes a notification
 * whose intent opens a report or consultation screen. PushMessageReceiver reloads the open
 * conversation only when the message's type and target id match the registered
 * ActivityMessageLife. JSONParser splits a byte stream into whole JSON objects. Tests that start
 * servers stop them in finally, so a failed assertion does not leave a port open.
 */
package com.lanrelor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;

import com.lanrelor.changhai.hospital.report.ReportMainActivity;
import com.lanrelor.changhai.hospital.user.UserAskOnlineTalkingActivity;
import com.lanrelor.push.service.PushService;
import com.melvirex.message.receiver.NotificationHelper;
import com.melvirex.message.receiver.PushMessageReceiver;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.lanrelor.push.parse.JSONParser;

import stubserver.ApiServer;
import stubserver.PushServer;
import zj.health.patient.AppContext;
import zj.health.patient.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/** The app's start saved the push settings; the service registers and hands messages on. */
	@Test
	public void pushServiceRegistersAndBroadcastsMessages() throws Exception {
		// The push server listens on PushServer.configPort(), the port the service will connect
		// to.
		PushServer server = PushServer.start(PushServer.configPort());
		ApiServer api = null;
		try {
			Application app = RuntimeEnvironment.getApplication();
			// The server tells connections apart by this device id, so the test reads the same
			// stored id the service sends.
			String device = app.getSharedPreferences("push_config", 0).getString("push_real_driver_id", null);
			ServiceController<PushService> service = Robolectric.buildService(PushService.class).create().startCommand(0, 1);
			// Advances the main looper's clock three seconds, so work the service posts with a
			// delay runs before the test waits for the connection.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			TestUtil.waitFor(() -> server.isConnected(device));

			// Message type "21" with target 7 becomes a notification that opens
			// ReportMainActivity, with "id" 7 and "type" 1.
			server.send(device, "{\"target_id\":7,\"msg_type\":\"21\",\"alert\":\"您的检验报告已出\"}");
			NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			TestUtil.waitFor(() -> shadowOf(nm).size() == 1);
			Notification n = shadowOf(nm).getAllNotifications().get(0);
			Intent open = shadowOf(n.contentIntent).getSavedIntent();
			assertEquals(ReportMainActivity.class.getName(), open.getComponent().getClassName());
			assertEquals(7, open.getLongExtra("id", 0));
			assertEquals(1, open.getIntExtra("type", 0));

			// a doctor's reply to the user's consultation opens the conversation; "7" marks it closed
			api = TestUtil.startServer();
			AppContext.session = api.newSession("13800138000", "test");
			AppContext.isLogin = true;
			// Type "03" with tmp4 "4" opens the consultation, and the screen it opens lists three
			// messages from the server.
			server.send(device, "{\"target_id\":2,\"msg_type\":\"03\",\"tmp4\":\"4\",\"alert\":\"医生回复了您\"}");
			TestUtil.waitFor(() -> shadowOf(nm).size() == 2);
			ListView rows = talking(nm).findViewById(R.id.list_view);
			TestUtil.waitFor(() -> rows.getAdapter().getCount() == 3);
			assertEquals("体检心电图提示窦性心动过缓，要紧吗？", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.content)).getText().toString());
			// The closing message reuses the notification id for "type_online2", so this waits for
			// that same notification's text to change rather than for a third one.
			server.send(device, "{\"target_id\":2,\"msg_type\":\"03\",\"tmp4\":\"7\",\"alert\":\"咨询已结束\"}");
			TestUtil.waitFor(() -> "咨询已结束".equals(shadowOf(shadowOf(nm).getNotification(NotificationHelper.getNofiticationID("type_online2"))).getContentText()));
			UserAskOnlineTalkingActivity closed = talking(nm);
			assertEquals("1", closed.getIntent().getStringExtra("status"));
			ListView closedRows = closed.findViewById(R.id.list_view);
			TestUtil.waitFor(() -> closedRows.getAdapter().getCount() == 3);
			// The service is destroyed before the server stops, inside try, so its connection
			// closes first.
			service.destroy();
		} finally {
			server.stop();
			if (api != null) {
				api.stop();
			}
		}
	}

	/** A destroyed service's connection is closed and the client does not come back. */
	@Test
	public void destroyingTheServiceEndsItsConnection() throws Exception {
		PushServer server = PushServer.start(PushServer.configPort());
		try {
			String device = RuntimeEnvironment.getApplication().getSharedPreferences("push_config", 0).getString("push_real_driver_id", null);
			ServiceController<PushService> service = Robolectric.buildService(PushService.class).create().startCommand(0, 1);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			TestUtil.waitFor(() -> server.isConnected(device));
			service.destroy();
			TestUtil.waitFor(() -> !server.isConnected(device));
			// Waits a further second and checks again, so a client that reconnected after the
			// close would fail the test.
			Thread.sleep(1000);
			assertFalse(server.isConnected(device));
		} finally {
			server.stop();
		}
	}

	/** Taps the consultation's notification. */
	private static UserAskOnlineTalkingActivity talking(NotificationManager nm) {
		// Building the activity from the notification's saved intent plays the part of tapping it.
		Notification n = shadowOf(nm).getNotification(NotificationHelper.getNofiticationID("type_online2"));
		return Robolectric.buildActivity(UserAskOnlineTalkingActivity.class, shadowOf(n.contentIntent).getSavedIntent()).setup().get();
	}

	/** A message for the conversation on screen reloads it; a plain one only shows its text. */
	@Test
	public void aMessageForTheOpenConversationReloadsIt() {
		Application app = RuntimeEnvironment.getApplication();
		// A one-element array lets the anonymous class count calls to `load`, since captured
		// locals must be effectively final.
		int[] loads = new int[1];
		AppContext.setMessageLife(new AppContext.ActivityMessageLife() {
			public int getMessageType() {
				return 8;
			}

			public long getMessageId() {
				return 3;
			}

			public void load() {
				loads[0]++;
			}
		});
		try {
			// Both messages have type 8, matching the registered life; only target 3 matches its
			// id, so only the second message triggers a load, and it also posts a notification
			// with its alert text.
			receive(app, "{\"type\":8,\"target_id\":4,\"msg_type\":\"00\",\"alert\":\"另一位医生\"}");
			assertEquals(0, loads[0]);
			receive(app, "{\"type\":8,\"target_id\":3,\"msg_type\":\"00\",\"alert\":\"医生回复了您\"}");
			assertEquals(1, loads[0]);
			NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
			assertEquals("医生回复了您", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText());
		} finally {
			// The message life is static app state, so it is cleared even when an assertion fails.
			AppContext.clearMessageLife();
		}
	}

	private static void receive(Application app, String message) {
		// Calls onReceive directly with the action and "push_message" extra, with no broadcast
		// involved.
		new PushMessageReceiver().onReceive(app, new Intent("com.lanrelor.push.action.MESSAGE_RECVIER").putExtra("push_message", message));
	}

	/** Objects that come glued together or in pieces are split whole; keep-alive spaces are skipped. */
	@Test
	public void parserSplitsConcatenatedAndPartialObjects() {
		JSONParser parser = new JSONParser();
		// The first chunk holds a complete object, a space, an object whose string contains
		// braces, and the start of a third. Two objects come out, the braces inside the string are
		// not counted, and the unfinished third stays buffered, so hasMesage is false.
		parser.read(bytes("{\"status\":1} {\"a\":\"}{\"}{\"b\":"));
		assertEquals(2, parser.getMessage().length);
		assertFalse(parser.hasMesage());
		// The second chunk closes the buffered object, which comes back whole as one message.
		parser.read(bytes("{\"c\":2}}"));
		String[] rest = parser.getMessage();
		assertEquals(1, rest.length);
		assertEquals("{\"b\":{\"c\":2}}", rest[0]);
	}

	private static ByteBuffer bytes(String s) {
		return ByteBuffer.wrap(s.getBytes(StandardCharsets.UTF_8));
	}
}
