/*
 * Part of the stand-in for the hospital's API server: one request as a handler sees it.
 */
package stubserver;

import java.util.List;

import org.json.JSONObject;

public class Call {

	public final ApiServer server;
	public final String api;
	public final JSONObject params;
	public final String session;
	/** URLs (/files/<stored name>) of the files uploaded with this call, in order. */
	public final List<String> files;

	Call(ApiServer server, String api, JSONObject params, String session, List<String> files) {
		this.server = server;
		this.api = api;
		this.params = params;
		this.session = session;
		this.files = files;
	}

	/** Phone of the logged-in user, or null. */
	public String user() {
		return server.sessionUser(session);
	}

	/** Phone of the logged-in user; fails with "请先登录" without a valid session. */
	public String needUser() throws ApiError {
		String phone = user();
		if (phone == null) {
			throw new ApiError("请先登录");
		}
		return phone;
	}

	/** A param as text, "" when absent. */
	public String str(String name) {
		return params.isNull(name) ? "" : params.optString(name, "");
	}

	/** A param as a number (sent as number or text), def when absent or not a number. */
	public int num(String name, int def) {
		return params.optInt(name, def);
	}
}
