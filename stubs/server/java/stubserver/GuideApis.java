/*
 * Part of the stand-in for the hospital's API server: the hospital guide's apis (the hospital's
 * introduction, its departments, their doctors and timetables, doctor search by name, and the
 * places around the hospital), from data/guide.json.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GuideApis {

	private static final String[] DOCTOR_ROW = {"name", "position", "especial_skill", "photo"};
	private static final String[] DOCTOR_DETAIL = {"name", "position", "especial_skill", "photo", "sex", "place",
			"timeStr", "register_fee", "specialTimeStr", "special_place", "special_register_fee"};
	private static final String[] HOSPITAL = {"name", "level", "address", "traffic", "webSite", "tel", "specialty",
			"description", "latitude", "longitude"};
	/** Places farther than this from the asked point are not listed. */
	private static final double RADIUS = 3000; // metres
	private static final double EARTH_RADIUS = 6371000; // metres

	private GuideApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.hospital.detail", GuideApis::hospitalDetail);
		s.api("api.hospital.dept.list", GuideApis::deptList);
		s.api("api.doctor.list", GuideApis::doctorList);
		s.api("api.doctor.list.name", GuideApis::doctorSearch);
		s.api("api.doctor.detail", GuideApis::doctorDetail);
		s.api("api.hospital.perihery.list", GuideApis::perihery);
	}

	private static JSONObject data(Call c) {
		return c.server.data("guide");
	}

	private static JSONArray array(Call c, String key) {
		JSONArray a = data(c).optJSONArray(key);
		return a == null ? new JSONArray() : a;
	}

	/** The hospital with this id, or an error. */
	private static JSONObject hospital(Call c, String key) throws ApiError {
		JSONArray all = array(c, "hospitals");
		for (int i = 0; i < all.length(); i++) {
			JSONObject h = all.optJSONObject(i);
			if (h.optString("id").equals(c.str(key))) {
				return h;
			}
		}
		throw new ApiError("医院不存在");
	}

	static JSONObject hospitalDetail(Call c) throws Exception {
		return new JSONObject().put("hospital", copy(hospital(c, "id"), HOSPITAL));
	}

	/** The departments of the hospital, in the data's order. */
	static JSONObject deptList(Call c) throws Exception {
		String hospitalId = hospital(c, "hospital_id").optString("id");
		JSONArray list = new JSONArray();
		JSONArray all = array(c, "depts");
		for (int i = 0; i < all.length(); i++) {
			JSONObject d = all.optJSONObject(i);
			if (d.optString("hospital_id").equals(hospitalId)) {
				list.put(new JSONObject().put("id", d.optLong("id")).put("name", d.optString("name")));
			}
		}
		return new JSONObject().put("list", list);
	}

	/** The doctors of one department of the hospital, paged. */
	static JSONObject doctorList(Call c) throws Exception {
		String hospitalId = hospital(c, "hospital_id").optString("id");
		String deptId = c.str("dept_id");
		JSONArray rows = new JSONArray();
		for (JSONObject d : doctors(c, hospitalId)) {
			if (d.optString("dept_id").equals(deptId)) {
				rows.put(copy(d, DOCTOR_ROW));
			}
		}
		return ApiServer.page(c, rows);
	}

	/** The doctors of the hospital whose name holds the keyword, paged. */
	static JSONObject doctorSearch(Call c) throws Exception {
		String hospitalId = hospital(c, "hospital_id").optString("id");
		String keyword = c.str("keyword").trim();
		if (keyword.isEmpty()) {
			throw new ApiError("请输入医生姓名");
		}
		JSONArray rows = new JSONArray();
		for (JSONObject d : doctors(c, hospitalId)) {
			if (d.optString("name").contains(keyword)) {
				rows.put(copy(d, DOCTOR_ROW));
			}
		}
		return ApiServer.page(c, rows);
	}

	static JSONObject doctorDetail(Call c) throws Exception {
		JSONArray all = array(c, "doctors");
		for (int i = 0; i < all.length(); i++) {
			JSONObject d = all.optJSONObject(i);
			if (d.optString("id").equals(c.str("id"))) {
				return new JSONObject().put("doctor", copy(d, DOCTOR_DETAIL));
			}
		}
		throw new ApiError("医生不存在");
	}

	/**
	 * The places of one kind (type 1 pharmacy, 2 hotel, 3 bank, 4 station) within RADIUS of the
	 * asked point, nearest first, each with its distance in metres.
	 */
	static JSONObject perihery(Call c) throws Exception {
		int type = c.num("type", 0);
		if (type < 1 || type > 4) {
			throw new ApiError("周边类型错误");
		}
		double lat = c.params.optDouble("latitude");
		double lng = c.params.optDouble("longitude");
		if (Double.isNaN(lat) || Double.isNaN(lng)) {
			throw new ApiError("缺少位置信息");
		}
		List<JSONObject> found = new ArrayList<JSONObject>();
		JSONArray all = array(c, "perihery");
		for (int i = 0; i < all.length(); i++) {
			JSONObject p = all.optJSONObject(i);
			if (p.optInt("type") != type) {
				continue;
			}
			double metres = distance(lat, lng, p.optDouble("latitude"), p.optDouble("longitude"));
			if (metres <= RADIUS) {
				JSONObject o = new JSONObject();
				o.put("name", p.optString("name"));
				o.put("address", p.optString("address"));
				o.put("latitude", p.optDouble("latitude"));
				o.put("longitude", p.optDouble("longitude"));
				o.put("distance", String.valueOf(Math.round(metres)));
				o.put("metres", metres);
				found.add(o);
			}
		}
		found.sort((a, b) -> Double.compare(a.optDouble("metres"), b.optDouble("metres")));
		JSONArray list = new JSONArray();
		for (JSONObject o : found) {
			o.remove("metres");
			list.put(o);
		}
		return new JSONObject().put("list", list);
	}

	private static List<JSONObject> doctors(Call c, String hospitalId) {
		List<JSONObject> r = new ArrayList<JSONObject>();
		JSONArray all = array(c, "doctors");
		for (int i = 0; i < all.length(); i++) {
			JSONObject d = all.optJSONObject(i);
			if (d.optString("hospital_id").equals(hospitalId)) {
				r.add(d);
			}
		}
		return r;
	}

	/** The id and the named fields of o ("" for an absent one). */
	private static JSONObject copy(JSONObject o, String[] keys) throws Exception {
		JSONObject r = new JSONObject();
		r.put("id", o.optLong("id"));
		for (String k : keys) {
			r.put(k, o.opt(k) == null ? "" : o.opt(k));
		}
		return r;
	}

	/** Great-circle distance in metres (haversine). */
	private static double distance(double lat1, double lng1, double lat2, double lng2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
