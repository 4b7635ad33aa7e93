/*
 * Part of the stand-in for the hospital's servers: the push server. A device connects over TCP and
 * sends its registration {"id","device","key"} (key = the app's PushBase64 of id + device); a
 * valid one is answered {"status":1} and the connection is kept, a wrong key gets {"status":0}.
 * Keep-alive spaces are ignored. send(device, message) writes a JSON message to that device.
 */
package stubserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PushServer {

	public static final String CONFIG = "src/main/res/raw/push_config";

	public final int port;
	private final ServerSocket socket;
	private final Map<String, Socket> devices = new ConcurrentHashMap<>();

	private PushServer(int port) throws IOException {
		this.port = port;
		socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		Thread accept = new Thread(this::accept, "push-accept");
		accept.setDaemon(true);
		accept.start();
	}

	public static PushServer start(int port) throws IOException {
		return new PushServer(port);
	}

	/** The port of the app's push_config (a Properties file with key port). */
	public static int configPort() throws IOException {
		Properties p = new Properties();
		try (InputStream in = Files.newInputStream(Paths.get(CONFIG))) {
			p.load(in);
		}
		return Integer.parseInt(p.getProperty("port").trim());
	}

	public void stop() {
		try {
			socket.close();
			for (Socket s : devices.values()) {
				s.close();
			}
		} catch (IOException e) {
			// already closed
		}
	}

	/** True when the device is connected and registered; the message is written to it. */
	public boolean send(String device, String message) {
		Socket s = devices.get(device);
		if (s == null) {
			return false;
		}
		try {
			write(s, message);
			return true;
		} catch (IOException e) {
			devices.remove(device);
			return false;
		}
	}

	public boolean isConnected(String device) {
		return devices.containsKey(device);
	}

	private void accept() {
		while (!socket.isClosed()) {
			try {
				Socket s = socket.accept();
				Thread t = new Thread(() -> serve(s), "push-device");
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void serve(Socket s) {
		String device = null;
		ByteArrayOutputStream pending = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		try (InputStream in = s.getInputStream()) {
			int n;
			while ((n = in.read(buffer)) != -1) {
				pending.write(buffer, 0, n);
				String text = pending.toString(UTF_8).trim();
				if (!text.startsWith("{") || !text.endsWith("}")) {
					if (text.isEmpty()) {
						pending.reset();
					}
					continue;
				}
				pending.reset();
				JSONObject reg = new JSONObject(text);
				String id = reg.optString("id");
				String dev = reg.optString("device");
				String key = reg.optString("key").trim().replace('_', '+');
				boolean valid;
				try {
					valid = (id + dev).equals(new String(Base64.getMimeDecoder().decode(key), UTF_8));
				} catch (IllegalArgumentException e) {
					valid = false;
				}
				System.out.println("[PUSH] " + dev + (valid ? " registered" : " refused"));
				write(s, valid ? "{\"status\":1}" : "{\"status\":0}");
				if (valid) {
					device = dev;
					devices.put(dev, s);
				}
			}
		} catch (Exception e) {
			// the device went away
		} finally {
			if (device != null) {
				devices.remove(device, s);
			}
		}
	}

	private static synchronized void write(Socket s, String message) throws IOException {
		OutputStream out = s.getOutputStream();
		out.write(message.getBytes(UTF_8));
		out.flush();
	}
}
