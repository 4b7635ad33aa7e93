/*
 * Part of the stand-in for the hospital's API server: the account area's apis (image and SMS
 * codes, register, forgotten and changed password, personal info), the satisfaction survey, the
 * feedback, health education and questionnaires, from data/users.json and data/account.json.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AccountApis {

	/** The key with which the app encrypts the passwords it sends (AesUtils.encrypt). */
	private static final String SEND_KEY = "chyy.patient.app";
	private static final Random RANDOM = new Random();

	private AccountApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.chyy.get.verify.code", AccountApis::imageCode);
		s.api("api.chyy.valid.verify.code", AccountApis::validImageCode);
		s.api("api.regist", AccountApis::regist);
		s.api("api.change.password", AccountApis::changePassword);
		s.api("api.info.modify", AccountApis::modifyInfo);
		s.api("api.check.patient.id", AccountApis::checkPatient);
		s.api("api.chyy.feedback.topic.list", AccountApis::topics);
		s.api("api.chyy.feedback.topic.item.list", AccountApis::topicItems);
		s.api("api.chyy.feedback.user", AccountApis::answer);
		s.api("api.user.feedback", AccountApis::feedback);
		s.api("api.chyy.health.education.group.list", AccountApis::educationGroups);
		s.api("api.chyy.health.education.list", AccountApis::educations);
		s.api("api.chyy.question.user.list", AccountApis::questionnaires);
	}

	// ---- image code, SMS code, register, passwords, personal info

	/** A new image code: its uuid and the address of its picture. */
	static JSONObject imageCode(Call c) throws Exception {
		String code = digits(4);
		String uuid = c.server.newVerify(code);
		JSONObject r = new JSONObject();
		r.put("uuid", uuid);
		r.put("img_url", "http://127.0.0.1:" + c.server.port + "/verify/" + uuid + ".png");
		return r;
	}

	/**
	 * Checks the image code (each code is good for one try). type "0" (register): the phone must
	 * be new, an SMS code for api.regist is sent. type "1" (forgotten password): the phone must be
	 * registered, a new password is set and sent by SMS.
	 */
	static JSONObject validImageCode(Call c) throws Exception {
		String uuid = c.str("uuid");
		String code = c.server.verifyCode(uuid);
		c.server.dropVerify(uuid);
		if (code == null || !code.equalsIgnoreCase(c.str("verify_code").trim())) {
			throw new ApiError("图片验证码错误，请重新获取");
		}
		String phone = c.str("phone");
		JSONObject user = c.server.user(phone);
		if ("1".equals(c.str("type"))) {
			if (user == null) {
				throw new ApiError("该手机号尚未注册");
			}
			String pass = digits(6);
			user.put("password", encrypt(pass));
			sms(c.server, phone, "您的新密码为" + pass + "，请登录后及时修改。");
		} else {
			if (user != null) {
				throw new ApiError("该手机号已注册");
			}
			String sms = digits(6);
			smsCodes(c.server).put(phone, sms);
			sms(c.server, phone, "您的注册验证码为" + sms + "。");
		}
		return new JSONObject();
	}

	/** A new user from the phone, the encrypted password and the SMS code sent to that phone. */
	static JSONObject regist(Call c) throws Exception {
		String phone = c.str("phone");
		if (c.server.user(phone) != null) {
			throw new ApiError("该手机号已注册");
		}
		JSONObject codes = smsCodes(c.server);
		if (!codes.has(phone) || !codes.getString(phone).equals(c.str("valid").trim())) {
			throw new ApiError("短信验证码错误");
		}
		if (c.str("password").isEmpty()) {
			throw new ApiError("密码不能为空");
		}
		codes.remove(phone);
		JSONObject u = new JSONObject();
		u.put("phone", phone);
		u.put("password", c.str("password"));
		u.put("name", "");
		u.put("id_card", "");
		u.put("patient_id", "");
		u.put("type", "0");
		JSONObject users = c.server.data("users");
		if (!users.has("users")) {
			users.put("users", new JSONArray());
		}
		users.getJSONArray("users").put(u);
		return new JSONObject();
	}

	/** Replaces the logged-in user's password when the old one matches; the session ends. */
	static JSONObject changePassword(Call c) throws Exception {
		JSONObject u = c.server.user(c.needUser());
		if (!u.optString("password").equals(c.str("old_psw"))) {
			throw new ApiError("原密码错误");
		}
		if (c.str("new_psw").isEmpty()) {
			throw new ApiError("新密码不能为空");
		}
		u.put("password", c.str("new_psw"));
		c.server.endSession(c.session);
		return new JSONObject();
	}

	/** The logged-in user's name, patient number (treate_card) and ID card. */
	static JSONObject modifyInfo(Call c) throws Exception {
		JSONObject u = c.server.user(c.needUser());
		if (c.str("name").trim().isEmpty() || c.str("id_card").trim().isEmpty()) {
			throw new ApiError("姓名和身份证号码不能为空");
		}
		u.put("name", c.str("name").trim());
		u.put("patient_id", c.str("treate_card").trim());
		u.put("id_card", c.str("id_card").trim());
		return new JSONObject();
	}

	// ---- satisfaction survey

	/** The patient with this patient number (a registered user's or one of the hospital's). */
	static JSONObject checkPatient(Call c) throws Exception {
		String id = c.str("patient_id").trim();
		JSONArray patients = c.server.data("account").optJSONArray("patients");
		for (int i = 0; patients != null && i < patients.length(); i++) {
			JSONObject p = patients.getJSONObject(i);
			if (!id.isEmpty() && p.optString("patient_id").equals(id)) {
				return new JSONObject().put("patient_name", p.optString("patient_name"));
			}
		}
		JSONArray users = c.server.data("users").optJSONArray("users");
		for (int i = 0; users != null && i < users.length(); i++) {
			JSONObject u = users.getJSONObject(i);
			if (!id.isEmpty() && u.optString("patient_id").equals(id)) {
				return new JSONObject().put("patient_name", u.optString("name"));
			}
		}
		throw new ApiError("未找到该就诊卡号，请核对后重新输入");
	}

	static JSONObject topics(Call c) throws Exception {
		JSONArray all = new JSONArray();
		JSONArray topics = c.server.data("account").optJSONArray("feedback_topics");
		for (int i = 0; topics != null && i < topics.length(); i++) {
			JSONObject t = topics.getJSONObject(i);
			all.put(new JSONObject().put("id", t.getInt("id")).put("name", t.getString("name")));
		}
		return ApiServer.page(c, all);
	}

	/**
	 * The topic's questions in their groups; my / yb / bmy count the stored answers 1 (满意),
	 * 2 (一般) and 3 (不满意).
	 */
	static JSONObject topicItems(Call c) throws Exception {
		JSONObject topic = topic(c.server, c.num("topic_id", -1));
		if (topic == null) {
			throw new ApiError("该调查不存在");
		}
		JSONArray all = new JSONArray();
		JSONArray groups = topic.getJSONArray("groups");
		for (int i = 0; i < groups.length(); i++) {
			JSONObject g = groups.getJSONObject(i);
			JSONArray items = new JSONArray();
			JSONArray src = g.getJSONArray("items");
			for (int j = 0; j < src.length(); j++) {
				JSONObject it = src.getJSONObject(j);
				int[] n = counts(c.server, it.getInt("id"));
				items.put(new JSONObject().put("id", it.getInt("id")).put("content", it.getString("content"))
						.put("my", n[1]).put("yb", n[2]).put("bmy", n[3]));
			}
			all.put(new JSONObject().put("topic_desc", g.getString("topic_desc")).put("topic_desc_list", items));
		}
		return ApiServer.page(c, all);
	}

	/** Stores one answer (1..3) for each question sent. */
	static JSONObject answer(Call c) throws Exception {
		JSONArray list = c.params.optJSONArray("list");
		if (list == null || list.length() == 0) {
			throw new ApiError("请选择评价");
		}
		JSONArray stored = new JSONArray();
		for (int i = 0; i < list.length(); i++) {
			JSONObject a = list.getJSONObject(i);
			int item = a.optInt("item_id"), value = a.optInt("satisfaction_id");
			if (!itemExists(c.server, item) || value < 1 || value > 3) {
				throw new ApiError("评价内容有误");
			}
			stored.put(new JSONObject().put("item_id", item).put("satisfaction_id", value).put("user", c.user() == null ? "" : c.user()));
		}
		JSONArray answers = array(c.server.data("account"), "feedback_answers");
		for (int i = 0; i < stored.length(); i++) {
			answers.put(stored.get(i));
		}
		return new JSONObject().put("ret_info", "提交成功");
	}

	private static JSONObject topic(ApiServer s, int id) throws Exception {
		JSONArray topics = s.data("account").optJSONArray("feedback_topics");
		for (int i = 0; topics != null && i < topics.length(); i++) {
			if (topics.getJSONObject(i).getInt("id") == id) {
				return topics.getJSONObject(i);
			}
		}
		return null;
	}

	private static boolean itemExists(ApiServer s, int item) throws Exception {
		JSONArray topics = s.data("account").optJSONArray("feedback_topics");
		for (int i = 0; topics != null && i < topics.length(); i++) {
			JSONArray groups = topics.getJSONObject(i).getJSONArray("groups");
			for (int g = 0; g < groups.length(); g++) {
				JSONArray items = groups.getJSONObject(g).getJSONArray("items");
				for (int j = 0; j < items.length(); j++) {
					if (items.getJSONObject(j).getInt("id") == item) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static int[] counts(ApiServer s, int item) throws Exception {
		int[] n = new int[4];
		JSONArray answers = s.data("account").optJSONArray("feedback_answers");
		for (int i = 0; answers != null && i < answers.length(); i++) {
			JSONObject a = answers.getJSONObject(i);
			if (a.getInt("item_id") == item) {
				n[a.getInt("satisfaction_id")]++;
			}
		}
		return n;
	}

	// ---- feedback, health education, questionnaires

	static JSONObject feedback(Call c) throws Exception {
		if (c.str("content").trim().isEmpty() || c.str("contact_way").trim().isEmpty()) {
			throw new ApiError("反馈内容和联系方式不能为空");
		}
		array(c.server.data("account"), "feedbacks").put(new JSONObject().put("content", c.str("content"))
				.put("contact_way", c.str("contact_way")).put("user", c.user() == null ? "" : c.user())
				.put("time", System.currentTimeMillis()));
		return new JSONObject();
	}

	/** The education groups for the caller's user_type. */
	static JSONObject educationGroups(Call c) throws Exception {
		String type = c.str("user_type");
		JSONArray all = new JSONArray();
		JSONArray groups = c.server.data("account").optJSONArray("education_groups");
		for (int i = 0; groups != null && i < groups.length(); i++) {
			JSONObject g = groups.getJSONObject(i);
			if (!g.optString("user_type").equals(type)) {
				continue;
			}
			all.put(new JSONObject().put("groupId", g.getInt("groupId")).put("groupType", g.optInt("groupType"))
					.put("groupContent", g.optString("groupContent")).put("groupTitle", g.getString("groupTitle")));
		}
		return ApiServer.page(c, all);
	}

	/** The articles of one education group (group_id) for the caller's user_type. */
	static JSONObject educations(Call c) throws Exception {
		int group = c.num("group_id", -1);
		String type = c.str("user_type");
		JSONArray all = new JSONArray();
		JSONArray list = c.server.data("account").optJSONArray("educations");
		for (int i = 0; list != null && i < list.length(); i++) {
			JSONObject e = list.getJSONObject(i);
			if (e.getInt("group_id") != group || !e.optString("user_type").equals(type)) {
				continue;
			}
			all.put(new JSONObject().put("eduId", e.getInt("eduId")).put("eduType", e.optString("eduType"))
					.put("eduTitle", e.getString("eduTitle")).put("eduContent", e.getString("eduContent")));
		}
		return ApiServer.page(c, all);
	}

	/** The questionnaires open to the logged-in user; url takes the session id at its end. */
	static JSONObject questionnaires(Call c) throws Exception {
		c.needUser();
		JSONArray all = new JSONArray();
		JSONArray list = c.server.data("account").optJSONArray("questionnaires");
		for (int i = 0; list != null && i < list.length(); i++) {
			all.put(list.getJSONObject(i));
		}
		return ApiServer.page(c, all);
	}

	// ---- helpers

	/** The SMS codes sent for registering, by phone. */
	static JSONObject smsCodes(ApiServer s) throws Exception {
		JSONObject account = s.data("account");
		if (!account.has("sms_codes")) {
			account.put("sms_codes", new JSONObject());
		}
		return account.getJSONObject("sms_codes");
	}

	/** Sends an SMS (printed by the gateway stand-in) and keeps it in the log of sent messages. */
	private static void sms(ApiServer s, String phone, String text) throws Exception {
		ApiServer.sms(phone, text);
		array(s.data("account"), "sms_log").put(new JSONObject().put("phone", phone).put("text", text));
	}

	private static JSONArray array(JSONObject o, String key) throws Exception {
		if (!o.has(key)) {
			o.put(key, new JSONArray());
		}
		return o.getJSONArray(key);
	}

	private static String digits(int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			b.append(RANDOM.nextInt(10));
		}
		return b.toString();
	}

	/** A password as the app sends it: AES/ECB/PKCS5 with the app's key, Base64. */
	static String encrypt(String plain) throws GeneralSecurityException {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SEND_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
	}
}
