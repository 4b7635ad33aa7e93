/*
 * Part of the stand-in for the hospital's API server: the core. It answers POST /api (a JSON body
 * {"api_name","params","session_id"}, or multipart/form-data with a "params" part holding that JSON
 * and "file" parts) with {"return_code","return_msg","return_params"}, serves GET /files/<name>
 * (stubs/server/files/ and uploads) and GET /verify/<uuid>.png (image codes). State is loaded at
 * start from the JSON files in stubs/server/data/ (one per area) and kept in memory.
 */
package stubserver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiServer {

	static {
		System.setProperty("java.awt.headless", "true");
	}

	/** Folders, relative to the project root (the working directory of Maven and of the start command). */
	public static final String DATA_DIR = "stubs/server/data";
	public static final String FILES_DIR = "stubs/server/files";
	public static final String CONFIG = "src/main/res/raw/http_config";

	private static final PrintStream LOG = new PrintStream(new FileOutputStream(FileDescriptor.out), true, UTF_8);
	private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
	private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"");

	public final int port;
	/** The push server running beside this one, if any. */
	public PushServer push;
	private final String base;
	private final HttpServer http;
	private final Path uploads;
	private final AtomicInteger uploadCount = new AtomicInteger();
	private final Map<String, Api> apis = new HashMap<>();
	private final Map<String, JSONObject> data = new HashMap<>();
	private final Map<String, String[]> sessions = new ConcurrentHashMap<>();
	private final Map<String, String> verifyCodes = new ConcurrentHashMap<>();

	private ApiServer(int port) throws IOException {
		this.port = port;
		base = "http://127.0.0.1:" + port;
		loadData();
		registerAreas();
		uploads = Files.createTempDirectory("stubserver-uploads");
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/api", this::api);
		http.createContext("/files/", this::file);
		http.createContext("/verify/", this::verify);
		http.createContext("/push/", this::push);
		http.start();
	}

	/** One line per area. */
	private void registerAreas() {
		HomeApis.register(this);
		ChatApis.register(this);
		ArticleApis.register(this);
		ReportApis.register(this);
		ConsultApis.register(this);
		RecordApis.register(this);
		GuideApis.register(this);
		PediaApis.register(this);
		AccountApis.register(this);
	}

	public static ApiServer start(int port) throws IOException {
		return new ApiServer(port);
	}

	public void stop() {
		http.stop(0);
		try (DirectoryStream<Path> files = Files.newDirectoryStream(uploads)) {
			for (Path p : files) {
				Files.delete(p);
			}
			Files.delete(uploads);
		} catch (IOException e) {
			// the temp folder is left behind
		}
	}

	/** The port of the url in the app's http_config (a Properties file with key url). */
	public static int configPort(String path) throws IOException {
		Properties p = new Properties();
		try (InputStream in = Files.newInputStream(Paths.get(path))) {
			p.load(in);
		}
		int port = URI.create(p.getProperty("url").trim()).getPort();
		return port < 0 ? 80 : port;
	}

	public static void main(String[] args) throws IOException {
		ApiServer s = start(configPort(args.length > 0 ? args[0] : CONFIG));
		LOG.println("Stand-in API server listening on http://127.0.0.1:" + s.port + "/api");
		s.push = PushServer.start(PushServer.configPort());
		LOG.println("Stand-in push server listening on 127.0.0.1:" + s.push.port
				+ "; POST http://127.0.0.1:" + s.port + "/push/<device> sends its body to a device");
	}

	// ---- what handlers use

	public void api(String name, Api api) {
		apis.put(name, api);
	}

	/** The state of an area: data/<area>.json as loaded at start and changed since (empty if no file). */
	public JSONObject data(String area) {
		return data.computeIfAbsent(area, k -> new JSONObject());
	}

	/** The stored user (in users.json "users") with this phone, or null. */
	public JSONObject user(String phone) {
		JSONArray users = data("users").optJSONArray("users");
		for (int i = 0; users != null && i < users.length(); i++) {
			JSONObject u = users.optJSONObject(i);
			if (u != null && u.optString("phone").equals(phone)) {
				return u;
			}
		}
		return null;
	}

	/** Starts a session for a user's phone and returns its new random id. */
	public String newSession(String phone, String deviceId) {
		String id = UUID.randomUUID().toString().replace("-", "");
		sessions.put(id, new String[] {phone, deviceId});
		return id;
	}

	/** The phone of the session's user, or null when the session is unknown. */
	public String sessionUser(String sessionId) {
		String[] s = sessionId == null ? null : sessions.get(sessionId);
		return s == null ? null : s[0];
	}

	/** The device_id given at the session's login, or null. */
	public String sessionDevice(String sessionId) {
		String[] s = sessionId == null ? null : sessions.get(sessionId);
		return s == null ? null : s[1];
	}

	public void endSession(String sessionId) {
		if (sessionId != null) {
			sessions.remove(sessionId);
		}
	}

	/** Stores an image code and returns the uuid under which GET /verify/<uuid>.png shows it. */
	public String newVerify(String code) {
		String uuid = UUID.randomUUID().toString();
		verifyCodes.put(uuid, code);
		return uuid;
	}

	/** The code stored under uuid, or null. */
	public String verifyCode(String uuid) {
		return uuid == null ? null : verifyCodes.get(uuid);
	}

	public void dropVerify(String uuid) {
		if (uuid != null) {
			verifyCodes.remove(uuid);
		}
	}

	/** Stands in for the SMS gateway. */
	public static void sms(String phone, String code) {
		LOG.println("[SMS] to " + phone + ": " + code);
	}

	/**
	 * One page of a list by the call's page_no (1-based, default 1) and page_size (default 20):
	 * {"list":[...],"page_count":N}; handlers may put more keys into the result.
	 */
	public static JSONObject page(Call c, JSONArray all) throws JSONException {
		int no = Math.max(1, c.num("page_no", 1));
		int size = Math.max(1, c.num("page_size", 20));
		long from = (long) (no - 1) * size;
		JSONArray list = new JSONArray();
		for (long i = from; i < all.length() && i < from + size; i++) {
			list.put(all.get((int) i));
		}
		JSONObject r = new JSONObject();
		r.put("list", list);
		r.put("page_count", (int) ((all.length() + (long) size - 1) / size));
		return r;
	}

	// ---- HTTP

	private void loadData() throws IOException {
		Path dir = Paths.get(DATA_DIR);
		if (!Files.isDirectory(dir)) {
			throw new IOException("no " + dir.toAbsolutePath() + ": run from the project root");
		}
		try (DirectoryStream<Path> files = Files.newDirectoryStream(dir, "*.json")) {
			for (Path p : files) {
				String name = p.getFileName().toString();
				try {
					data.put(name.substring(0, name.length() - 5), new JSONObject(new String(Files.readAllBytes(p), UTF_8)));
				} catch (JSONException e) {
					throw new IOException(p + ": " + e.getMessage(), e);
				}
			}
		}
	}

	private void api(HttpExchange ex) throws IOException {
		JSONObject answer;
		try {
			if (!"POST".equals(ex.getRequestMethod())) {
				throw new ApiError("请使用POST请求");
			}
			byte[] body = ex.getRequestBody().readAllBytes();
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			List<String> files = new ArrayList<>();
			String text = type != null && type.toLowerCase().startsWith("multipart/form-data")
					? multipart(body, type, files) : new String(body, UTF_8);
			answer = answer(text, files);
		} catch (ApiError e) {
			answer = envelope(e.code, e.getMessage(), null);
		}
		send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF_8));
	}

	private JSONObject answer(String text, List<String> files) {
		JSONObject req;
		try {
			req = new JSONObject(text);
		} catch (JSONException e) {
			return envelope(1, "请求格式错误", null);
		}
		String name = req.optString("api_name");
		Api api = apis.get(name);
		JSONObject answer;
		if (api == null) {
			answer = envelope(1, "未知接口: " + name, null);
		} else {
			JSONObject params = req.optJSONObject("params");
			String session = req.isNull("session_id") ? "" : req.optString("session_id");
			try {
				JSONObject out;
				synchronized (this) {
					out = api.handle(new Call(this, name, params == null ? new JSONObject() : params, session, files));
				}
				answer = envelope(0, "成功", out);
			} catch (ApiError e) {
				answer = envelope(e.code, e.getMessage(), null);
			} catch (Exception e) {
				e.printStackTrace();
				answer = envelope(1, "服务器内部错误: " + e, null);
			}
		}
		LOG.println("[API] " + name + " -> " + answer.optInt("return_code") + " " + answer.optString("return_msg"));
		return answer;
	}

	/** The envelope; the one place where "/files/..." values become absolute URLs. */
	private JSONObject envelope(int code, String msg, JSONObject params) {
		JSONObject r = new JSONObject();
		try {
			r.put("return_code", code);
			r.put("return_msg", msg);
			r.put("return_params", params == null ? new JSONObject() : absolute(params));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return r;
	}

	/** A copy of a JSON value with every string starting with /files/ made absolute. */
	private Object absolute(Object v) throws JSONException {
		if (v instanceof JSONObject) {
			JSONObject o = (JSONObject) v, r = new JSONObject();
			for (Iterator<String> keys = o.keys(); keys.hasNext();) {
				String k = keys.next();
				r.put(k, absolute(o.get(k)));
			}
			return r;
		}
		if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v, r = new JSONArray();
			for (int i = 0; i < a.length(); i++) {
				r.put(absolute(a.get(i)));
			}
			return r;
		}
		if (v instanceof String && ((String) v).startsWith("/files/")) {
			return base + v;
		}
		return v;
	}

	/** Reads a multipart body: returns the "params" part's text, stores the "file" parts. */
	private String multipart(byte[] body, String type, List<String> files) throws IOException, ApiError {
		String boundary = null;
		for (String p : type.split(";")) {
			p = p.trim();
			if (p.startsWith("boundary=")) {
				boundary = p.substring(9).replace("\"", "");
			}
		}
		if (boundary == null) {
			throw new ApiError("请求格式错误");
		}
		byte[] delim = ("--" + boundary).getBytes(ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(ISO_8859_1);
		String params = null;
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			int next = indexOf(body, delim, start);
			int head = indexOf(body, blank, start);
			if (next < 0 || head < 0 || head > next) {
				break;
			}
			String headers = new String(body, start, head - start, UTF_8);
			byte[] bytes = Arrays.copyOfRange(body, head + 4, Math.max(head + 4, next - 2));
			String name = find(NAME, headers);
			if ("params".equals(name)) {
				params = new String(bytes, UTF_8);
			} else if ("file".equals(name)) {
				files.add(store(find(FILENAME, headers), bytes));
			}
			pos = next;
		}
		if (params == null) {
			throw new ApiError("缺少params");
		}
		return params;
	}

	private static String find(Pattern p, String s) {
		Matcher m = p.matcher(s);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] a, byte[] b, int from) {
		outer: for (int i = from; i <= a.length - b.length; i++) {
			for (int j = 0; j < b.length; j++) {
				if (a[i + j] != b[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	/** Saves an upload in the temp folder; returns its URL /files/<stored name>. */
	private String store(String filename, byte[] bytes) throws IOException {
		String clean = filename == null ? "" : filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
		String stored = "up" + uploadCount.incrementAndGet() + "_" + clean;
		Files.write(uploads.resolve(stored), bytes);
		return "/files/" + stored;
	}

	private void file(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/files/".length());
		Path p = null;
		if (!name.isEmpty() && !name.contains("/") && !name.contains("\\") && !name.startsWith(".")) {
			p = uploads.resolve(name);
			if (!Files.isRegularFile(p)) {
				p = Paths.get(FILES_DIR, name);
			}
		}
		if (p == null || !Files.isRegularFile(p)) {
			send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
		} else {
			send(ex, 200, contentType(name), Files.readAllBytes(p));
		}
	}

	private static String contentType(String name) {
		String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
		switch (ext) {
		case "png": return "image/png";
		case "jpg": case "jpeg": return "image/jpeg";
		case "gif": return "image/gif";
		case "amr": return "audio/amr";
		case "html": case "htm": return "text/html; charset=utf-8";
		case "json": return "application/json; charset=utf-8";
		case "apk": return "application/vnd.android.package-archive";
		default: return "application/octet-stream";
		}
	}

	private void verify(HttpExchange ex) throws IOException {
		String uuid = ex.getRequestURI().getPath().substring("/verify/".length());
		String code = verifyCode(uuid.endsWith(".png") ? uuid.substring(0, uuid.length() - 4) : uuid);
		if (code == null) {
			send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
		} else {
			send(ex, 200, "image/png", codePicture(code));
		}
	}

	/** POST /push/<device>: the body goes to that device through the push server. */
	private void push(HttpExchange ex) throws IOException {
		String device = ex.getRequestURI().getPath().substring("/push/".length());
		byte[] body = ex.getRequestBody().readAllBytes();
		boolean sent = push != null && push.send(device, new String(body, UTF_8));
		send(ex, sent ? 200 : 404, "text/plain; charset=utf-8", (sent ? "sent" : "device not connected").getBytes(UTF_8));
	}

	/** A PNG showing the code's text. */
	private static byte[] codePicture(String code) throws IOException {
		int w = 24 + 22 * code.length(), h = 44;
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setColor(new Color(0xEEF3F8));
		g.fillRect(0, 0, w, h);
		g.setColor(new Color(0x9FB3C8));
		for (int i = 0; i < 4; i++) {
			g.drawLine(0, 8 + i * 9, w, 36 - i * 7);
		}
		g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
		g.setColor(new Color(0x1F4E79));
		int x = (w - g.getFontMetrics().stringWidth(code)) / 2;
		g.drawString(code, x, (h + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		boolean head = "HEAD".equals(ex.getRequestMethod());
		ex.sendResponseHeaders(status, head ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			if (!head) {
				out.write(body);
			}
		}
	}
}
