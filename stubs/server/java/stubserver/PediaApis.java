/*
 * Part of the stand-in for the hospital's API server: the health encyclopedia (diseases, drugs,
 * first aid, lab tests, vaccines) and the symptom check, from data/pedia.json.
 */
package stubserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PediaApis {

	private static final String[] DISEASE_FIELDS = {"introduction", "reasonDescription", "symptomDescription",
			"checking", "diagnosis", "prevention", "concurrent", "treatment"};

	private static final String[] DRUG_FIELDS = {"name", "forensic_classification", "component", "dosage",
			"indication", "contraindications", "precautions", "adverse_reactions"};

	private static final String[] BACTERIN_FIELDS = {"name", "bacterin_alphabet", "prophylaxis_disease",
			"inoculation_position", "inoculation_way", "inoculation_count", "inoculation_dosage_count", "memo"};

	private static final String[] FULLCHECK_FIELDS = {"item_description", "item_reference", "item_value"};

	private PediaApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.disease.dept.list", PediaApis::deptList);
		s.api("api.body.list", PediaApis::bodyList);
		s.api("api.disease.list", PediaApis::diseaseList);
		s.api("api.disease.search", PediaApis::diseaseSearch);
		s.api("api.disease.find_disease", PediaApis::diseaseDetail);
		s.api("api.drug.top.list", PediaApis::drugTopList);
		s.api("api.drug.class.list", PediaApis::drugClassList);
		s.api("api.drug.search", PediaApis::drugSearch);
		s.api("api.drug.detail", PediaApis::drugDetail);
		s.api("api.first_aid.list", PediaApis::firstAidList);
		s.api("api.first_aid.detail", PediaApis::firstAidDetail);
		s.api("api.fullcheck.list", PediaApis::fullcheckList);
		s.api("api.fullcheck.search", PediaApis::fullcheckSearch);
		s.api("api.fullcheck.detail", PediaApis::fullcheckDetail);
		s.api("api.bacterin.list", PediaApis::bacterinList);
		s.api("api.bacterin.search", PediaApis::bacterinSearch);
		s.api("api.bacterin.detail", PediaApis::bacterinDetail);
		s.api("api.check.find_symptom_list", PediaApis::symptomList);
		s.api("api.check.find_symptom_question_list", PediaApis::questionList);
		s.api("api.check.find_symptom_question_option_list_by_sex", PediaApis::optionList);
		s.api("api.check.check_possible_disease_android", PediaApis::possibleDiseases);
	}

	// ---- helpers

	private static JSONArray array(Call c, String key) {
		JSONArray a = c.server.data("pedia").optJSONArray(key);
		return a == null ? new JSONArray() : a;
	}

	private static JSONObject byId(Call c, String key, long id) {
		JSONArray all = array(c, key);
		for (int i = 0; i < all.length(); i++) {
			JSONObject o = all.optJSONObject(i);
			if (o != null && o.optLong("id") == id) {
				return o;
			}
		}
		return null;
	}

	/** {id, name} of an entry. */
	private static JSONObject idName(JSONObject o) throws Exception {
		return new JSONObject().put("id", o.optLong("id")).put("name", o.optString("name"));
	}

	private static JSONObject copy(JSONObject from, String[] keys) throws Exception {
		JSONObject o = new JSONObject();
		for (String k : keys) {
			o.put(k, from.optString(k));
		}
		return o;
	}

	/** The entries of key whose parent_id is parent, as {id, name}. */
	private static JSONArray children(Call c, String key, long parent) throws Exception {
		JSONArray list = new JSONArray();
		JSONArray all = array(c, key);
		for (int i = 0; i < all.length(); i++) {
			JSONObject o = all.getJSONObject(i);
			if (o.optLong("parent_id") == parent) {
				list.put(idName(o));
			}
		}
		return list;
	}

	/** The entries of key whose name contains the call's keyword (a keyword is required). */
	private static JSONArray search(Call c, String key, Set<Long> only) throws Exception {
		String keyword = c.str("keyword").trim();
		if (keyword.isEmpty()) {
			throw new ApiError("请输入搜索内容");
		}
		JSONArray list = new JSONArray();
		JSONArray all = array(c, key);
		for (int i = 0; i < all.length(); i++) {
			JSONObject o = all.getJSONObject(i);
			if (o.optString("name").contains(keyword) && (only == null || only.contains(o.optLong("id")))) {
				list.put(o);
			}
		}
		return list;
	}

	private static JSONArray ids(String json) {
		try {
			return new JSONArray(json == null || json.isEmpty() ? "[]" : json);
		} catch (Exception e) {
			return new JSONArray();
		}
	}

	// ---- departments and body parts

	/** The encyclopedia's department classes under parent_id (0: the first level). */
	static JSONObject deptList(Call c) throws Exception {
		return new JSONObject().put("list", children(c, "depts", c.params.optLong("parent_id", 0)));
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

	// ---- diseases

	private static JSONObject diseaseRow(JSONObject d) throws Exception {
		return idName(d).put("keywords", d.optString("keywords")).put("is_hurry", d.optString("is_hurry"));
	}

	private static List<JSONObject> sortedDiseases(Call c) throws Exception {
		List<JSONObject> list = new ArrayList<>();
		JSONArray all = array(c, "diseases");
		for (int i = 0; i < all.length(); i++) {
			list.add(all.getJSONObject(i));
		}
		list.sort(Comparator.comparing((JSONObject d) -> d.optString("keywords")).thenComparing(d -> d.optString("name")));
		return list;
	}

	/** All diseases by the first letter of their keywords, or those of a body part or department. */
	static JSONObject diseaseList(Call c) throws Exception {
		long body = c.params.optLong("body_id", 0);
		long dept = c.params.optLong("dept_id", 0);
		JSONArray list = new JSONArray();
		for (JSONObject d : sortedDiseases(c)) {
			if (body != 0 && !contains(d.optJSONArray("body_ids"), body)) {
				continue;
			}
			if (dept != 0 && d.optLong("dept_id") != dept) {
				continue;
			}
			list.put(diseaseRow(d));
		}
		return ApiServer.page(c, list);
	}

	private static boolean contains(JSONArray a, long v) {
		for (int i = 0; a != null && i < a.length(); i++) {
			if (a.optLong(i) == v) {
				return true;
			}
		}
		return false;
	}

	static JSONObject diseaseSearch(Call c) throws Exception {
		JSONArray found = search(c, "diseases", null);
		JSONArray list = new JSONArray();
		for (int i = 0; i < found.length(); i++) {
			list.put(diseaseRow(found.getJSONObject(i)));
		}
		return ApiServer.page(c, list);
	}

	static JSONObject diseaseDetail(Call c) throws Exception {
		JSONObject d = byId(c, "diseases", c.params.optLong("id"));
		if (d == null) {
			throw new ApiError("未找到该疾病");
		}
		JSONObject dept = byId(c, "depts", d.optLong("dept_id"));
		return new JSONObject().put("disease", copy(d, DISEASE_FIELDS))
				.put("className", dept == null ? "" : dept.optString("name"));
	}

	// ---- drugs

	/** With class_id 0 the rankings, otherwise the drugs of one ranking in its order. */
	static JSONObject drugTopList(Call c) throws Exception {
		long id = c.params.optLong("class_id", 0);
		JSONArray list = new JSONArray();
		if (id == 0) {
			JSONArray tops = array(c, "drug_tops");
			for (int i = 0; i < tops.length(); i++) {
				list.put(idName(tops.getJSONObject(i)));
			}
		} else {
			JSONObject top = byId(c, "drug_tops", id);
			if (top == null) {
				throw new ApiError("未找到该排行");
			}
			JSONArray ids = top.optJSONArray("drug_ids");
			for (int i = 0; ids != null && i < ids.length(); i++) {
				JSONObject d = byId(c, "drugs", ids.optLong(i));
				if (d != null) {
					list.put(idName(d));
				}
			}
		}
		return ApiServer.page(c, list);
	}

	/** The classes (flag 1) and then the drugs (flag 0) directly under class_id. */
	static JSONObject drugClassList(Call c) throws Exception {
		long id = c.params.optLong("class_id", 0);
		JSONArray list = new JSONArray();
		JSONArray classes = array(c, "drug_classes");
		for (int i = 0; i < classes.length(); i++) {
			JSONObject k = classes.getJSONObject(i);
			if (k.optLong("parent_id") == id) {
				list.put(idName(k).put("flag", 1).put("relation_id", id));
			}
		}
		JSONArray drugs = array(c, "drugs");
		for (int i = 0; id != 0 && i < drugs.length(); i++) {
			JSONObject d = drugs.getJSONObject(i);
			if (d.optLong("class_id") == id) {
				list.put(idName(d).put("flag", 0).put("relation_id", id));
			}
		}
		return ApiServer.page(c, list);
	}

	static JSONObject drugSearch(Call c) throws Exception {
		JSONArray found = search(c, "drugs", null);
		JSONArray list = new JSONArray();
		for (int i = 0; i < found.length(); i++) {
			list.put(idName(found.getJSONObject(i)));
		}
		return ApiServer.page(c, list);
	}

	static JSONObject drugDetail(Call c) throws Exception {
		JSONObject d = byId(c, "drugs", c.params.optLong("id"));
		if (d == null) {
			throw new ApiError("暂无该药品的说明");
		}
		return new JSONObject().put("drug", copy(d, DRUG_FIELDS));
	}

	// ---- first aid

	/** Type 1: the classes; type 2: the entries of class id. */
	static JSONObject firstAidList(Call c) throws Exception {
		long parent = c.num("type", 1) == 1 ? 0 : c.params.optLong("id");
		return ApiServer.page(c, children(c, "first_aid", parent));
	}

	static JSONObject firstAidDetail(Call c) throws Exception {
		JSONObject f = byId(c, "first_aid", c.params.optLong("id"));
		if (f == null || f.optString("content").isEmpty()) {
			throw new ApiError("未找到该急救常识");
		}
		return new JSONObject().put("first_aid", idName(f).put("content", f.optString("content")));
	}

	// ---- lab tests

	/** Level 1: the classes; levels 2 and 3: the entries under id. */
	static JSONObject fullcheckList(Call c) throws Exception {
		long parent = c.num("level", 1) == 1 ? 0 : c.params.optLong("id");
		return ApiServer.page(c, children(c, "fullcheck", parent));
	}

	/** Only items (the entries that have a detail) are found. */
	static JSONObject fullcheckSearch(Call c) throws Exception {
		Set<Long> items = new HashSet<>();
		JSONArray all = array(c, "fullcheck");
		for (int i = 0; i < all.length(); i++) {
			if (all.getJSONObject(i).has("item_description")) {
				items.add(all.getJSONObject(i).optLong("id"));
			}
		}
		JSONArray found = search(c, "fullcheck", items);
		JSONArray list = new JSONArray();
		for (int i = 0; i < found.length(); i++) {
			list.put(idName(found.getJSONObject(i)));
		}
		return ApiServer.page(c, list);
	}

	static JSONObject fullcheckDetail(Call c) throws Exception {
		JSONObject f = byId(c, "fullcheck", c.params.optLong("id"));
		if (f == null || !f.has("item_description")) {
			throw new ApiError("未找到该检查项目");
		}
		return new JSONObject().put("fullcheck", copy(f, FULLCHECK_FIELDS));
	}

	// ---- vaccines

	/**
	 * The vaccines of a child born on year-month-day, each with the date it is due: all of them
	 * (scope 216 months and more) or those due from the child's age to scope months later.
	 */
	static JSONObject bacterinList(Call c) throws Exception {
		LocalDate birth;
		try {
			birth = LocalDate.of(c.num("year", 0), c.num("month", 0), c.num("day", 0));
		} catch (RuntimeException e) {
			throw new ApiError("出生日期不正确");
		}
		LocalDate today = LocalDate.now();
		if (birth.isAfter(today)) {
			throw new ApiError("出生日期不能晚于今天");
		}
		int scope = c.num("scope", 216);
		long age = ChronoUnit.MONTHS.between(birth, today);
		List<JSONObject> due = new ArrayList<>();
		JSONArray all = array(c, "bacterin");
		for (int i = 0; i < all.length(); i++) {
			JSONObject b = all.getJSONObject(i);
			int month = b.optInt("month");
			if (scope >= 216 ? month <= scope : month >= age && month <= age + scope) {
				due.add(b);
			}
		}
		due.sort(Comparator.comparingInt(b -> b.optInt("month")));
		JSONArray list = new JSONArray();
		for (JSONObject b : due) {
			list.put(idName(b).put("date", birth.plusMonths(b.optInt("month")).toString()));
		}
		return ApiServer.page(c, list);
	}

	static JSONObject bacterinSearch(Call c) throws Exception {
		JSONArray found = search(c, "bacterin", null);
		JSONArray list = new JSONArray();
		for (int i = 0; i < found.length(); i++) {
			JSONObject b = found.getJSONObject(i);
			int month = b.optInt("month");
			list.put(idName(b).put("date", month == 0 ? "出生时" : month + "月龄"));
		}
		return ApiServer.page(c, list);
	}

	static JSONObject bacterinDetail(Call c) throws Exception {
		JSONObject b = byId(c, "bacterin", c.params.optLong("id"));
		if (b == null) {
			throw new ApiError("未找到该疫苗");
		}
		return new JSONObject().put("bacterin", copy(b, BACTERIN_FIELDS));
	}

	// ---- symptom check

	/** A sex-bound entry ("M" or "F") is for that sex only. */
	private static boolean forSex(JSONObject o, String sex) {
		String s = o.optString("sex");
		return s.isEmpty() || s.equals(sex);
	}

	/** The paged list of the call under key instead of "list". */
	private static JSONObject paged(Call c, JSONArray all, String key) throws Exception {
		JSONObject page = ApiServer.page(c, all);
		page.put(key, page.remove("list"));
		return page;
	}

	/** The symptoms of a body part for the sex (sex "M" / "F"). */
	static JSONObject symptomList(Call c) throws Exception {
		long body = c.params.optLong("humanBodyId");
		String sex = c.str("sex");
		JSONArray list = new JSONArray();
		JSONArray all = array(c, "symptoms");
		for (int i = 0; i < all.length(); i++) {
			JSONObject s = all.getJSONObject(i);
			if (s.optLong("body_id") == body && forSex(s, sex)) {
				list.put(new JSONObject().put("id", s.optLong("id")).put("symptom", s.optString("symptom")));
			}
		}
		return paged(c, list, "humanBodySymptomList");
	}

	/** The questions of a symptom for the sex (sextoo "M" / "F"), numbered 1..N by seq. */
	static JSONObject questionList(Call c) throws Exception {
		long symptom = c.params.optLong("id");
		String sex = c.str("sextoo");
		List<JSONObject> found = new ArrayList<>();
		JSONArray all = array(c, "questions");
		for (int i = 0; i < all.length(); i++) {
			JSONObject q = all.getJSONObject(i);
			if (q.optLong("symptom_id") == symptom && forSex(q, sex)) {
				found.add(q);
			}
		}
		found.sort(Comparator.comparingInt(q -> q.optInt("seq")));
		JSONArray list = new JSONArray();
		for (int i = 0; i < found.size(); i++) {
			JSONObject q = found.get(i);
			list.put(new JSONObject().put("id", q.optLong("id")).put("title", q.optString("title")).put("seq", i + 1));
		}
		return paged(c, list, "symptomQuestionList");
	}

	/** The answer options of a question for the sex. */
	static JSONObject optionList(Call c) throws Exception {
		long question = c.params.optLong("id");
		String sex = c.str("sextoo");
		JSONArray list = new JSONArray();
		JSONArray all = array(c, "options");
		for (int i = 0; i < all.length(); i++) {
			JSONObject o = all.getJSONObject(i);
			if (o.optLong("question_id") == question && forSex(o, sex)) {
				list.put(new JSONObject().put("id", o.optLong("id")).put("content", o.optString("content")));
			}
		}
		return paged(c, list, "symptomQuestionOptionList");
	}

	/**
	 * The diseases that the chosen symptoms and options point to, for the sex and age, by the sum
	 * of their weights (highest first).
	 */
	static JSONObject possibleDiseases(Call c) throws Exception {
		String sex = c.str("sex");
		int age = c.num("age", 20);
		JSONArray symptoms = ids(c.str("symptomIdList"));
		JSONArray options = ids(c.str("questionOptionIdList"));
		if (symptoms.length() == 0) {
			throw new ApiError("请先选择症状");
		}
		Map<Long, Integer> score = new HashMap<>();
		for (int i = 0; i < symptoms.length(); i++) {
			add(score, byId(c, "symptoms", symptoms.optLong(i)));
		}
		for (int i = 0; i < options.length(); i++) {
			add(score, byId(c, "options", options.optLong(i)));
		}
		List<JSONObject> found = new ArrayList<>();
		for (Map.Entry<Long, Integer> e : score.entrySet()) {
			JSONObject d = byId(c, "diseases", e.getKey());
			if (d != null && e.getValue() > 0 && forSex(d, sex)
					&& age >= d.optInt("age_min", 0) && age <= d.optInt("age_max", 200)) {
				found.add(diseaseRow(d).put("score", e.getValue()));
			}
		}
		found.sort(Comparator.comparingInt((JSONObject d) -> -d.optInt("score")).thenComparingLong(d -> d.optLong("id")));
		return paged(c, new JSONArray(found), "possibleDiseaseList");
	}

	private static void add(Map<Long, Integer> score, JSONObject from) {
		JSONObject weights = from == null ? null : from.optJSONObject("diseases");
		if (weights == null) {
			return;
		}
		for (Iterator<String> it = weights.keys(); it.hasNext();) {
			String k = it.next();
			score.merge(Long.parseLong(k), weights.optInt(k), Integer::sum);
		}
	}
}
