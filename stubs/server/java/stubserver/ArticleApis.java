/*
 * Part of the stand-in for the hospital's API server: health articles, from data/articles.json.
 * Weekly articles and medicine news (categories below 10) with the sub-articles of each weekly
 * article, the other articles (categories 10 and above), and the departments' introductions.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArticleApis {

	private static final String[] ROW_FIELDS = {"id", "title", "date", "content", "image"};

	private ArticleApis() {
	}

	public static void register(ApiServer s) {
		s.api("api.article.list", c -> list(c, "week_articles"));
		s.api("api.article.else.list", c -> list(c, "articles"));
		s.api("api.article.detail", ArticleApis::weekDetail);
		s.api("api.article.sub.detail", c -> detail(c, "sub_articles", -1));
		s.api("api.article.news.detail", c -> detail(c, "week_articles", 3));
		s.api("api.article.else.detail", c -> detail(c, "articles", -1));
		s.api("api.dept.article.list", ArticleApis::dept);
	}

	/** The rows of one category of a store, newest first, paged. */
	static JSONObject list(Call c, String store) throws Exception {
		int classId = c.num("class_id", -1);
		JSONArray articles = c.server.data("articles").getJSONArray(store);
		JSONArray all = new JSONArray();
		for (int i = 0; i < articles.length(); i++) {
			JSONObject a = articles.getJSONObject(i);
			if (a.getInt("class_id") == classId) {
				all.put(row(a));
			}
		}
		return ApiServer.page(c, sortByDate(all));
	}

	/** A weekly article ("article") with the rows of its sub-articles ("list"). */
	static JSONObject weekDetail(Call c) throws Exception {
		JSONObject data = c.server.data("articles");
		JSONObject a = article(c, data.getJSONArray("week_articles"), -1);
		JSONArray subs = a.optJSONArray("subs");
		JSONArray list = new JSONArray();
		for (int i = 0; subs != null && i < subs.length(); i++) {
			JSONObject sub = find(data.getJSONArray("sub_articles"), subs.getLong(i));
			if (sub != null) {
				list.put(row(sub));
			}
		}
		return new JSONObject().put("article", body(a)).put("list", list);
	}

	/** One article of a store ("article"); classId >= 0 asks that it be of that category. */
	static JSONObject detail(Call c, String store, int classId) throws Exception {
		JSONObject a = article(c, c.server.data("articles").getJSONArray(store), classId);
		return new JSONObject().put("article", body(a));
	}

	/** A department's introduction by its code ("id"), under "firstaid" as its task reads it. */
	static JSONObject dept(Call c) throws Exception {
		JSONObject d = null;
		JSONArray depts = c.server.data("articles").getJSONArray("dept_articles");
		for (int i = 0; i < depts.length(); i++) {
			if (depts.getJSONObject(i).getInt("dept_code") == c.num("id", -1)) {
				d = depts.getJSONObject(i);
			}
		}
		if (d == null) {
			throw new ApiError("没有找到该科室");
		}
		return new JSONObject().put("firstaid", new JSONObject(d.toString()));
	}

	private static JSONObject article(Call c, JSONArray store, int classId) throws Exception {
		JSONObject a = find(store, c.params.optLong("id", -1));
		if (a == null || (classId >= 0 && a.getInt("class_id") != classId)) {
			throw new ApiError("文章不存在或已删除");
		}
		return a;
	}

	private static JSONObject find(JSONArray a, long id) throws Exception {
		for (int i = 0; i < a.length(); i++) {
			if (a.getJSONObject(i).getLong("id") == id) {
				return a.getJSONObject(i);
			}
		}
		return null;
	}

	private static JSONObject row(JSONObject a) throws Exception {
		JSONObject o = new JSONObject();
		for (String k : ROW_FIELDS) {
			o.put(k, a.get(k));
		}
		return o;
	}

	private static JSONObject body(JSONObject a) throws Exception {
		return new JSONObject().put("big_photo", a.optString("big_photo")).put("content", a.optString("body"))
				.put("source", a.optString("source"));
	}

	private static JSONArray sortByDate(JSONArray rows) throws Exception {
		java.util.List<JSONObject> l = new java.util.ArrayList<>();
		for (int i = 0; i < rows.length(); i++) {
			l.add(rows.getJSONObject(i));
		}
		l.sort((x, y) -> y.optString("date").compareTo(x.optString("date")));
		return new JSONArray(l);
	}
}
