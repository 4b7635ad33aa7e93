/*
 * Tests report lookup from the main report screen, pushed reports opened from intent extras,
 * saving a lab report to the health records, and the help screen. Also holds the static helpers
 * next, clickRow and text that ConsultTest imports. main(code, name) fills in the lookup form:
 * with a name it switches to exam lookup and opens the exam list, and without one the lab list
 * opens. Screens are chained by taking the intent the previous screen started and building the
 * next activity from it.
 */
package com.lanrelor.changhai.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.report.ReportHelpActivity;
import com.lanrelor.changhai.hospital.report.ReportJCDetailActivity;
import com.lanrelor.changhai.hospital.report.ReportJCHistoryListActivity;
import com.lanrelor.changhai.hospital.report.ReportJCListActivity;
import com.lanrelor.changhai.hospital.report.ReportJYDetailActivity;
import com.lanrelor.changhai.hospital.report.ReportJYHistoryListActivity;
import com.lanrelor.changhai.hospital.report.ReportJYListActivity;
import com.lanrelor.changhai.hospital.report.ReportMainActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import zj.health.patient.AppContext;
import zj.health.patient.TestUtil;

/** Report lookup from ReportMainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

	private ApiServer server;

	@Before
	public void setUp() throws Exception {
		server = TestUtil.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Starts the next screen the screen started (skipping picker intents). */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// Intents without a component, such as picker intents, are skipped. If none with a
		// component remains, intent becomes null and the test fails with an exception.
		Intent intent = shadowOf(from).getNextStartedActivity();
		while (intent.getComponent() == null) {
			intent = shadowOf(from).getNextStartedActivity();
		}
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The screen is built from the captured intent, so it receives the same extras the app
		// passed, and setup runs it to the resumed state.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Waits for at least n rows in the screen's list (not counting a loading footer, which has no item) and clicks row n - 1. */
	static void clickRow(ListView lv, int n) {
		// A loading footer is counted by the adapter but has a null item, so the item at position
		// n - 1 must also be non-null before clicking.
		TestUtil.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= n && lv.getItemAtPosition(n - 1) != null);
		// The row view is made from the adapter rather than taken from the list's children, so
		// this works whether or not the list has laid out its rows.
		View row = lv.getAdapter().getView(n - 1, null, lv);
		// performItemClick calls the list's item-click listener with position n - 1 and that row's
		// id, as a tap would.
		lv.performItemClick(row, n - 1, lv.getItemIdAtPosition(n - 1));
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}

	private ReportMainActivity main(String code, String name) {
		ReportMainActivity main = Robolectric.buildActivity(ReportMainActivity.class).setup().get();
		// A null name keeps the form in lab mode. A name, even an empty one, first switches to
		// exam mode with report_jcd and fills in the name field.
		if (name != null) {
			main.findViewById(R.id.report_jcd).performClick();
			((EditText) main.findViewById(R.id.report_patient_name)).setText(name);
		}
		((EditText) main.findViewById(R.id.report_patient_code)).setText(code);
		main.findViewById(R.id.report_submit).performClick();
		return main;
	}

	@Test
	public void examReportByNumberAndName() {
		ReportJCListActivity list = next(main("100001", "张三"), ReportJCListActivity.class);
		// Opens the second exam report in the list.
		clickRow((ListView) list.findViewById(android.R.id.list), 2);
		ReportJCDetailActivity detail = next(list, ReportJCDetailActivity.class);
		assertEquals("JC20261205002", text(detail.findViewById(R.id.report_jc_code)));
		assertEquals("腹部彩超", text(detail.findViewById(R.id.report_jc_body)));
	}

	@Test
	public void labReportIsSavedToTheHealthRecordsOnce() throws Exception {
		ReportJYListActivity list = next(main("100001", null), ReportJYListActivity.class);
		// The lab list uses its own list view id, not android.R.id.list.
		clickRow((ListView) list.findViewById(R.id.lv_list_container), 1);
		ReportJYDetailActivity detail = next(list, ReportJYDetailActivity.class);
		assertEquals("JY20261202001", text(detail.findViewById(R.id.report_jy_sampleitem)));
		ListView items = (ListView) detail.findViewById(android.R.id.list);
		View high = items.getAdapter().getView(0, null, items);
		assertEquals("11.2 10^9/L", text(high.findViewById(R.id.report_number)));
		// The first result row shows its ico_list_item icon.
		assertEquals(View.VISIBLE, high.findViewById(R.id.ico_list_item).getVisibility());

		// saving needs a login
		detail.findViewById(R.id.header_right_large).performClick();
		// Saving without a session is refused with a toast and the screen stays open.
		TestUtil.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		AppContext.session = server.newSession("13800138000", "test");
		AppContext.isLogin = true;
		detail.findViewById(R.id.header_right_large).performClick();
		// Once logged in, a successful save closes the detail screen.
		TestUtil.waitFor(detail::isFinishing);
		// Saved reports are kept per phone; the newest entry's xml.lab_results must hold this
		// report's test number.
		JSONArray saved = server.data("records").getJSONObject("reports").getJSONArray("13800138000");
		JSONArray labs = saved.getJSONObject(saved.length() - 1).getJSONObject("xml").getJSONArray("lab_results");
		assertEquals("JY20261202001", labs.getJSONObject(0).getString("test_no"));

		// A second detail screen is built from the same intent to save the same report again.
		ReportJYDetailActivity again = Robolectric.buildActivity(ReportJYDetailActivity.class, detail.getIntent()).setup().get();
		again.findViewById(R.id.header_right_large).performClick();
		TestUtil.waitFor(() -> "该报告已保存到健康档案".equals(ShadowToast.getTextOfLatestToast()));
		// The refused second save leaves the number of saved reports unchanged.
		assertEquals(saved.length(), server.data("records").getJSONObject("reports").getJSONArray("13800138000").length());
	}

	@Test
	public void lookupMistakesGetTheirMessages() {
		// Each empty field is caught on the screen and reported at once, the card number before
		// the name.
		main("", null);
		assertEquals("就诊卡号不能为空", ShadowToast.getTextOfLatestToast());
		main("100001", "");
		assertEquals("患者姓名不能为空", ShadowToast.getTextOfLatestToast());
		// the name must match the patient number
		next(main("100001", "李四"), ReportJCListActivity.class);
		TestUtil.waitFor(() -> "未查到相关检查报告，请核对就诊卡号和姓名".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void pushedExamAndLabReports() {
		// Extras type 2 and an id open the pushed exam history list; type 1 opens the lab history
		// list below.
		ReportMainActivity main = Robolectric.buildActivity(ReportMainActivity.class,
				new Intent().putExtra("type", 2).putExtra("id", 9001L)).setup().get();
		ReportJCHistoryListActivity exams = next(main, ReportJCHistoryListActivity.class);
		clickRow((ListView) exams.findViewById(android.R.id.list), 1);
		assertEquals("胸部平扫", text(next(exams, ReportJCDetailActivity.class).findViewById(R.id.report_jc_body)));

		main = Robolectric.buildActivity(ReportMainActivity.class,
				new Intent().putExtra("type", 1).putExtra("id", 9002L)).setup().get();
		ReportJYHistoryListActivity labs = next(main, ReportJYHistoryListActivity.class);
		ViewGroup container = (ViewGroup) labs.findViewById(R.id.list_container);
		// The lab history screen adds its list views to list_container after loading, so the test
		// waits for the first child before clicking into it.
		TestUtil.waitFor(() -> container.getChildCount() > 0);
		clickRow((ListView) container.getChildAt(0), 1);
		// The row click may start the detail screen only after a later step, so the test waits for
		// the intent before taking it.
		TestUtil.waitFor(() -> shadowOf(labs).peekNextStartedActivity() != null);
		ReportJYDetailActivity detail = next(labs, ReportJYDetailActivity.class);
		assertEquals(3, ((ListView) detail.findViewById(android.R.id.list)).getAdapter().getCount());
	}

	@Test
	public void anExpiredPushShowsATipThatClosesTheList() {
		// Push id 9002 is opened here as an exam push; the server's answer is the expired-push
		// tip, and confirming it closes the list.
		ReportJCHistoryListActivity exams = Robolectric.buildActivity(ReportJCHistoryListActivity.class,
				new Intent().putExtra("id", 9002L)).setup().get();
		TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("该报告推送已失效", text(tip.findViewById(android.R.id.message)));
		tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestUtil.waitFor(exams::isFinishing);
	}

	@Test
	public void helpShowsWhereTheNumberIs() {
		ReportMainActivity main = Robolectric.buildActivity(ReportMainActivity.class).setup().get();
		main.findViewById(R.id.report_get_help).performClick();
		// The help screen must show an image in image_report_help.
		assertNotNull(((ImageView) next(main, ReportHelpActivity.class).findViewById(R.id.image_report_help)).getDrawable());
	}
}
