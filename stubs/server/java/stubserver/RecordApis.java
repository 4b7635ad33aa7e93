/*
 * Part of the stand-in for the hospital's API server: the health records apis (summary, check
 * items, medical history, medicines taken, feeling unwell, saved reports), from data/records.json.
 * Each kind of record is kept per user: data("records") key <kind> is an object keyed by the user's
 * phone whose value is the list of that user's records, oldest first. "exam_items" is the catalogue
 * of check items a user can add. Saved reports ("reports", {id, xml{exam_report[], lab_results[]}})
 * are written by ReportApis (api.chyy.doctor.health.record.report.add).
 */
package stubserver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RecordApis {

	private static final String MEDICAL = "medical";
	private static final String MEDICINE = "medicine";
	private static final String DISCOMFORT = "discomfort";
	private static final String CHECKS = "checks";
	private static final String REPORTS = "reports";

	private RecordApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.chyy.doctor.health.record.list", RecordApis::summary);

		s.api("api.chyy.doctor.health.record.medical.list", c -> all(c, MEDICAL));
		s.api("api.chyy.doctor.health.record.medical.add", RecordApis::medicalAdd);
		s.api("api.chyy.doctor.health.record.medical.update", RecordApis::medicalUpdate);
		s.api("api.chyy.doctor.health.record.medical.delete", c -> delete(c, MEDICAL, "medical_id"));

		s.api("api.chyy.doctor.health.record.medicine.list", c -> all(c, MEDICINE));
		s.api("api.chyy.doctor.health.record.medicine.add", RecordApis::medicineAdd);
		s.api("api.chyy.doctor.health.record.medicine.update", RecordApis::medicineUpdate);
		s.api("api.chyy.doctor.health.record.medicine.delete", c -> delete(c, MEDICINE, "medicine_id"));

		s.api("api.chyy.doctor.health.record.discomfort.list", c -> all(c, DISCOMFORT));
		s.api("api.chyy.doctor.health.record.discomfort.add", RecordApis::discomfortAdd);
		s.api("api.chyy.doctor.health.record.discomfort.update", RecordApis::discomfortUpdate);
		s.api("api.chyy.doctor.health.record.discomfort.delete", c -> delete(c, DISCOMFORT, "discomfort_id"));

		s.api("api.chyy.health.education.examreport.list", RecordApis::checkList);
		s.api("api.chyy.health.education.examreport.add.list", RecordApis::checkItems);
		s.api("api.chyy.health.education.examreport.add.detail", RecordApis::checkItemDetail);
		s.api("api.chyy.health.education.examreport.submit", RecordApis::checkAdd);
		s.api("api.chyy.health.education.examreport.update", RecordApis::checkUpdate);
		s.api("api.chyy.health.education.examreport.delete", c -> delete(c, CHECKS, "examreport_user_id"));

		s.api("api.chyy.doctor.health.record.report.list", c -> all(c, REPORTS));
		s.api("api.chyy.doctor.health.record.report.delete", RecordApis::reportDelete);
	}

	// ---- summary

	/** The latest record of each kind: {params{medicalParams, discomfortParams, medicineParams, reportParams, examreportParams}}. */
	static JSONObject summary(Call c) throws Exception {
		String phone = c.needUser();
		JSONObject params = new JSONObject();
		JSONObject m = last(c, MEDICAL, phone);
		if (m != null) {
			params.put("medicalParams", new JSONObject()
					.put("medical_name", m.optString("medical_name"))
					.put("medical_detail", m.optString("medical_detail"))
					.put("medical_type", m.optString("type"))
					.put("create_time", m.optString("create_time")));
		}
		JSONObject d = last(c, DISCOMFORT, phone);
		if (d != null) {
			params.put("discomfortParams", new JSONObject()
					.put("discomfort_name", d.optString("discomfort_name"))
					.put("discomfort_desrc", d.optString("discomfort_desrc"))
					.put("create_time", d.optString("create_time")));
		}
		JSONObject md = last(c, MEDICINE, phone);
		if (md != null) {
			params.put("medicineParams", new JSONObject()
					.put("name", md.optString("medicine_name"))
					.put("manner", md.optString("medicine_manner"))
					.put("create_time", md.optString("create_time")));
		}
		JSONObject r = last(c, REPORTS, phone);
		if (r != null) {
			params.put("reportParams", reportSummary(r));
		}
		JSONObject e = last(c, CHECKS, phone);
		if (e != null) {
			params.put("examreportParams", new JSONObject()
					.put("examreport_name", e.optString("examreport_name"))
					.put("create_time", e.optString("create_time")));
		}
		return new JSONObject().put("params", params);
	}

	/** A saved report as the summary shows it: type 1 a lab report, 2 an exam report. */
	private static JSONObject reportSummary(JSONObject r) throws Exception {
		JSONObject xml = r.optJSONObject("xml");
		JSONArray labs = xml == null ? null : xml.optJSONArray("lab_results");
		JSONArray exams = xml == null ? null : xml.optJSONArray("exam_report");
		JSONObject o = new JSONObject();
		if (labs != null && labs.length() > 0) {
			JSONObject l = labs.getJSONObject(0);
			o.put("type", 1).put("test_no", l.optString("test_no")).put("specimen", l.optString("specimen"))
					.put("results_rpt_datetime", l.optString("results_rpt_datetime"))
					.put("create_time", r.optString("create_time", l.optString("results_rpt_datetime")))
					.put("items", l.optJSONArray("items") == null ? new JSONArray() : l.optJSONArray("items"));
		} else if (exams != null && exams.length() > 0) {
			JSONObject x = exams.getJSONObject(0);
			o.put("type", 2).put("test_no", x.optString("exam_id")).put("specimen", x.optString("exam_item_name"))
					.put("exam_item_name", x.optString("exam_item_name"))
					.put("create_time", r.optString("create_time", x.optString("exam_datetime")))
					.put("items", new JSONArray());
		}
		return o;
	}

	// ---- medical history

	static JSONObject medicalAdd(Call c) throws Exception {
		JSONObject m = new JSONObject().put("medical_id", String.valueOf(nextId(c, MEDICAL, "medical_id")))
				.put("create_time", now());
		medicalFields(c, m);
		mine(c, MEDICAL, c.needUser()).put(m);
		return new JSONObject().put("ret_info", "添加成功");
	}

	static JSONObject medicalUpdate(Call c) throws Exception {
		medicalFields(c, find(c, MEDICAL, "medical_id"));
		return new JSONObject().put("ret_info", "修改成功");
	}

	private static void medicalFields(Call c, JSONObject m) throws Exception {
		need(c, "medical_name", "请填写病史名称");
		need(c, "medical_time", "请选择发生时间");
		if (!c.str("type").matches("[123]")) {
			throw new ApiError("请选择病史类别");
		}
		m.put("medical_name", c.str("medical_name")).put("medical_time", c.str("medical_time"))
				.put("medical_detail", c.str("medical_detail")).put("type", c.str("type"));
	}

	// ---- medicines taken

	static JSONObject medicineAdd(Call c) throws Exception {
		JSONObject m = new JSONObject().put("medicine_id", String.valueOf(nextId(c, MEDICINE, "medicine_id")))
				.put("create_time", now());
		medicineFields(c, m);
		mine(c, MEDICINE, c.needUser()).put(m);
		return new JSONObject().put("ret_info", "添加成功");
	}

	static JSONObject medicineUpdate(Call c) throws Exception {
		medicineFields(c, find(c, MEDICINE, "medicine_id"));
		return new JSONObject().put("ret_info", "修改成功");
	}

	private static void medicineFields(Call c, JSONObject m) throws Exception {
		need(c, "medicine_name", "请填写药品名称");
		need(c, "start_time", "请选择开始时间");
		if (!c.str("end_time").isEmpty() && c.str("end_time").compareTo(c.str("start_time")) < 0) {
			throw new ApiError("结束时间不能早于开始时间");
		}
		m.put("medicine_name", c.str("medicine_name")).put("start_time", c.str("start_time"))
				.put("end_time", c.str("end_time")).put("medicine_frequency", c.str("medicine_frequency"))
				.put("medicine_everyQuantity", c.str("every_quantity"))
				.put("medical_standard", c.str("medical_standard"))
				.put("medicine_manner", c.str("medicine_manner"));
	}

	// ---- feeling unwell

	static JSONObject discomfortAdd(Call c) throws Exception {
		JSONObject d = new JSONObject().put("discomfort_id", String.valueOf(nextId(c, DISCOMFORT, "discomfort_id")))
				.put("create_time", now()).put("discomfort_image", "");
		discomfortFields(c, d);
		mine(c, DISCOMFORT, c.needUser()).put(d);
		return new JSONObject().put("ret_info", "添加成功");
	}

	static JSONObject discomfortUpdate(Call c) throws Exception {
		discomfortFields(c, find(c, DISCOMFORT, "discomfort_id"));
		return new JSONObject().put("ret_info", "修改成功");
	}

	private static void discomfortFields(Call c, JSONObject d) throws Exception {
		need(c, "discomfort_time", "请选择发生时间");
		d.put("discomfort_time", c.str("discomfort_time")).put("discomfort_name", c.str("discomfort_name"))
				.put("discomfort_desrc", c.str("discomfort_desrc"));
		if (!c.files.isEmpty()) {
			d.put("discomfort_image", c.files.get(0));
		}
	}

	// ---- check items

	/** The user's checks, newest first, paged. */
	static JSONObject checkList(Call c) throws Exception {
		return ApiServer.page(c, reversed(mine(c, CHECKS, c.needUser())));
	}

	/** The catalogue: {examreport_id, type, examreport_name}. */
	static JSONObject checkItems(Call c) throws Exception {
		JSONArray list = new JSONArray();
		JSONArray items = items(c);
		for (int i = 0; i < items.length(); i++) {
			JSONObject it = items.getJSONObject(i);
			list.put(new JSONObject().put("examreport_id", it.optString("examreport_id"))
					.put("type", it.optString("type")).put("examreport_name", it.optString("examreport_name")));
		}
		return ApiServer.page(c, list);
	}

	/** The values a catalogue item asks for: {detail_id, detail_unit, detail_name, detail_data}. */
	static JSONObject checkItemDetail(Call c) throws Exception {
		JSONObject it = item(c, c.str("detail_id"));
		JSONArray list = new JSONArray();
		JSONArray details = it.optJSONArray("details");
		for (int i = 0; details != null && i < details.length(); i++) {
			JSONObject d = details.getJSONObject(i);
			list.put(new JSONObject().put("detail_id", d.optString("detail_id")).put("detail_unit", d.optString("detail_unit"))
					.put("detail_name", d.optString("detail_name")).put("detail_data", ""));
		}
		return ApiServer.page(c, list);
	}

	/**
	 * {examreport_id, type, examreport_time, examreport_data[{detail_id, detail_data}] (type 1; an
	 * unfilled value comes as "0.0") or examreport_desrc, file}: a new check of the user.
	 */
	static JSONObject checkAdd(Call c) throws Exception {
		String phone = c.needUser();
		JSONObject it = item(c, c.str("examreport_id"));
		need(c, "examreport_time", "请选择检查时间");
		JSONObject check = new JSONObject()
				.put("examreport_user_id", nextId(c, CHECKS, "examreport_user_id"))
				.put("examreport_id", it.optString("examreport_id"))
				.put("examreport_name", it.optString("examreport_name"))
				.put("type", it.optInt("type"))
				.put("examreport_time", c.str("examreport_time"))
				.put("examreport_desrc", c.str("examreport_desrc"))
				.put("examreport_image", c.files.isEmpty() ? "" : c.files.get(0))
				.put("create_time", now());
		JSONArray values = new JSONArray();
		JSONArray sent = c.params.optJSONArray("examreport_data");
		JSONArray details = it.optJSONArray("details");
		for (int i = 0; details != null && i < details.length(); i++) {
			JSONObject d = details.getJSONObject(i);
			String value = "";
			for (int j = 0; sent != null && j < sent.length(); j++) {
				JSONObject s = sent.getJSONObject(j);
				if (s.optString("detail_id").equals(d.optString("detail_id")) && !"0.0".equals(s.optString("detail_data"))) {
					value = s.optString("detail_data");
				}
			}
			values.put(new JSONObject().put("detail_id", d.optString("detail_id")).put("detail_name", d.optString("detail_name"))
					.put("detail_unit", d.optString("detail_unit")).put("detail_data", value));
		}
		check.put("examreport_data", values);
		if (c.str("examreport_desrc").trim().isEmpty() && check.getString("examreport_image").isEmpty() && !hasValue(values)) {
			throw new ApiError("请填写检查结果或上传照片");
		}
		mine(c, CHECKS, phone).put(check);
		return new JSONObject().put("ret_info", "添加成功");
	}

	/** {examreport_user_id, type, examreport_time, examreport_data[{id, unit_id, value}], file}. */
	static JSONObject checkUpdate(Call c) throws Exception {
		JSONObject check = find(c, CHECKS, "examreport_user_id");
		need(c, "examreport_time", "请选择检查时间");
		check.put("examreport_time", c.str("examreport_time"));
		JSONArray sent = c.params.optJSONArray("examreport_data");
		JSONArray values = check.optJSONArray("examreport_data");
		for (int j = 0; sent != null && values != null && j < sent.length(); j++) {
			JSONObject s = sent.getJSONObject(j);
			for (int i = 0; i < values.length(); i++) {
				JSONObject v = values.getJSONObject(i);
				if (v.optString("detail_id").equals(s.optString("id"))) {
					v.put("detail_data", s.optString("value"));
				}
			}
		}
		if (!c.files.isEmpty()) {
			check.put("examreport_image", c.files.get(0));
		}
		return new JSONObject().put("ret_info", "修改成功");
	}

	private static boolean hasValue(JSONArray values) {
		for (int i = 0; i < values.length(); i++) {
			if (!values.optJSONObject(i).optString("detail_data").isEmpty()) {
				return true;
			}
		}
		return false;
	}

	private static JSONArray items(Call c) {
		JSONArray a = c.server.data("records").optJSONArray("exam_items");
		return a == null ? new JSONArray() : a;
	}

	private static JSONObject item(Call c, String id) throws Exception {
		JSONArray items = items(c);
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).optString("examreport_id").equals(id)) {
				return items.getJSONObject(i);
			}
		}
		throw new ApiError("检查项目不存在");
	}

	// ---- saved reports

	static JSONObject reportDelete(Call c) throws Exception {
		JSONArray mine = mine(c, REPORTS, c.needUser());
		for (int i = 0; i < mine.length(); i++) {
			if (mine.getJSONObject(i).optString("id").equals(c.str("report_id"))) {
				mine.remove(i);
				return new JSONObject().put("ret_info", "删除成功");
			}
		}
		throw new ApiError("报告不存在");
	}

	// ---- the per-user stores

	/** The user's records of a kind, oldest first (made empty when the user has none). */
	private static JSONArray mine(Call c, String kind, String phone) throws Exception {
		JSONObject records = c.server.data("records");
		JSONObject byUser = records.optJSONObject(kind);
		if (byUser == null) {
			byUser = new JSONObject();
			records.put(kind, byUser);
		}
		JSONArray l = byUser.optJSONArray(phone);
		if (l == null) {
			l = new JSONArray();
			byUser.put(phone, l);
		}
		return l;
	}

	/** The whole list of the user's records of a kind, newest first. */
	private static JSONObject all(Call c, String kind) throws Exception {
		return ApiServer.page(c, reversed(mine(c, kind, c.needUser())));
	}

	private static JSONObject last(Call c, String kind, String phone) throws Exception {
		JSONArray l = mine(c, kind, phone);
		return l.length() == 0 ? null : l.getJSONObject(l.length() - 1);
	}

	/** The user's record whose idKey equals the param of that name. */
	private static JSONObject find(Call c, String kind, String idKey) throws Exception {
		JSONArray l = mine(c, kind, c.needUser());
		for (int i = 0; i < l.length(); i++) {
			if (l.getJSONObject(i).optString(idKey).equals(c.str(idKey))) {
				return l.getJSONObject(i);
			}
		}
		throw new ApiError("记录不存在");
	}

	private static JSONObject delete(Call c, String kind, String idKey) throws Exception {
		JSONArray l = mine(c, kind, c.needUser());
		for (int i = 0; i < l.length(); i++) {
			if (l.getJSONObject(i).optString(idKey).equals(c.str(idKey))) {
				l.remove(i);
				return new JSONObject().put("ret_info", "删除成功");
			}
		}
		throw new ApiError("记录不存在");
	}

	/** One more than the largest id of a kind over all users. */
	private static int nextId(Call c, String kind, String idKey) throws Exception {
		int max = 0;
		JSONObject byUser = c.server.data("records").optJSONObject(kind);
		for (Iterator<String> it = byUser == null ? null : byUser.keys(); it != null && it.hasNext();) {
			JSONArray l = byUser.getJSONArray(it.next());
			for (int i = 0; i < l.length(); i++) {
				max = Math.max(max, l.getJSONObject(i).optInt(idKey));
			}
		}
		return max + 1;
	}

	private static JSONArray reversed(JSONArray a) throws Exception {
		JSONArray r = new JSONArray();
		for (int i = a.length() - 1; i >= 0; i--) {
			r.put(a.get(i));
		}
		return r;
	}

	private static void need(Call c, String key, String msg) throws ApiError {
		if (c.str(key).trim().isEmpty()) {
			throw new ApiError(msg);
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
	}
}
