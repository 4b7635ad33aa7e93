/*
 * Part of the stand-in for the hospital's API server: online consultation (departments, doctors,
 * a doctor's answered questions, picture upload, asking, my consultations, the conversation,
 * replies, closing and scoring), from data/consult.json. A consultation is {id, doctor_id (the
 * doctor's zsht_id), user (phone), patient_name, question, create_time, pic1..3, status, score,
 * comment, messages[{id, is_ask ("2" the user, "1" the doctor), type ("00" text, "01" picture),
 * content, file_address, create_time, time}]}. Status: "00" waiting, "01" answered, "1" closed,
 * "2" closed and scored. Doctors' answers come only from the data file.
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConsultApis {

	private ConsultApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.doctor.online.dept.list", c -> ApiServer.page(c, arr(c, "depts")));
		s.api("api.doctor.list.by.dept", ConsultApis::doctors);
		s.api("api.zsht.yhwd.online.list", ConsultApis::answered);
		s.api("api.chyy.file.upload", ConsultApis::upload);
		s.api("api.zsht.yhwd.online.submit", ConsultApis::submit);
		s.api("api.zsht.yhwd.online.mine.consult.list", ConsultApis::mine);
		s.api("api.zsht.yhwd.online.consult.detail", ConsultApis::detail);
		s.api("api.zsht.yhwd.doctor.online.consule.reply", ConsultApis::reply);
		s.api("api.zsht.yhwd.online.consule.close", ConsultApis::close);
		s.api("api.zsht.yhwd.phone.mine.consule.comment", ConsultApis::comment);
	}

	private static JSONArray arr(Call c, String key) throws Exception {
		JSONObject d = c.server.data("consult");
		JSONArray a = d.optJSONArray(key);
		if (a == null) {
			a = new JSONArray();
			d.put(key, a);
		}
		return a;
	}

	static JSONObject doctors(Call c) throws Exception {
		JSONArray all = arr(c, "doctors"), list = new JSONArray();
		int dept = c.num("dept_code", -1);
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).optInt("dept_code") == dept) {
				list.put(all.getJSONObject(i));
			}
		}
		return ApiServer.page(c, list);
	}

	private static JSONObject doctor(Call c, int zshtId) throws Exception {
		JSONArray all = arr(c, "doctors");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).optInt("zsht_id") == zshtId) {
				return all.getJSONObject(i);
			}
		}
		return null;
	}

	private static boolean answeredByDoctor(JSONObject q) {
		JSONArray m = q.optJSONArray("messages");
		for (int i = 0; m != null && i < m.length(); i++) {
			if ("1".equals(m.optJSONObject(i).optString("is_ask"))) {
				return true;
			}
		}
		return false;
	}

	/** {id: the doctor's zsht_id} → the doctor's answered questions, newest first. */
	static JSONObject answered(Call c) throws Exception {
		JSONArray all = arr(c, "consults"), list = new JSONArray();
		int doctorId = c.num("id", -1);
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject q = all.getJSONObject(i);
			if (q.optInt("doctor_id") == doctorId && answeredByDoctor(q)) {
				list.put(new JSONObject().put("id", q.optInt("id")).put("question", q.optString("question"))
						.put("patient_name", q.optString("patient_name")).put("create_time", q.optString("create_time"))
						.put("score", q.optDouble("score", 0)));
			}
		}
		return ApiServer.page(c, list);
	}

	static JSONObject upload(Call c) throws Exception {
		if (c.files.isEmpty()) {
			throw new ApiError("请选择要上传的图片");
		}
		return new JSONObject().put("path", c.files.get(0));
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	private static int nextId(JSONArray a) throws Exception {
		int max = 0;
		for (int i = 0; i < a.length(); i++) {
			max = Math.max(max, a.getJSONObject(i).optInt("id"));
		}
		return max + 1;
	}

	/** {doctor_id, question, pic1..3}: a new consultation of the logged-in user, waiting for an answer. */
	static JSONObject submit(Call c) throws Exception {
		String phone = c.needUser();
		JSONObject doctor = doctor(c, c.num("doctor_id", -1));
		if (doctor == null) {
			throw new ApiError("该医生不存在");
		}
		if (c.str("question").trim().isEmpty()) {
			throw new ApiError("请输入咨询内容");
		}
		JSONArray all = arr(c, "consults");
		JSONObject user = c.server.user(phone);
		String name = user == null ? "" : user.optString("name");
		JSONObject q = new JSONObject();
		q.put("id", nextId(all));
		q.put("doctor_id", doctor.optInt("zsht_id"));
		q.put("user", phone);
		q.put("patient_name", name.isEmpty() ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : name.charAt(0) + "**");
		q.put("question", c.str("question"));
		q.put("create_time", now());
		for (int i = 1; i <= 3; i++) {
			if (!c.str("pic" + i).isEmpty()) {
				q.put("pic" + i, c.str("pic" + i));
			}
		}
		q.put("status", "00");
		q.put("is_read", "1");
		q.put("messages", new JSONArray());
		all.put(q);
		return new JSONObject().put("ret_info", "提交成功");
	}

	/** The logged-in user's consultations, newest first. */
	static JSONObject mine(Call c) throws Exception {
		String phone = c.needUser();
		JSONArray all = arr(c, "consults"), list = new JSONArray();
		for (int i = all.length() - 1; i >= 0; i--) {
			JSONObject q = all.getJSONObject(i);
			if (phone.equals(q.optString("user"))) {
				JSONObject d = doctor(c, q.optInt("doctor_id"));
				list.put(new JSONObject().put("id", q.optInt("id")).put("create_time", q.optString("create_time"))
						.put("doctor_name", d == null ? "" : d.optString("name")).put("content", q.optString("question"))
						.put("status", q.optString("status")).put("point", q.optDouble("score", 0))
						.put("is_read", q.optString("is_read", "1")));
			}
		}
		return ApiServer.page(c, list);
	}

	private static JSONObject consult(Call c, int id) throws Exception {
		JSONArray all = arr(c, "consults");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).optInt("id") == id) {
				return all.getJSONObject(i);
			}
		}
		throw new ApiError("该咨询不存在");
	}

	private static JSONObject own(Call c, int id) throws Exception {
		String phone = c.needUser();
		JSONObject q = consult(c, id);
		if (!phone.equals(q.optString("user"))) {
			throw new ApiError("只能操作自己的咨询");
		}
		return q;
	}

	/** {id} → {data{question, create_time, pic1..3} on the first page, consult[messages of the page], page_count}. */
	static JSONObject detail(Call c) throws Exception {
		JSONObject q = consult(c, c.num("id", -1));
		JSONArray messages = q.optJSONArray("messages");
		JSONObject page = ApiServer.page(c, messages == null ? new JSONArray() : messages);
		JSONObject r = new JSONObject();
		if (c.num("page_no", 1) <= 1) {
			JSONObject data = new JSONObject().put("question", q.optString("question")).put("create_time", q.optString("create_time"));
			for (int i = 1; i <= 3; i++) {
				if (q.has("pic" + i)) {
					data.put("pic" + i, q.optString("pic" + i));
				}
			}
			r.put("data", data);
		}
		r.put("consult", page.get("list"));
		r.put("page_count", page.get("page_count"));
		if (phone(c).equals(q.optString("user"))) {
			q.put("is_read", "1");
		}
		return r;
	}

	private static String phone(Call c) {
		String p = c.user();
		return p == null ? "" : p;
	}

	/** {id, type "00" with content, or "01" with an uploaded file}: the user's message in an open consultation. */
	static JSONObject reply(Call c) throws Exception {
		JSONObject q = own(c, c.num("id", -1));
		String status = q.optString("status");
		if (!"00".equals(status) && !"01".equals(status)) {
			throw new ApiError("该咨询已结束");
		}
		JSONObject m = new JSONObject();
		String type = c.str("type");
		if ("01".equals(type)) {
			if (c.files.isEmpty()) {
				throw new ApiError("请选择要发送的图片");
			}
			m.put("file_address", c.files.get(0));
			m.put("content", "");
		} else if (c.str("content").trim().isEmpty()) {
			throw new ApiError("请输入回复内容");
		} else {
			type = "00";
			m.put("content", c.str("content"));
		}
		JSONArray messages = q.optJSONArray("messages");
		if (messages == null) {
			messages = new JSONArray();
			q.put("messages", messages);
		}
		m.put("id", nextId(messages));
		m.put("fid", q.optInt("id"));
		m.put("is_ask", "2");
		m.put("type", type);
		m.put("create_time", now());
		m.put("time", (int) (System.currentTimeMillis() / 1000));
		messages.put(m);
		JSONObject r = new JSONObject().put("ret_info", "发送成功");
		if (m.has("file_address")) {
			r.put("real_address", m.getString("file_address"));
		}
		return r;
	}

	static JSONObject close(Call c) throws Exception {
		JSONObject q = own(c, c.num("id", -1));
		String status = q.optString("status");
		if (!"00".equals(status) && !"01".equals(status)) {
			throw new ApiError("该咨询已结束");
		}
		q.put("status", "1");
		return new JSONObject().put("ret_info", "咨询已结束");
	}

	/** {target_id, score 1..5, content, type "1"}: scores a closed consultation once. */
	static JSONObject comment(Call c) throws Exception {
		JSONObject q = own(c, c.num("target_id", -1));
		if (!"1".equals(q.optString("status"))) {
			throw new ApiError("2".equals(q.optString("status")) ? "该咨询已评价" : "请先结束咨询再评价");
		}
		double score = c.params.optDouble("score", 0);
		if (!(score >= 1 && score <= 5)) {
			throw new ApiError("请选择评分");
		}
		q.put("status", "2");
		q.put("score", score);
		q.put("comment", c.str("content"));
		return new JSONObject().put("ret_info", "评价成功");
	}
}
