/*
 * Drives the article screens under Robolectric against a stub API server that each test starts and
 * stops. Every test reaches its list through openCategory, which builds the category screen, taps
 * one of its four entries and builds the list activity from the intent that tap started. open then
 * taps a row, checks which detail screen the row chose and builds it from the next intent. rows
 * unwraps the list's header adapter so that counts and items come from the data adapter. waitFor
 * polls until asynchronous loads land, and one test empties the server's article data before
 * opening a detail to reach the removed-article path.
 */
package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.LinearListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import zj.health.patient.activitys.article.ArticleCategoryActivity;
import zj.health.patient.activitys.article.ArticleDetailActivity;
import zj.health.patient.activitys.article.ArticleListActivity;
import zj.health.patient.activitys.article.ArticleListFragment;
import zj.health.patient.activitys.article.MedinineNewsDetailActivity;
import zj.health.patient.activitys.article.WeekArticleDetail2Activity;
import zj.health.patient.activitys.article.WeekArticleDetailActivity;
import zj.health.patient.model.ListItemActicleModel;

/** Articles (home button 7): categories, paged lists and the detail screens. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

	private ApiServer server;

	@Before
	public void startServer() throws Exception {
		// A fresh server per test keeps one test's data change, such as the emptied article array,
		// from reaching the next.
		server = TestUtil.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	@Test
	public void otherArticlesArePagedAndOpenTheirDetail() {
		ListView list = openCategory(3, "健康科普");
		// The first page holds 20 rows. Selecting the position equal to the count scrolls to the
		// end, and the total reaching 28 shows that a second page of 8 was appended to the first
		// rather than replacing it.
		TestUtil.waitFor(() -> rows(list).getCount() == 20);
		list.setSelection(rows(list).getCount());
		TestUtil.waitFor(() -> rows(list).getCount() == 28);
		assertEquals("高血压患者的日常管理", ((ListItemActicleModel) rows(list).getItem(0)).title);

		Activity detail = open(list, 0, ArticleDetailActivity.class);
		TestUtil.waitFor(() -> text(detail, R.id.article_body).contains("坚持服药、定期监测、健康生活。"));
		assertEquals("高血压患者的日常管理", text(detail, R.id.article_detail_title));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.article_detail_scroll).getVisibility());
	}

	@Test
	public void articleDetailKeepsItsArticleWhenRotated() {
		ListView list = openCategory(3, "健康科普");
		TestUtil.waitFor(() -> rows(list).getCount() == 20);
		// The click only records an intent. Building the detail from it and calling recreate
		// rebuilds the activity as a rotation would, so the same article must load again.
		list.performItemClick(rows(list).getView(0, null, list), 0, 0);
		ActivityController<ArticleDetailActivity> c = Robolectric.buildActivity(ArticleDetailActivity.class,
				shadowOf((Activity) list.getContext()).getNextStartedActivity()).setup().recreate();
		TestUtil.waitFor(() -> text(c.get(), R.id.article_body).contains("坚持服药、定期监测、健康生活。"));
		assertEquals("高血压患者的日常管理", text(c.get(), R.id.article_detail_title));
	}

	@Test
	public void weeklyArticleShowsItsSubArticlesWhichOpen() {
		ListView list = openCategory(0, "健康周刊");
		TestUtil.waitFor(() -> rows(list).getCount() == 3);
		Activity week = open(list, 0, WeekArticleDetailActivity.class);
		LinearListView subs = week.findViewById(R.id.article_detial_sub_list);
		// Sub-articles are child views of a LinearListView rather than adapter rows, so they are
		// counted as children.
		TestUtil.waitFor(() -> subs.getChildCount() == 2);
		assertTrue(text(week, R.id.article_body).contains("寒冷刺激容易诱发血压波动"));
		assertEquals(View.VISIBLE, week.findViewById(R.id.article_detial_sub_article).getVisibility());

		// Taps the second sub-article. The intent the week screen started must lead to
		// WeekArticleDetail2Activity.
		subs.getChildAt(1).performClick();
		Activity sub = Robolectric.buildActivity(WeekArticleDetail2Activity.class,
				shadowOf(week).getNextStartedActivity()).setup().get();
		TestUtil.waitFor(() -> text(sub, R.id.article_body).contains("本期精选读者来信"));
		assertEquals("问答：读者最关心的问题", text(sub, R.id.article_detail_title));
	}

	@Test
	public void medicineNewsOpenWithoutPhoto() {
		ListView list = openCategory(1, "用药须知");
		TestUtil.waitFor(() -> rows(list).getCount() == 3);
		// Rows in this category are plain TextViews, hence the cast.
		TextView row = (TextView) rows(list).getView(0, null, list);
		assertEquals("儿童用药剂量要按体重计算", row.getText().toString());
		Activity news = open(list, 0, MedinineNewsDetailActivity.class);
		TestUtil.waitFor(() -> text(news, R.id.article_body).contains("用药需遵医嘱"));
		assertEquals(View.GONE, news.findViewById(R.id.article_photo).getVisibility());
	}

	@Test
	public void aRemovedArticleShowsTheServersMessage() throws Exception {
		ListView list = openCategory(2, "医院新闻");
		TestUtil.waitFor(() -> rows(list).getCount() == 2);
		// Replaces the article array with an empty one while holding the server's lock. The list
		// already loaded keeps its two rows, but the detail request then finds nothing.
		synchronized (server) {
			server.data("articles").put("articles", new org.json.JSONArray());
		}
		Activity detail = open(list, 1, ArticleDetailActivity.class);
		TestUtil.waitFor(() -> "文章不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
		// No body arrived, so the scroll view stays hidden and only the toast carries the server's
		// message.
		assertEquals(View.GONE, detail.findViewById(R.id.article_detail_scroll).getVisibility());
	}

	/** Taps a category on the category screen and opens the list it starts. */
	private static ListView openCategory(int position, String name) {
		ArticleCategoryActivity categories = Robolectric.buildActivity(ArticleCategoryActivity.class).setup().get();
		ListView categoryList = categories.findViewById(R.id.list_view);
		// The category screen must offer exactly four entries; the tests use positions 0 to 3 with
		// the names they pass in.
		assertEquals(4, categoryList.getAdapter().getCount());
		categoryList.performItemClick(categoryList.getAdapter().getView(position, null, categoryList), position, position);
		Intent intent = shadowOf(categories).getNextStartedActivity();
		// The category name travels as the "class_name" extra and must reappear as the list
		// screen's header title.
		assertEquals(name, intent.getStringExtra("class_name"));
		ArticleListActivity articles = Robolectric.buildActivity(ArticleListActivity.class, intent).setup().get();
		assertEquals(name, text(articles, R.id.header_title));
		// The list belongs to the ArticleListFragment placed in list_container, not to the
		// activity itself.
		return ((ArticleListFragment) articles.getSupportFragmentManager().findFragmentById(R.id.list_container))
				.getListView();
	}

	/** Taps a row and opens the detail screen it starts. */
	private static Activity open(ListView list, int position, Class<? extends Activity> screen) {
		list.performItemClick(rows(list).getView(position, null, list), position, position);
		Intent intent = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		// Different categories open different detail activities, so the target is checked before
		// it is built.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private static ListAdapter rows(ListView list) {
		// The cast assumes the ListView wrapped its adapter in a HeaderViewListAdapter because of
		// its header or footer. The wrapped adapter holds the ListItemActicleModel items.
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
