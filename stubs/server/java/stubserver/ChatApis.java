/*
 * Part of the stand-in for the hospital's API server: "my doctors" (the doctors a user has added
 * by invite code, and the chat with each), from data/chat.json: doctors, invite codes, the
 * user–doctor relations and their messages (with the uploaded pictures and voice notes).
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatApis {

	private ChatApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.chyy.doctor.patient.list", ChatApis::doctors);
		s.api("api.chyy.doctor.patient.invite.accept", ChatApis::accept);
		s.api("api.chyy.doctor.patient.relation.message.list", ChatApis::messages);
		s.api("api.chyy.doctor.patient.send", ChatApis::send);
	}

	/** The user's doctors, each with the number of the doctor's messages the user has not read. */
	static JSONObject doctors(Call c) throws Exception {
		String phone = c.needUser();
		JSONObject data = c.server.data("chat");
		JSONArray relations = data.getJSONArray("relations");
		JSONArray all = new JSONArray();
		for (int i = 0; i < relations.length(); i++) {
			JSONObject r = relations.getJSONObject(i);
			if (!phone.equals(r.optString("user"))) {
				continue;
			}
			JSONObject doctor = find(data.getJSONArray("doctors"), "doctor_id", r.getInt("doctor_id"));
			int unread = 0;
			JSONArray messages = data.getJSONArray("messages");
			for (int j = 0; j < messages.length(); j++) {
				JSONObject m = messages.getJSONObject(j);
				if (m.getInt("relation_id") == r.getInt("relation_id") && !m.optBoolean("from_patient")
						&& !m.optBoolean("read")) {
					unread++;
				}
			}
			JSONObject o = new JSONObject();
			o.put("relation_id", r.getInt("relation_id"));
			o.put("doctor_id", doctor.getInt("doctor_id"));
			o.put("doctor_name", doctor.optString("doctor_name"));
			o.put("user_id", c.server.user(phone).optInt("patient_id"));
			o.put("phone", doctor.optString("phone"));
			o.put("message_count", unread);
			all.put(o);
		}
		return ApiServer.page(c, all);
	}

	/** Adds the doctor that the invite code names to the user's doctors. */
	static JSONObject accept(Call c) throws Exception {
		String phone = c.needUser();
		String code = c.str("random_String").trim();
		if (code.isEmpty()) {
			throw new ApiError("请输入邀请码");
		}
		JSONObject data = c.server.data("chat");
		JSONObject invite = find(data.getJSONArray("invites"), "code", code);
		if (invite == null) {
			throw new ApiError("邀请码无效，请向医生确认");
		}
		JSONArray relations = data.getJSONArray("relations");
		int next = 1;
		for (int i = 0; i < relations.length(); i++) {
			JSONObject r = relations.getJSONObject(i);
			if (phone.equals(r.optString("user")) && r.getInt("doctor_id") == invite.getInt("doctor_id")) {
				throw new ApiError("该医生已在您的医生列表中");
			}
			next = Math.max(next, r.getInt("relation_id") + 1);
		}
		relations.put(new JSONObject().put("relation_id", next).put("doctor_id", invite.getInt("doctor_id")).put("user", phone));
		return new JSONObject().put("relation_id", next);
	}

	/**
	 * The messages of one of the user's relations of the asked type, newest first, paged; the
	 * doctor's messages count as read from then on.
	 */
	static JSONObject messages(Call c) throws Exception {
		String phone = c.needUser();
		JSONObject data = c.server.data("chat");
		JSONObject relation = relation(c, data, phone);
		JSONObject doctor = find(data.getJSONArray("doctors"), "doctor_id", relation.getInt("doctor_id"));
		String userName = c.server.user(phone).optString("name");
		int type = c.num("type", 0);
		JSONArray messages = data.getJSONArray("messages");
		JSONArray all = new JSONArray();
		for (int i = messages.length() - 1; i >= 0; i--) {
			JSONObject m = messages.getJSONObject(i);
			if (m.getInt("relation_id") != relation.getInt("relation_id") || m.getInt("type") != type) {
				continue;
			}
			boolean own = m.optBoolean("from_patient");
			if (!own) {
				m.put("read", true);
			}
			JSONObject o = new JSONObject();
			o.put("send_id", own ? c.server.user(phone).optInt("patient_id") : doctor.getInt("doctor_id"));
			o.put("time", m.getInt("message_id"));
			o.put("patient_name", own ? userName : doctor.optString("doctor_name"));
			o.put("message_content", m.optString("message_content"));
			o.put("voice_time", m.optString("voice_time"));
			o.put("create_time", m.optString("create_time"));
			o.put("is_send", own ? 1 : 0);
			o.put("enable", "1");
			o.put("message_type", m.optString("message_type"));
			all.put(o);
		}
		return ApiServer.page(c, all);
	}

	/**
	 * A message from the user: text (message_type 1, the content), a picture (2) or a voice note
	 * (3, content = its length in seconds), the uploaded file being the message.
	 */
	static JSONObject send(Call c) throws Exception {
		String phone = c.needUser();
		JSONObject data = c.server.data("chat");
		JSONObject relation = relation(c, data, phone);
		String kind = c.str("message_type");
		String content = c.str("content");
		JSONObject m = new JSONObject();
		if ("1".equals(kind)) {
			if (content.trim().isEmpty()) {
				throw new ApiError("消息内容不能为空");
			}
			if (!c.files.isEmpty()) {
				throw new ApiError("文字消息不能带文件");
			}
			m.put("message_content", content);
			m.put("voice_time", "");
		} else if ("2".equals(kind) || "3".equals(kind)) {
			if (c.files.size() != 1 || c.num("file_count", 0) != 1) {
				throw new ApiError("请选择一个要发送的文件");
			}
			m.put("message_content", c.files.get(0));
			m.put("voice_time", "3".equals(kind) ? content : "");
		} else {
			throw new ApiError("未知的消息类型: " + kind);
		}
		JSONArray messages = data.getJSONArray("messages");
		int id = messages.length() == 0 ? 1 : messages.getJSONObject(messages.length() - 1).getInt("message_id") + 1;
		m.put("message_id", id);
		m.put("relation_id", relation.getInt("relation_id"));
		m.put("type", c.num("type", 0));
		m.put("from_patient", true);
		m.put("message_type", kind);
		m.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
		m.put("read", true);
		messages.put(m);
		return new JSONObject().put("message_id", id);
	}

	/** The call's relation_id, which must be one of the user's relations. */
	private static JSONObject relation(Call c, JSONObject data, String phone) throws Exception {
		JSONObject r = find(data.getJSONArray("relations"), "relation_id", c.num("relation_id", -1));
		if (r == null || !phone.equals(r.optString("user"))) {
			throw new ApiError("没有找到该医生");
		}
		return r;
	}

	private static JSONObject find(JSONArray a, String key, Object value) throws Exception {
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			if (String.valueOf(value).equals(o.optString(key))) {
				return o;
			}
		}
		return null;
	}
}
