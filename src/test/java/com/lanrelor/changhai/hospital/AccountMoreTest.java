/*
 * Robolectric tests that drive real activities against a local stub API server. Each test builds
 * an activity, clicks and types through AccountTest's helpers, and follows each intent it starts
 * by building the next activity from that intent. It then checks toasts, views and the data the
 * stub server kept. Network replies are awaited with TestUtil.waitFor rather than assumed done.
 */
package com.lanrelor.changhai.hospital;

import static com.lanrelor.changhai.hospital.AccountTest.click;
import static com.lanrelor.changhai.hospital.AccountTest.text;
import static com.lanrelor.changhai.hospital.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.lanrelor.changhai.hospital.investigate.InvestigateContentActivity;
import com.lanrelor.changhai.hospital.investigate.InvestigateListActivity;
import com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity;
import com.lanrelor.changhai.hospital.more.FeedBackActivity;
import com.lanrelor.changhai.hospital.more.MoreDisclaimerActivity;
import com.lanrelor.changhai.hospital.more.MoreMainActivity;
import com.lanrelor.changhai.hospital.user.EducationClassDetailListActivity;
import com.lanrelor.changhai.hospital.user.EducationClassListActivity;
import com.lanrelor.changhai.hospital.user.EducationDetailActivity;
import com.lanrelor.changhai.hospital.user.QuestionNaireActivty;
import com.lanrelor.changhai.hospital.user.QuestionNaireDetail;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubserver.ApiServer;
import zj.health.patient.AppContext;
import zj.health.patient.TestUtil;

