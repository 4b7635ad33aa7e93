package zj.health.patient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

/** Runs the stand-in server in the test's process and waits for the app's requests. */
public final class TestUtil {

	private TestUtil() {
	}

	/** A stand-in server with the state of its data files, on the port of raw/http_config. */
	public static ApiServer startServer() throws Exception {
		AppContext.isLogin = false;
		AppContext.session = null;
		return ApiServer.start(ApiServer.configPort(ApiServer.CONFIG));
	}

	/** Runs the main looper until the condition holds, for at most ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.nanoTime() + 10_000_000_000L;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.nanoTime() > end) {
				fail("timed out waiting");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	/** The body that a GET of the address answers. */
	public static String fetch(String address) throws IOException {
		try (InputStream in = new URL(address).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
