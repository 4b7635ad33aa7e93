/*
 * Tests the online consultation screens: browsing departments, doctors and answered questions,
 * asking with a photo, replying, closing and scoring, and closed consultations. A logged-in user
 * is set up directly in AppContext from a server session, not through the login screen. Moves
 * between screens use ReportsTest.next and clickRow, and after each step the server's record is
 * checked through consult(id). A closed consultation is set up by changing the status field of the
 * JSON object that consult(id) returns.
 */
package com.lanrelor.changhai.hospital;

import static com.lanrelor.changhai.hospital.ReportsTest.clickRow;
import static com.lanrelor.changhai.hospital.ReportsTest.next;
import static com.lanrelor.changhai.hospital.ReportsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.lanrelor.changhai.hospital.ask_online.OnLineDoctorListActivity;
import com.lanrelor.changhai.hospital.ask_online.OnLineDoctorQusetionListActivity;
import com.lanrelor.changhai.hospital.ask_online.OnLineFacultyDetailActivity;
import com.lanrelor.changhai.hospital.ask_online.OnLineFacultyListActivity;
import com.lanrelor.changhai.hospital.ask_online.OnLineQuestionScoreActivity;
import com.lanrelor.changhai.hospital.ask_online.OnLineQuestionSubmitActivity;
import com.lanrelor.changhai.hospital.ask_online.ShowImgActivity;
import com.lanrelor.changhai.hospital.ask_online.UserAskOnlineTalkingHistoryActivity;
import com.lanrelor.changhai.hospital.user.LoginActivity;
import com.lanrelor.changhai.hospital.user.UserAskOnlineHistoryActivity;
import com.lanrelor.changhai.hospital.user.UserAskOnlineTalkingActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import zj.health.patient.AppContext;
import zj.health.patient.TestUtil;

