/*
 * Part of the stand-in for the hospital's API server: booking (departments, clinics, dates and
 * numbers, time slots, same-day registration and its payment orders, the call queue, booking
 * history and cancel), from data/booking.json. Bookings and orders live in that state.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BookingApis {

	private static final Random RANDOM = new Random();

	private BookingApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.clinic.dept.list", c -> departments(c, "schedules"));
		s.api("api.chyy.periods.dept.list", c -> departments(c, "periods"));
		s.api("api.chyy.regist.dept.list", c -> departments(c, "day_clinics"));
		s.api("api.clinic.label.list", c -> clinics(c, "schedules"));
		s.api("api.chyy.periods.label.list", c -> clinics(c, "periods"));
		s.api("api.clinic.date.list", BookingApis::dates);
		s.api("api.clinic.number.list", BookingApis::numbers);
		s.api("api.reservation.submit2.0", BookingApis::submitNumber);
		s.api("api.reservation.valid", BookingApis::valid);
		s.api("api.chyy.periods.no.list", BookingApis::periods);
		s.api("api.chyy.periods.reservation.submit2.0", BookingApis::submitPeriod);
		s.api("api.chyy.periods.reservation.valid", BookingApis::valid);
		s.api("api.reservation.record.list", BookingApis::records);
		s.api("api.reservation.cancel", BookingApis::cancel);
		s.api("api.chyy.regist.record.list", BookingApis::registRecords);
		s.api("api.chyy.regist.label.list", BookingApis::dayClinics);
		s.api("api.chyy.regist.submit", BookingApis::daySubmit);
		s.api("api.icbc.pay.regist", BookingApis::icbcRegist);
		s.api("api.icbc.pay.submit", BookingApis::icbcSubmit);
		s.api("api.chyy.call.number.list", c -> ApiServer.page(c, arr(c, "queue")));
	}

	// ---- helpers

	private static JSONObject data(Call c) {
		return c.server.data("booking");
	}

	private static JSONArray arr(Call c, String key) throws Exception {
		JSONObject d = data(c);
		if (!d.has(key)) {
			d.put(key, new JSONArray());
		}
		return d.getJSONArray(key);
	}

	private static JSONObject find(JSONArray a, String k1, String v1, String k2, String v2) {
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.optJSONObject(i);
			if (o.optString(k1).equals(v1) && (k2 == null || o.optString(k2).equals(v2))) {
				return o;
			}
		}
		return null;
	}

	private static JSONObject copy(JSONObject o, String... keys) throws Exception {
		JSONObject r = new JSONObject();
		for (String k : keys) {
			r.put(k, o.opt(k) == null ? "" : o.opt(k));
		}
		return r;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
	}

	private static String digits(int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			b.append(RANDOM.nextInt(10));
		}
		return b.toString();
	}

	private static String need(Call c, String key, String message) throws ApiError {
		String v = c.str(key).trim();
		if (v.isEmpty()) {
			throw new ApiError(message);
		}
		return v;
	}

	/** The patient fields every booking carries, checked as the hospital checks them. */
	private static JSONObject patient(Call c) throws Exception {
		JSONObject b = new JSONObject();
		b.put("patient_name", need(c, "patient_name", "请输入姓名"));
		String phone = need(c, "patient_phone", "请输入手机号");
		if (!phone.matches("1\\d{10}")) {
			throw new ApiError("手机号格式不正确");
		}
		b.put("patient_phone", phone);
		String id = need(c, "id_no", "请输入身份证号");
		if (id.length() != 15 && id.length() != 18) {
			throw new ApiError("身份证号应为15位或18位");
		}
		b.put("id_no", id);
		return b;
	}

	/** The image code of this uuid must match; it is used up either way. */
	private static void checkImageCode(Call c) throws ApiError {
		String uuid = c.str("uuid");
		String code = c.server.verifyCode(uuid);
		c.server.dropVerify(uuid);
		if (code == null || !code.equalsIgnoreCase(c.str("verify_code").trim())) {
			throw new ApiError("图片验证码错误，请重新获取");
		}
	}

	private static String newOrderNo(Call c, String prefix) throws Exception {
		JSONObject d = data(c);
		int n = d.optInt("next_order", 1);
		d.put("next_order", n + 1);
		return prefix + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", n);
	}

	// ---- departments and clinics

	/** Departments that have a clinic in the given list (schedules, periods or day_clinics). */
	static JSONObject departments(Call c, String source) throws Exception {
		JSONArray all = new JSONArray();
		JSONArray depts = arr(c, "departments");
		for (int i = 0; i < depts.length(); i++) {
			JSONObject d = depts.getJSONObject(i);
			if (!clinicsOf(c, d.optString("dept_code"), source).isEmpty()) {
				all.put(copy(d, "dept_code", "dept_name"));
			}
		}
		return ApiServer.page(c, all);
	}

	private static java.util.List<JSONObject> clinicsOf(Call c, String deptCode, String source) throws Exception {
		java.util.List<JSONObject> out = new java.util.ArrayList<>();
		if (source.equals("day_clinics")) {
			JSONArray day = arr(c, "day_clinics");
			for (int i = 0; i < day.length(); i++) {
				if (day.getJSONObject(i).optString("dept_code").equals(deptCode)) {
					out.add(day.getJSONObject(i));
				}
			}
			return out;
		}
		JSONArray clinics = arr(c, "clinics");
		JSONArray dated = arr(c, source);
		for (int i = 0; i < clinics.length(); i++) {
			JSONObject k = clinics.getJSONObject(i);
			if (k.optString("dept_code").equals(deptCode) && find(dated, "clinic_label", k.optString("clinic_label"), null, null) != null) {
				out.add(k);
			}
		}
		return out;
	}

	static JSONObject clinics(Call c, String source) throws Exception {
		JSONArray all = new JSONArray();
		for (JSONObject k : clinicsOf(c, c.str("dept_code"), source)) {
			all.put(copy(k, "clinic_label", "clinic_type", "position", "price"));
		}
		return ApiServer.page(c, all);
	}

	static JSONObject dayClinics(Call c) throws Exception {
		JSONArray all = new JSONArray();
		for (JSONObject k : clinicsOf(c, c.str("dept_code"), "day_clinics")) {
			all.put(copy(k, "clinic_label", "clinic_type", "position", "clinic_date", "time_desc", "dept_code", "price"));
		}
		return ApiServer.page(c, all);
	}

	// ---- dates and numbers

	static JSONObject dates(Call c) throws Exception {
		JSONArray all = new JSONArray();
		JSONArray s = arr(c, "schedules");
		for (int i = 0; i < s.length(); i++) {
			JSONObject d = s.getJSONObject(i);
			if (d.optString("clinic_label").equals(c.str("clinic_label"))) {
				JSONObject o = copy(d, "clinic_date", "time_desc", "valid_ind", "week");
				o.put("enable", free(d) > 0 ? "0" : "1");
				o.put("serial_no", "");
				all.put(o);
			}
		}
		return ApiServer.page(c, all);
	}

	private static int free(JSONObject schedule) {
		JSONArray n = schedule.optJSONArray("numbers");
		int f = 0;
		for (int i = 0; n != null && i < n.length(); i++) {
			if (n.optJSONObject(i).optString("enable").equals("0")) {
				f++;
			}
		}
		return f;
	}

	private static JSONObject schedule(Call c, String label, String date) throws Exception {
		JSONObject d = find(arr(c, "schedules"), "clinic_label", label, "clinic_date", date);
		if (d == null) {
			throw new ApiError("该门诊当日无排班");
		}
		return d;
	}

	/** The numbers of a clinic's day; a day without numbers answers one row with serial_no "0". */
	static JSONObject numbers(Call c) throws Exception {
		JSONObject d = schedule(c, c.str("clinic_label"), c.str("clinic_date"));
		JSONArray n = d.optJSONArray("numbers");
		JSONArray all = new JSONArray();
		for (int i = 0; n != null && i < n.length(); i++) {
			JSONObject o = copy(n.getJSONObject(i), "serial_no", "time_desc", "enable");
			o.put("valid_ind", d.optString("valid_ind"));
			o.put("clinic_date", d.optString("clinic_date"));
			o.put("week", d.optString("week"));
			all.put(o);
		}
		if (all.length() == 0) {
			all.put(new JSONObject().put("serial_no", "0").put("valid_ind", d.optString("valid_ind")).put("enable", "1"));
		}
		return ApiServer.page(c, all);
	}

	// ---- booking by number and by time slot: submit sends an SMS code, valid confirms

	static JSONObject submitNumber(Call c) throws Exception {
		String phone = c.needUser();
		checkImageCode(c);
		JSONObject b = patient(c);
		JSONObject d = schedule(c, c.str("clinic_label"), c.str("visit_date_appted"));
		if (!d.optString("valid_ind").equals("0")) {
			throw new ApiError("该门诊当日停诊");
		}
		JSONObject number = find(d.optJSONArray("numbers"), "serial_no", c.str("serial_no"), null, null);
		if (number == null || !number.optString("enable").equals("0")) {
			throw new ApiError("该号已被预约，请选择其他号");
		}
		b.put("appoint_type", 1);
		b.put("serial_no", number.optString("serial_no"));
		b.put("time_desc", d.optString("time_desc"));
		return pending(c, phone, b, d);
	}

	static JSONObject submitPeriod(Call c) throws Exception {
		String phone = c.needUser();
		checkImageCode(c);
		JSONObject b = patient(c);
		JSONObject slot = slot(c, c.str("clinic_label"), c.str("clinic_date"), c.str("start_time"));
		if (!slot.optString("stop").equals("0") || slot.optInt("appoint_status") != 1) {
			throw new ApiError("该时段已停诊");
		}
		if (slot.optInt("appointment_limit") <= 0) {
			throw new ApiError("该时段已约满，请选择其他时段");
		}
		b.put("appoint_type", 2);
		b.put("time_desc", slot.optString("time_desc"));
		b.put("start_time", slot.optString("start_time"));
		b.put("end_time", slot.optString("end_time"));
		b.put("price", price(c, slot.optString("clinic_label")));
		return pending(c, phone, b, slot);
	}

	/** The time slots of a clinic; appointment_limit is the number of places left. */
	static JSONObject periods(Call c) throws Exception {
		JSONArray p = arr(c, "periods");
		JSONArray all = new JSONArray();
		for (int i = 0; i < p.length(); i++) {
			JSONObject o = p.getJSONObject(i);
			if (o.optString("clinic_label").equals(c.str("clinic_label"))) {
				all.put(copy(o, "clinic_date", "week", "time_desc", "start_time", "end_time", "stop", "appoint_status", "appointment_limit"));
			}
		}
		return ApiServer.page(c, all);
	}

	private static JSONObject slot(Call c, String label, String date, String start) throws Exception {
		JSONArray p = arr(c, "periods");
		for (int i = 0; i < p.length(); i++) {
			JSONObject o = p.getJSONObject(i);
			if (o.optString("clinic_label").equals(label) && o.optString("clinic_date").equals(date) && o.optString("start_time").equals(start)) {
				return o;
			}
		}
		throw new ApiError("该时段不存在");
	}

	private static String price(Call c, String label) throws Exception {
		JSONObject k = find(arr(c, "clinics"), "clinic_label", label, null, null);
		return k == null ? "" : k.optString("price");
	}

	/** Stores the booking as "2" (waiting for the SMS code) and sends the code. */
	private static JSONObject pending(Call c, String phone, JSONObject b, JSONObject day) throws Exception {
		String code = digits(6);
		b.put("order_no", newOrderNo(c, "R"));
		b.put("user", phone);
		b.put("clinic_label", day.optString("clinic_label"));
		b.put("clinic_date", day.optString("clinic_date"));
		b.put("appoint_status", "2");
		b.put("status", "0");
		b.put("fail_msg", "");
		b.put("sms_code", code);
		b.put("create_time", now());
		arr(c, "bookings").put(b);
		ApiServer.sms(b.optString("patient_phone"), "您的预约验证码为 " + code);
		return new JSONObject().put("obj", new JSONObject().put("order_no", b.optString("order_no")));
	}

	/** Confirms a waiting booking with its SMS code: the number or a place of the slot is taken. */
	static JSONObject valid(Call c) throws Exception {
		String phone = c.needUser();
		JSONObject b = find(arr(c, "bookings"), "order_no", c.str("order_no"), "user", phone);
		if (b == null || !b.optString("appoint_status").equals("2")) {
			throw new ApiError("预约单不存在或已确认，请重新获取验证码");
		}
		if (!b.optString("sms_code").equals(c.str("vercode").trim())) {
			throw new ApiError("短信验证码错误");
		}
		JSONObject r = new JSONObject();
		if (b.optInt("appoint_type") == 1) {
			JSONObject d = schedule(c, b.optString("clinic_label"), b.optString("clinic_date"));
			JSONObject number = find(d.optJSONArray("numbers"), "serial_no", b.optString("serial_no"), null, null);
			if (!number.optString("enable").equals("0")) {
				throw new ApiError("该号已被预约，请选择其他号");
			}
			number.put("enable", "1");
			r.put("start", d.optString("fetch_start"));
			r.put("end", d.optString("fetch_end"));
		} else {
			JSONObject slot = slot(c, b.optString("clinic_label"), b.optString("clinic_date"), b.optString("start_time"));
			if (slot.optInt("appointment_limit") <= 0) {
				throw new ApiError("该时段已约满，请选择其他时段");
			}
			slot.put("appointment_limit", slot.optInt("appointment_limit") - 1);
			r.put("start", b.optString("start_time"));
			r.put("end", b.optString("end_time"));
		}
		b.put("appoint_status", "3");
		b.remove("sms_code");
		return r;
	}

	// ---- history and cancel

	/** The confirmed and cancelled bookings of this ID number made by the logged-in user, newest first. */
	static JSONObject records(Call c) throws Exception {
		String phone = c.needUser();
		JSONArray b = arr(c, "bookings");
		JSONArray all = new JSONArray();
		for (int i = b.length() - 1; i >= 0; i--) {
			JSONObject o = b.getJSONObject(i);
			if (o.optString("user").equals(phone) && o.optString("id_no").equals(c.str("id_no")) && !o.optString("appoint_status").equals("2")) {
				all.put(copy(o, "order_no", "clinic_label", "appoint_status", "create_time", "appoint_type", "serial_no",
						"clinic_date", "time_desc", "start_time", "end_time", "status", "fail_msg"));
			}
		}
		return ApiServer.page(c, all);
	}

	static JSONObject cancel(Call c) throws Exception {
		String phone = c.needUser();
		JSONObject b = find(arr(c, "bookings"), "order_no", c.str("order_no"), "user", phone);
		if (b == null || !b.optString("appoint_status").equals("3")) {
			throw new ApiError("该预约不能取消");
		}
		if (b.optInt("appoint_type") == 1) {
			JSONObject d = schedule(c, b.optString("clinic_label"), b.optString("clinic_date"));
			find(d.optJSONArray("numbers"), "serial_no", b.optString("serial_no"), null, null).put("enable", "0");
		} else {
			JSONObject slot = slot(c, b.optString("clinic_label"), b.optString("clinic_date"), b.optString("start_time"));
			slot.put("appointment_limit", slot.optInt("appointment_limit") + 1);
		}
		b.put("appoint_status", "5");
		b.put("status", "1");
		return new JSONObject();
	}

	/**
	 * The logged-in user's time-slot bookings ("02" booked, "04" cancelled) and same-day orders
	 * ("03" paid, "04" not paid), newest first.
	 */
	static JSONObject registRecords(Call c) throws Exception {
		String phone = c.needUser();
		java.util.List<JSONObject> rows = new java.util.ArrayList<>();
		JSONArray b = arr(c, "bookings");
		for (int i = 0; i < b.length(); i++) {
			JSONObject o = b.getJSONObject(i);
			String st = o.optString("appoint_status");
			if (o.optString("user").equals(phone) && o.optInt("appoint_type") == 2 && !st.equals("2")) {
				JSONObject r = copy(o, "clinic_label", "price", "clinic_date", "create_time");
				r.put("time_desc", o.optString("time_desc") + " " + o.optString("start_time") + "-" + o.optString("end_time"));
				r.put("status", st.equals("3") ? "02" : "04");
				rows.add(r);
			}
		}
		JSONArray orders = arr(c, "orders");
		for (int i = 0; i < orders.length(); i++) {
			JSONObject o = orders.getJSONObject(i);
			if (o.optString("user").equals(phone)) {
				JSONObject r = copy(o, "clinic_label", "price", "clinic_date", "time_desc", "create_time");
				r.put("status", o.optBoolean("paid") ? "03" : "04");
				rows.add(r);
			}
		}
		rows.sort((x, y) -> y.optString("create_time").compareTo(x.optString("create_time")));
		JSONArray all = new JSONArray();
		for (JSONObject r : rows) {
			all.put(r);
		}
		return ApiServer.page(c, all);
	}

	// ---- same day: the order, then the bank

	static JSONObject daySubmit(Call c) throws Exception {
		String phone = c.needUser();
		JSONObject k = find(arr(c, "day_clinics"), "clinic_label", c.str("clinic_label"), "clinic_date", c.str("clinic_date"));
		if (k == null) {
			throw new ApiError("该门诊今日无号");
		}
		String bank = c.str("bank");
		if (!bank.matches("0[0-4]")) {
			throw new ApiError("请选择支付方式");
		}
		JSONObject o = patient(c);
		o.put("patient_id", need(c, "patient_id", "请输入病历号"));
		String orderId = newOrderNo(c, "D");
		String payment = String.format("%.2f", k.optDouble("price"));
		o.put("order_id", orderId);
		o.put("user", phone);
		o.put("bank", bank);
		o.put("clinic_label", k.optString("clinic_label"));
		o.put("clinic_date", k.optString("clinic_date"));
		o.put("time_desc", k.optString("time_desc"));
		o.put("price", k.optString("price"));
		o.put("payment", payment);
		o.put("paid", false);
		o.put("create_time", now());
		arr(c, "orders").put(o);
		String orderData = "partner=\"2088000000000000\"&out_trade_no=\"" + orderId + "\"&subject=\"挂号费\"&body=\""
				+ k.optString("clinic_label") + "\"&total_fee=\"" + payment + "\"";
		JSONObject r = new JSONObject();
		r.put("order_id", orderId);
		r.put("payment", payment);
		r.put("tx_code", "520100");
		r.put("merchant_id", "105290000000001");
		r.put("branch_id", "310000000");
		r.put("pos_id", "100000001");
		r.put("magic", digits(8));
		// 挂号网 ("04") gets the ready Alipay pay text in "sign"; the other banks a signature
		r.put("sign", bank.equals("04") ? orderData + "&sign=\"" + sign(orderData) + "\"&sign_type=\"RSA\"" : sign(orderId + payment));
		r.put("order_view", "/files/pingan_pay.html?order_id=" + orderId + "&amount=" + payment);
		r.put("order_data", orderData);
		r.put("sign_data", sign(orderData));
		return r;
	}

	private static String sign(String s) throws Exception {
		return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
	}

	private static JSONObject order(Call c, String orderId, String phone) throws Exception {
		JSONObject o = find(arr(c, "orders"), "order_id", orderId, "user", phone);
		if (o == null) {
			throw new ApiError("订单不存在");
		}
		if (o.optBoolean("paid")) {
			throw new ApiError("订单已支付");
		}
		return o;
	}

	private static String decode(Call c, String key) {
		try {
			return new String(Base64.getMimeDecoder().decode(c.str(key)), StandardCharsets.UTF_8).trim();
		} catch (IllegalArgumentException e) {
			return "";
		}
	}

	/** ICBC, step 1: card (last 6 digits) and the bank's phone; the bank sends an SMS code. */
	static JSONObject icbcRegist(Call c) throws Exception {
		JSONObject o = order(c, c.str("order_id"), c.needUser());
		String acc = decode(c, "acc_no");
		String phone = decode(c, "phone");
		if (!acc.matches("\\d{6}")) {
			throw new ApiError("银行卡号后6位不正确");
		}
		if (!phone.matches("1\\d{10}")) {
			throw new ApiError("银行预留手机号不正确");
		}
		String code = digits(6);
		o.put("icbc_code", code);
		ApiServer.sms(phone, "工商银行支付验证码 " + code);
		return new JSONObject().put("order_id", o.optString("order_id"));
	}

	/** ICBC, step 2: the SMS code; the stand-in bank answers paid only when bank_pays is set. */
	static JSONObject icbcSubmit(Call c) throws Exception {
		JSONObject o = order(c, c.str("order_id"), c.needUser());
		if (!o.has("icbc_code") || !o.optString("icbc_code").equals(decode(c, "pwd"))) {
			throw new ApiError("支付验证码错误");
		}
		if (!data(c).optBoolean("bank_pays")) {
			throw new ApiError("银行未完成扣款，支付失败");
		}
		o.put("paid", true);
		return new JSONObject().put("ret_info", "支付成功");
	}
}
