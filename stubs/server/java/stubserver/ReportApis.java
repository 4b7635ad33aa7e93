/*
 * Part of the stand-in for the hospital's API server: the report apis (exam and lab reports by
 * patient number, report lists sent by a push, lab report items, saving a lab or exam report to
 * the user's health records), from data/reports.json. A saved report is written into the health
 * records' state: data("records") key "reports", an object keyed by the user's phone whose value is
 * a list of {id, xml{exam_report[...], lab_results[...]}}, as the records' report list reads it.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportApis {

	private ReportApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.chyy.webservice.examreport", ReportApis::examReport);
		s.api("api.chyy.webservice.labresult", ReportApis::labResult);
		s.api("api.chyy.check.report.send.result.list0", ReportApis::sentExams);
		s.api("api.chyy.assay.report.send.result.list0", ReportApis::sentLabs);
		s.api("api.chyy.assay.report.detail0", ReportApis::labDetail);
		s.api("api.chyy.doctor.health.record.report.add", ReportApis::addToRecords);
	}

	private static JSONArray patients(Call c) {
		JSONArray a = c.server.data("reports").optJSONArray("patients");
		return a == null ? new JSONArray() : a;
	}

	private static JSONObject patient(Call c, String key, String value) {
		JSONArray all = patients(c);
		for (int i = 0; i < all.length(); i++) {
			JSONObject p = all.optJSONObject(i);
			if (!value.isEmpty() && value.equals(p.optString(key))) {
				return p;
			}
		}
		return null;
	}

	private static JSONObject find(JSONArray a, String key, String value) {
		for (int i = 0; a != null && i < a.length(); i++) {
			JSONObject o = a.optJSONObject(i);
			if (value.equals(o.optString(key))) {
				return o;
			}
		}
		return null;
	}

	/** {patient_id, name} → {result{exam_report[page]}, page_count}: the name must match the patient's. */
	static JSONObject examReport(Call c) throws Exception {
		JSONObject p = patient(c, "patient_id", c.str("patient_id").trim());
		if (p == null || !p.optString("name").equals(c.str("name").trim())) {
			throw new ApiError("未查到相关检查报告，请核对就诊卡号和姓名");
		}
		JSONObject page = ApiServer.page(c, p.optJSONArray("exam_report"));
		JSONObject r = new JSONObject();
		r.put("result", new JSONObject().put("exam_report", page.get("list")));
		r.put("page_count", page.get("page_count"));
		return r;
	}

	/** {patient_id} → {list{lab_results[page]}, flow_id, page_count}; flow_id names this patient's results for saving. */
	static JSONObject labResult(Call c) throws Exception {
		JSONObject p = patient(c, "patient_id", c.str("patient_id").trim());
		if (p == null) {
			throw new ApiError("未查到相关检验报告，请核对就诊卡号");
		}
		JSONObject page = ApiServer.page(c, p.optJSONArray("lab_results"));
		JSONObject r = new JSONObject();
		r.put("list", new JSONObject().put("lab_results", page.get("list")));
		r.put("flow_id", p.optString("flow_id"));
		r.put("page_count", page.get("page_count"));
		return r;
	}

	/** The push record {id, type, patient_id, ids[]} of this type, or a 404 failure. */
	private static JSONObject send(Call c, int type) throws ApiError {
		JSONArray sends = c.server.data("reports").optJSONArray("sends");
		JSONObject s = find(sends, "id", String.valueOf(c.num("id", -1)));
		if (s == null || s.optInt("type") != type) {
			throw new ApiError(404, "该报告推送已失效");
		}
		return s;
	}

	static JSONObject sentExams(Call c) throws Exception {
		JSONObject s = send(c, 2);
		JSONObject p = patient(c, "patient_id", s.optString("patient_id"));
		JSONArray ids = s.optJSONArray("ids"), list = new JSONArray();
		for (int i = 0; p != null && ids != null && i < ids.length(); i++) {
			JSONObject e = find(p.optJSONArray("exam_report"), "exam_id", ids.optString(i));
			if (e != null) {
				list.put(e);
			}
		}
		return ApiServer.page(c, list);
	}

	/** The lab results of the push without their items (the items come from detail0). */
	static JSONObject sentLabs(Call c) throws Exception {
		JSONObject s = send(c, 1);
		JSONObject p = patient(c, "patient_id", s.optString("patient_id"));
		JSONArray ids = s.optJSONArray("ids"), list = new JSONArray();
		for (int i = 0; p != null && ids != null && i < ids.length(); i++) {
			JSONObject l = find(p.optJSONArray("lab_results"), "test_no", ids.optString(i));
			if (l != null) {
				JSONObject o = new JSONObject(l.toString());
				o.remove("items");
				list.put(o);
			}
		}
		return ApiServer.page(c, list);
	}

	/** {test_no} → {list: the items of that lab result}. */
	static JSONObject labDetail(Call c) throws Exception {
		JSONArray all = patients(c);
		for (int i = 0; i < all.length(); i++) {
			JSONObject l = find(all.getJSONObject(i).optJSONArray("lab_results"), "test_no", c.str("test_no"));
			if (l != null) {
				return new JSONObject().put("list", l.optJSONArray("items"));
			}
		}
		throw new ApiError("未找到该检验单");
	}

	/**
	 * {flow_id, type ("1" lab, else exam), exam_id (test_no or exam_id)}: copies the report into
	 * the user's health records; a report already saved is refused.
	 */
	static JSONObject addToRecords(Call c) throws Exception {
		String phone = c.needUser();
		JSONObject p = patient(c, "flow_id", c.str("flow_id"));
		if (p == null) {
			throw new ApiError("报告查询已过期，请重新查询");
		}
		boolean lab = "1".equals(c.str("type"));
		String key = lab ? "test_no" : "exam_id";
		JSONObject report = find(p.optJSONArray(lab ? "lab_results" : "exam_report"), key, c.str("exam_id"));
		if (report == null) {
			throw new ApiError("未找到该报告");
		}
		JSONObject records = c.server.data("records");
		JSONObject byUser = records.optJSONObject("reports");
		if (byUser == null) {
			byUser = new JSONObject();
			records.put("reports", byUser);
		}
		int max = 0;
		for (java.util.Iterator<String> it = byUser.keys(); it.hasNext();) {
			JSONArray l = byUser.optJSONArray(it.next());
			for (int i = 0; l != null && i < l.length(); i++) {
				max = Math.max(max, l.getJSONObject(i).optInt("id"));
			}
		}
		JSONArray mine = byUser.optJSONArray(phone);
		if (mine == null) {
			mine = new JSONArray();
			byUser.put(phone, mine);
		}
		for (int i = 0; i < mine.length(); i++) {
			JSONObject xml = mine.getJSONObject(i).optJSONObject("xml");
			if (xml != null && find(xml.optJSONArray(lab ? "lab_results" : "exam_report"), key, c.str("exam_id")) != null) {
				throw new ApiError("该报告已保存到健康档案");
			}
		}
		JSONObject xml = new JSONObject();
		xml.put("exam_report", new JSONArray());
		xml.put("lab_results", new JSONArray());
		xml.getJSONArray(lab ? "lab_results" : "exam_report").put(new JSONObject(report.toString()));
		mine.put(new JSONObject().put("id", max + 1).put("xml", xml));
		return new JSONObject().put("ret_info", "已保存到健康档案");
	}
}
