/*
 * Part of the stand-in for the hospital's API server: the home screen's apis (carousel pictures,
 * login, update check), from data/home.json and data/users.json.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomeApis {

	private static final String[] USER_FIELDS = {"name", "id_card", "patient_id", "type"};

	private HomeApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.chyy.carousel.picture.list", HomeApis::carousel);
		s.api("api.login", HomeApis::login);
		s.api("api.app.update", HomeApis::update);
	}

	/** The pictures for the caller's client_type (a picture without client_types is for all). */
	static JSONObject carousel(Call c) throws Exception {
		String clientType = c.str("client_type");
		JSONArray all = c.server.data("home").optJSONArray("carousel");
		JSONArray list = new JSONArray();
		for (int i = 0; all != null && i < all.length(); i++) {
			JSONObject p = all.getJSONObject(i);
			JSONArray types = p.optJSONArray("client_types");
			if (types != null && !contains(types, clientType)) {
				continue;
			}
			JSONObject o = new JSONObject();
			o.put("imgurl", p.optString("imgurl"));
			o.put("title", p.optString("title"));
			o.put("article_url", p.optString("article_url"));
			list.put(o);
		}
		return new JSONObject().put("list", list);
	}

	private static boolean contains(JSONArray a, String value) {
		for (int i = 0; i < a.length(); i++) {
			if (a.optString(i).equals(value)) {
				return true;
			}
		}
		return false;
	}

	static JSONObject login(Call c) throws Exception {
		JSONObject u = c.server.user(c.str("login_name"));
		if (u == null || !u.optString("password").equals(c.str("password"))) {
			throw new ApiError("用户名或密码错误");
		}
		JSONObject user = new JSONObject();
		for (String k : USER_FIELDS) {
			user.put(k, u.optString(k));
		}
		JSONObject r = new JSONObject();
		r.put("session_id", c.server.newSession(u.optString("phone"), c.str("device_id")));
		r.put("user", user);
		return r;
	}

	/** The latest release for the caller's client_type. */
	static JSONObject update(Call c) throws Exception {
		JSONObject app = c.server.data("home").optJSONObject("app");
		if (app == null || !app.optString("client_type").equals(c.str("client_type"))) {
			throw new ApiError("暂无该客户端的版本信息: " + c.str("client_type"));
		}
		JSONObject r = new JSONObject();
		r.put("edition", app.optString("edition"));
		r.put("link", app.optString("link"));
		r.put("content", app.optString("content"));
		r.put("is_update", app.optString("is_update", "0"));
		return r;
	}
}