/** Satisfaction survey, More (version, disclaimer, update, feedback), health education, questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class AccountMoreTest {

	/**
	 * Each test gets its own server, started in start and stopped in stop.
	 */
	private ApiServer s;

	@Before
	public void start() throws Exception {
		s = TestUtil.startServer();
	}

	@After
	public void stop() {
		s.stop();
	}

	@Test
	public void surveyStoresTheAnswersWithUnansweredRowsAsThree() throws Exception {
		InvestigateLoginActivity login = Robolectric.buildActivity(InvestigateLoginActivity.class).setup().get();
		// This toast is checked at once, without waitFor, so the empty card number is rejected
		// before any network call.
		click(login, R.id.submit);
		assertEquals(login.getString(R.string.report_patientcode_null), ShadowToast.getTextOfLatestToast());
		type(login, R.id.user_code, "999999");
		click(login, R.id.submit);
		// An unknown card number is rejected by the stub server, whose message shows as the toast.
		TestUtil.waitFor(() -> "未找到该就诊卡号，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
		type(login, R.id.user_code, "200001");
		click(login, R.id.submit);
		TestUtil.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		Intent toList = shadowOf(login).getNextStartedActivity();
		assertEquals(InvestigateListActivity.class.getName(), toList.getComponent().getClassName());

		// Built from the intent the login started, so that intent's extras reach the list.
		InvestigateListActivity list = Robolectric.buildActivity(InvestigateListActivity.class, toList).setup().get();
		ListView topics = (ListView) list.findViewById(android.R.id.list);
		TestUtil.waitFor(() -> topics.getAdapter() != null && topics.getAdapter().getCount() >= 2);
		// A ListView makes its child rows only on layout; without this step getChildAt returns
		// null.
		layout(topics);
		topics.performItemClick(topics.getChildAt(0), 0, 0);
		Intent toContent = shadowOf(list).getNextStartedActivity();
		assertEquals(InvestigateContentActivity.class.getName(), toContent.getComponent().getClassName());
		// The typed card number is carried into the content screen as patient_id.
		assertEquals("200001", toContent.getStringExtra("patient_id"));

		InvestigateContentActivity content = Robolectric.buildActivity(InvestigateContentActivity.class, toContent).setup().get();
		View submit = content.findViewById(R.id.submit);
		// Waits until submit is enabled before touching the question rows.
		TestUtil.waitFor(submit::isEnabled);
		StickyListHeadersListView questions = (StickyListHeadersListView) content.findViewById(R.id.list_view);
		layout(questions);
		// Row 0 is answered through its layout_1 area and row 1 through radio_2; rows 2 to 4 stay
		// unanswered.
		questions.getWrappedList().getChildAt(0).findViewById(R.id.layout_1).performClick();
		questions.getWrappedList().getChildAt(1).findViewById(R.id.radio_2).performClick();
		submit.performClick();
		// Submitting asks for confirmation first, and the positive button sends the answers.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestUtil.waitFor(content::isFinishing);
		assertEquals(content.getString(R.string.investigate_content_submit_success), ShadowToast.getTextOfLatestToast());

		// s.data reads what the stub server stored under the account key.
		JSONArray answers = s.data("account").getJSONArray("feedback_answers");
		assertEquals(5, answers.length());
		// The item_id values run from 101 to 105 in order. The two clicks give 1 and 2, and each
		// unanswered row is stored as 3.
		int[] expected = {1, 2, 3, 3, 3};
		for (int i = 0; i < 5; i++) {
			assertEquals(101 + i, answers.getJSONObject(i).getInt("item_id"));
			assertEquals(expected[i], answers.getJSONObject(i).getInt("satisfaction_id"));
		}
	}

	@Test
	public void moreShowsTheVersionAndOpensDisclaimerUpdateAndFeedback() throws Exception {
		MoreMainActivity more = Robolectric.buildActivity(MoreMainActivity.class).setup().get();
		// The label is the version format string filled with AppContext.mVersion.
		assertEquals(more.getString(R.string.version, AppContext.mVersion), text(more, R.id.more_version_name));

		click(more, R.id.more_update);
		// The update check goes to the stub server, whose reply leads to the already-newest toast.
		TestUtil.waitFor(() -> more.getString(R.string.app_current_is_new).equals(ShadowToast.getTextOfLatestToast()));

		click(more, R.id.more_service_role);
		Intent toDisclaimer = shadowOf(more).getNextStartedActivity();
		assertEquals(MoreDisclaimerActivity.class.getName(), toDisclaimer.getComponent().getClassName());
		MoreDisclaimerActivity disclaimer = Robolectric.buildActivity(MoreDisclaimerActivity.class, toDisclaimer).setup().get();
		// TestUtil.fetch loads the URL the web view was given, so this check reads the text of the
		// served page.
		assertTrue(TestUtil.fetch(shadowOf((WebView) disclaimer.findViewById(R.id.webview)).getLastLoadedUrl()).contains("<h3>免责声明</h3>"));

		click(more, R.id.more_feedback);
		Intent toFeedback = shadowOf(more).getNextStartedActivity();
		assertEquals(FeedBackActivity.class.getName(), toFeedback.getComponent().getClassName());
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, toFeedback).setup().get();
		type(feedback, R.id.feedback_content, "挂号页面希望能显示剩余号源");
		// A contact with nothing after @ fails the e-mail check, so submit shows more_feedback_2
		// at once, and the first stored feedback is the valid one below.
		type(feedback, R.id.feedback_userinfo, "wang@");
		click(feedback, R.id.feedback_submit);
		assertEquals(feedback.getString(R.string.more_feedback_2), ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.feedback_userinfo, "wang@example.com");
		click(feedback, R.id.feedback_submit);
		TestUtil.waitFor(feedback::isFinishing);
		JSONObject stored = s.data("account").getJSONArray("feedbacks").getJSONObject(0);
		assertEquals("wang@example.com", stored.getString("contact_way"));
		assertTrue(stored.getString("content").startsWith("挂号页面希望能显示剩余号源"));
		// The stored content starts with the typed text and ends with the app version, so the app
		// appends the version to what the user wrote.
		assertTrue(stored.getString("content").endsWith(AppContext.mVersion));
	}

	@Test
	public void healthEducationListsGroupsArticlesAndTheText() throws Exception {
		EducationClassListActivity groups = Robolectric.buildActivity(EducationClassListActivity.class).setup().get();
		ListView list = (ListView) groups.findViewById(android.R.id.list);
		TestUtil.waitFor(() -> list.getAdapter() != null);
		// Two groups are listed; clicking row 0 opens that group's article list, whose name
		// becomes the header title.
		assertEquals(2, list.getAdapter().getCount());
		layout(list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent toArticles = shadowOf(groups).getNextStartedActivity();
		assertEquals(EducationClassDetailListActivity.class.getName(), toArticles.getComponent().getClassName());

		EducationClassDetailListActivity articles = Robolectric.buildActivity(EducationClassDetailListActivity.class, toArticles).setup().get();
		assertEquals("糖尿病健康宣教", text(articles, R.id.header_title));
		ListView list2 = (ListView) articles.findViewById(android.R.id.list);
		TestUtil.waitFor(() -> list2.getAdapter() != null);
		assertEquals(2, list2.getAdapter().getCount());
		layout(list2);
		// Both the view and the position given are those of the second row.
		list2.performItemClick(list2.getChildAt(1), 1, 1);
		Intent toText = shadowOf(articles).getNextStartedActivity();
		EducationDetailActivity detail = Robolectric.buildActivity(EducationDetailActivity.class, toText).setup().get();
		assertTrue(text(detail, R.id.education_main).startsWith("餐后一小时"));
	}

	@Test
	public void questionnaireOpensTheServersPageWithTheSession() throws Exception {
		// Logging in first sets AppContext.session, which the detail page's URL must carry.
		AccountTest.login("13800138000", "123456", false);
		QuestionNaireActivty questions = Robolectric.buildActivity(QuestionNaireActivty.class).setup().get();
		ListView list = (ListView) questions.findViewById(android.R.id.list);
		TestUtil.waitFor(() -> list.getAdapter() != null);
		assertEquals(View.VISIBLE, list.getVisibility());
		layout(list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		Intent toPage = shadowOf(questions).getNextStartedActivity();
		assertEquals(QuestionNaireDetail.class.getName(), toPage.getComponent().getClassName());

		QuestionNaireDetail page = Robolectric.buildActivity(QuestionNaireDetail.class, toPage).setup().get();
		String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
		// The page is loaded from the stub server's port, with the current session id as a query
		// parameter.
		assertEquals("http://127.0.0.1:" + s.port + "/files/questionnaire_1.html?session_id=" + AppContext.session, url);
	}

	/**
	 * Measures and lays out at exactly 720 by 1280 pixels, so lists create and position their
	 * visible rows.
	 */
	private static void layout(View v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 720, 1280);
	}
}
