package com.lanrelor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lanrelor.push.service.PushService;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lanrelor.push.parse.JSONParser;

import stubserver.PushServer;
import zj.health.patient.TestUtil;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	/** The app's start saved the push settings; the service registers and hands messages on. */
	@Test
	public void pushServiceRegistersAndBroadcastsMessages() throws Exception {
		PushServer server = PushServer.start(PushServer.configPort());
		try {
			Application app = RuntimeEnvironment.getApplication();
			String device = app.getSharedPreferences("push_config", 0).getString("push_real_driver_id", null);
			Robolectric.buildService(PushService.class).create().startCommand(0, 1);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			TestUtil.waitFor(() -> server.isConnected(device));

			server.send(device, "{\"target_id\":5,\"msg_type\":\"00\",\"alert\":\"您有新消息\"}");
			TestUtil.waitFor(() -> !messages(app).isEmpty());
			assertEquals("{\"target_id\":5,\"msg_type\":\"00\",\"alert\":\"您有新消息\"}",
					messages(app).get(0).getStringExtra("push_message"));
		} finally {
			server.stop();
		}
	}

	private static List<Intent> messages(Application app) {
		List<Intent> all = shadowOf(app).getBroadcastIntents();
		all.removeIf(i -> !"com.lanrelor.push.action.MESSAGE_RECVIER".equals(i.getAction()));
		return all;
	}

	/** Objects that come glued together or in pieces are split whole; keep-alive spaces are skipped. */
	@Test
	public void parserSplitsConcatenatedAndPartialObjects() {
		JSONParser parser = new JSONParser();
		parser.read(bytes("{\"status\":1} {\"a\":\"}{\"}{\"b\":"));
		assertEquals(2, parser.getMessage().length);
		assertFalse(parser.hasMesage());
		parser.read(bytes("{\"c\":2}}"));
		String[] rest = parser.getMessage();
		assertEquals(1, rest.length);
		assertEquals("{\"b\":{\"c\":2}}", rest[0]);
	}

	private static ByteBuffer bytes(String s) {
		return ByteBuffer.wrap(s.getBytes(StandardCharsets.UTF_8));
	}
}
