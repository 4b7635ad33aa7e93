/*
 * Part of the stand-in for the hospital's API server: the health encyclopedia (diseases, drugs,
 * first aid, lab tests, vaccines) and the symptom check, from data/pedia.json.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PediaApis {

	private PediaApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.disease.dept.list", PediaApis::deptList);
		s.api("api.body.list", PediaApis::bodyList);
	}

	private static JSONObject pedia(Call c) {
		return c.server.data("pedia");
	}

	private static JSONArray array(Call c, String key) {
		JSONArray a = pedia(c).optJSONArray(key);
		return a == null ? new JSONArray() : a;
	}

	/** {id, name} of an entry. */
	private static JSONObject idName(JSONObject o) throws Exception {
		return new JSONObject().put("id", o.optLong("id")).put("name", o.optString("name"));
	}

	/** The encyclopedia's department classes under parent_id (0: the first level). */
	static JSONObject deptList(Call c) throws Exception {
		long parent = c.params.optLong("parent_id", 0);
		JSONArray list = new JSONArray();
		JSONArray all = array(c, "depts");
		for (int i = 0; i < all.length(); i++) {
			JSONObject d = all.getJSONObject(i);
			if (d.optLong("parent_id") == parent) {
				list.put(idName(d));
			}
		}
		return new JSONObject().put("list", list);
	}

	/** The parts of the body (the ids of the body map's areas). */
	static JSONObject bodyList(Call c) throws Exception {
		JSONArray list = new JSONArray();
		JSONArray all = array(c, "body");
		for (int i = 0; i < all.length(); i++) {
			list.put(idName(all.getJSONObject(i)));
		}
		return new JSONObject().put("list", list);
	}
}