/** Online consultation against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {

	/**
	 * The path is relative to the working directory. The file serves as the cropped gallery
	 * picture when asking and as the picked image when replying.
	 */
	private static final String PICTURE = "stubs/server/files/doctor_1.png";

	private ApiServer server;

	@Before
	public void setUp() throws Exception {
		server = TestUtil.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void login() {
		// A server session for the known account, together with isLogin, is all the screens check
		// to treat the user as logged in.
		AppContext.session = server.newSession("13800138000", "test");
		AppContext.isLogin = true;
	}

	/**
	 * Returns the first record in the server's consults array with a matching id, or null when
	 * none matches. optInt gives 0 for a record without an id.
	 */
	private JSONObject consult(int id) {
		JSONArray all = server.data("consult").optJSONArray("consults");
		for (int i = 0; i < all.length(); i++) {
			if (all.optJSONObject(i).optInt("id") == id) {
				return all.optJSONObject(i);
			}
		}
		return null;
	}

	private static void positive() {
		// Waits until the latest dialog is an AlertDialog that is showing, then presses its
		// positive button; ask, close and score confirmations all go through here.
		TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void browseDepartmentsDoctorsAndAnsweredQuestions() {
		OnLineFacultyListActivity faculties = Robolectric.buildActivity(OnLineFacultyListActivity.class).setup().get();
		// clickRow(list, 1) waits for at least one row and clicks the first one (position 0).
		clickRow((ListView) faculties.findViewById(android.R.id.list), 1);
		OnLineFacultyDetailActivity faculty = next(faculties, OnLineFacultyDetailActivity.class);
		assertTrue(text(faculty.findViewById(R.id.faculty_info)).startsWith("心血管内科诊治"));
		faculty.findViewById(R.id.ask_doctor).performClick();

		OnLineDoctorListActivity doctors = next(faculty, OnLineDoctorListActivity.class);
		ListView lv = (ListView) doctors.findViewById(android.R.id.list);
		// Waits for at least two doctors and clicks the second. The assertion below reads the
		// second row's model, then the first row is clicked.
		clickRow(lv, 2);
		assertEquals("赵医生", ((com.lanrelor.changhai.hospital.model.ListItemAskOnlineDoctor) lv.getItemAtPosition(1)).name);
		clickRow(lv, 1);
		OnLineDoctorQusetionListActivity doctor = next(doctors, OnLineDoctorQusetionListActivity.class);
		assertEquals("王医生", text(doctor.findViewById(R.id.doctor_name)));

		// an answered question opens read-only, its pictures open full size
		ListView questions = (ListView) doctor.findViewById(android.R.id.list);
		// The second question in the doctor's list is an answered one and opens the read-only
		// history screen.
		clickRow(questions, 2);
		UserAskOnlineTalkingHistoryActivity talk = next(doctor, UserAskOnlineTalkingHistoryActivity.class);
		ListView rows = (ListView) talk.findViewById(R.id.list_view);
		// Messages load from the server, so the test waits for at least two rows before reading
		// the first one's content.
		TestUtil.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 2);
		assertEquals("最近血压一直偏高，收缩压150左右，需要吃药吗？", text(rows.getAdapter().getView(0, null, rows).findViewById(R.id.content)));
		// The header action is hidden on this screen; the closed-consultation tests below expect
		// it visible when status is "1".
		assertEquals(View.GONE, talk.findViewById(R.id.header_right_small).getVisibility());

		doctor.findViewById(R.id.ask_doctor).performClick();
		// Asking a doctor without a session opens the login screen.
		assertEquals(LoginActivity.class.getName(), shadowOf(doctor).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void askWithAPhotoThenSeeItInMyConsultations() throws Exception {
		login();
		// The photo step needs external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		OnLineQuestionSubmitActivity ask = Robolectric.buildActivity(OnLineQuestionSubmitActivity.class,
				new Intent().putExtra("doctor_id", 103)).setup().get();
		// Empty content is reported first; the unchecked agreement is reported only once content
		// is filled in.
		ask.findViewById(R.id.submit).performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		((EditText) ask.findViewById(R.id.content)).setText("胃胀一周，饭后加重");
		ask.findViewById(R.id.submit).performClick();
		assertEquals("请先阅读并同意在线咨询服务协议", ShadowToast.getTextOfLatestToast());

		// the gallery and its crop write the picture to the screen's file, which is then uploaded
		ask.findViewById(R.id.photo_1).performClick();
		// choose_pic in the chooser dialog starts the gallery picker for a result.
		ShadowDialog.getLatestDialog().findViewById(R.id.choose_pic).performClick();
		Intent pick = shadowOf(ask).getNextStartedActivityForResult().intent;
		new File("/sdcard").mkdirs();
		// The gallery and crop are not run. The test puts the picture at /sdcard/temp.jpg, where
		// the screen reads it after a RESULT_OK with no data.
		Files.copy(Paths.get(PICTURE), Paths.get("/sdcard/temp.jpg"), StandardCopyOption.REPLACE_EXISTING);
		shadowOf(ask).receiveResult(pick, Activity.RESULT_OK, null);
		// photo_2 becomes visible only after the first slot holds a picture; the delete button for
		// the first slot shows at the same time.
		TestUtil.waitFor(() -> ask.findViewById(R.id.photo_2).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, ask.findViewById(R.id.delete_1).getVisibility());

		((CheckBox) ask.findViewById(R.id.list_item_check)).setChecked(true);
		ask.findViewById(R.id.submit).performClick();
		// Submitting asks for confirmation before anything is sent.
		positive();
		TestUtil.waitFor(ask::isFinishing);
		UserAskOnlineHistoryActivity mine = next(ask, UserAskOnlineHistoryActivity.class);

		// The new question is expected to be the server's consult with id 3, status "00", and an
		// uploaded picture address in pic1.
		JSONObject asked = consult(3);
		assertEquals("胃胀一周，饭后加重", asked.getString("question"));
		assertTrue(asked.getString("pic1").contains("/files/up"));
		assertEquals("00", asked.getString("status"));
		ListView lv = (ListView) mine.findViewById(android.R.id.list);
		clickRow(lv, 1);
		assertEquals("陈医生", text(lv.getAdapter().getView(0, null, lv).findViewById(R.id.doctor_name)));
		assertEquals(UserAskOnlineTalkingActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void replyWithTextAndPhotoThenCloseAndScore() throws Exception {
		login();
		UserAskOnlineTalkingActivity talk = Robolectric.buildActivity(UserAskOnlineTalkingActivity.class,
				new Intent().putExtra("question_id", 2).putExtra("status", "01")).setup().get();
		ListView rows = (ListView) talk.findViewById(R.id.list_view);
		// The three existing messages are loaded before anything is clicked.
		TestUtil.waitFor(() -> rows.getAdapter().getCount() == 3);
		// the doctor's picture opens full size
		rows.getAdapter().getView(2, null, rows).findViewById(R.id.show_img).performClick();
		ImageView picture = (ImageView) next(talk, ShowImgActivity.class).findViewById(R.id.imageView);
		// Waits until the view holds a bitmap 160 pixels wide, the size this test expects of the
		// doctor's picture.
		TestUtil.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == 160);

		talk.findViewById(R.id.submit_question).performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		((EditText) talk.findViewById(R.id.edit)).setText("心率52，没有不舒服");
		talk.findViewById(R.id.submit_question).performClick();
		// The reply appears as a fourth row only after the server has stored it.
		TestUtil.waitFor(() -> rows.getAdapter().getCount() == 4);
		assertEquals("心率52，没有不舒服", text(rows.getAdapter().getView(3, null, rows).findViewById(R.id.content)));

		talk.findViewById(R.id.input_img).performClick();
		Intent pick = shadowOf(talk).getNextStartedActivityForResult().intent;
		// This picker hands back the file URI in the result data, unlike the ask screen, which
		// reads its own temp file.
		shadowOf(talk).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(PICTURE).getAbsoluteFile())));
		TestUtil.waitFor(() -> rows.getAdapter().getCount() == 5);
		// The fourth message stored on the server is the uploaded picture; its file_address must
		// point into the upload directory.
		assertTrue(consult(2).getJSONArray("messages").getJSONObject(3).getString("file_address").contains("/files/up"));

		// Removes the picker's intent so the wait below sees only the score screen's intent.
		shadowOf(talk).clearNextStartedActivities(); // the picker's intent
		talk.findViewById(R.id.header_right_small).performClick();
		positive();
		// the server's state changes before its answer reaches the screen: wait for the screen
		TestUtil.waitFor(() -> shadowOf(talk).peekNextStartedActivity() != null);
		assertEquals("1", consult(2).optString("status"));
		OnLineQuestionScoreActivity score = next(talk, OnLineQuestionScoreActivity.class);
		((EditText) score.findViewById(R.id.content)).setText("解答清楚");
		score.findViewById(R.id.submit).performClick();
		// A score without a rating is rejected; the message is waited for.
		TestUtil.waitFor(() -> "请选择评分".equals(ShadowToast.getTextOfLatestToast()));
		((RatingBar) score.findViewById(R.id.ratingBar)).setRating(4);
		score.findViewById(R.id.submit).performClick();
		TestUtil.waitFor(score::isFinishing);
		// Scoring moves the status from "1" to "2" and stores the rating as score.
		assertEquals("2", consult(2).getString("status"));
		assertEquals(4, consult(2).getInt("score"));
	}

	@Test
	public void aClosedConsultationSurvivesRotation() throws Exception {
		login();
		// Marks consultation 2 as closed in the server data before the screen loads it.
		consult(2).put("status", "1");
		ActivityController<UserAskOnlineTalkingHistoryActivity> closed = Robolectric.buildActivity(UserAskOnlineTalkingHistoryActivity.class,
				new Intent().putExtra("question_id", 2).putExtra("status", "1")).setup();
		// recreate tears the screen down and builds it again, as on rotation; the list must load
		// again and the header action stay visible.
		closed.recreate();
		ListView rows = (ListView) closed.get().findViewById(R.id.list_view);
		TestUtil.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 3);
		assertEquals(View.VISIBLE, closed.get().findViewById(R.id.header_right_small).getVisibility());
	}

	@Test
	public void aClosedConsultationIsReadOnlyAndTakesNoReply() throws Exception {
		login();
		consult(2).put("status", "1");
		UserAskOnlineTalkingHistoryActivity closed = Robolectric.buildActivity(UserAskOnlineTalkingHistoryActivity.class,
				new Intent().putExtra("question_id", 2).putExtra("status", "1")).setup().get();
		assertEquals(View.VISIBLE, closed.findViewById(R.id.header_right_small).getVisibility());
		ListView rows = (ListView) closed.findViewById(R.id.list_view);
		TestUtil.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 3);

		// The talking screen is opened with the open status "01", but the server record says
		// closed. The reply is refused with the server's message.
		UserAskOnlineTalkingActivity talk = Robolectric.buildActivity(UserAskOnlineTalkingActivity.class,
				new Intent().putExtra("question_id", 2).putExtra("status", "01")).setup().get();
		((EditText) talk.findViewById(R.id.edit)).setText("还在吗");
		talk.findViewById(R.id.submit_question).performClick();
		TestUtil.waitFor(() -> "该咨询已结束".equals(ShadowToast.getTextOfLatestToast()));
	}
}
