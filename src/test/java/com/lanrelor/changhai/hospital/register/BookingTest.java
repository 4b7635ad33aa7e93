/*
 * Robolectric tests of booking by number, booking by time slot, booking history with cancel, and
 * the call-number list, all started from the booking notice, plus the form and login rules those
 * flows rely on. Each test runs a fresh local ApiServer in the static `s`. Every activity is
 * started through a Robolectric controller kept in `screens`, so `follow` can pause the screen in
 * front and start the one it launched from its recorded intent. `rows` and TestUtil.waitFor poll
 * until asynchronous loads arrive, and `press`, `click` and `confirm` idle the main looper after
 * each action so posted work runs. Server-side effects are checked by reading the server's booking
 * store (bookings, schedules) or by calling its API through `post`.
 */
package com.lanrelor.changhai.hospital.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.user.LoginActivity;
import com.lanrelor.changhai.hospital.user.UpdateUserInfoActivity;
import com.lanrelor.changhai.hospital.user.UserRegisterHistoryActivity;
import com.lanrelor.changhai.hospital.user.UserRegisterHistoryDetailActivity;
import com.lanrelor.changhai.hospital.user.UserRegisterTimeHistoryActivity;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.TestUtil;
import zj.health.patient.ui.SimpleDialogFragment;

/** Booking by number, by time slot, booking history and cancel, from the booking notice. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

	/**
	 * Used both as the login name and as the patient phone the server expects.
	 */
	static final String PHONE = "13800138000";
	static final String ID_CARD = "310101199001011234";

	/**
	 * Static so the static helpers, and BookingPayTest, reach the running server; it is reassigned
	 * in each setUp.
	 */
	static ApiServer s;

	@Before
	public void setUp() throws Exception {
		s = TestUtil.startServer();
	}

	@After
	public void tearDown() {
		screens.clear();
		s.stop();
	}

	// ---- helpers shared with BookingPayTest

	/** Logs in through the server's api.login and stores what the login screen stores. */
	static void login(Activity context, String realName, String idCard) throws Exception {
		// The password string is sent as it stands; the answer's session id is all this method
		// keeps.
		JSONObject params = new JSONObject().put("login_name", PHONE).put("password", "/VUi4GyM80x6jis6p1CQPd==");
		JSONObject answer = post("api.login", params, null);
		// Setting the session and login flag directly lets a test skip the login screen, while the
		// app's later requests still carry a valid session.
		AppContext.session = answer.getJSONObject("return_params").getString("session_id");
		AppContext.isLogin = true;
		AppConfig config = AppConfig.getInstance(context);
		config.set("user_name", PHONE);
		config.set("real_name", realName);
		// An empty idCard, as in bookingAsksForLoginThenForPersonalInfo, makes the notice send the
		// user to UpdateUserInfoActivity instead of booking.
		config.set("id_card", idCard);
	}

	static JSONObject post(String api, JSONObject params, String session) throws Exception {
		// Every call goes to the single /api path on the server's port, with the API name, params
		// and session packed into one JSON envelope; a null session is sent as an empty string.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + s.port + "/api").openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(new JSONObject().put("api_name", api).put("params", params).put("session_id", session == null ? "" : session)
					.toString().getBytes(StandardCharsets.UTF_8));
		}
		// HttpURLConnection throws from getInputStream on an error status, so a failing call ends
		// the test there. Otherwise the body is decoded as UTF-8 and parsed as a JSON object.
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	/**
	 * Maps each started activity to its controller so `follow`, `resume` and `newIntent` can drive
	 * its lifecycle later. It is static, so tearDown must clear it.
	 */
	static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

	static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup() takes the activity through create, start, resume and visible before the test
		// touches its views.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		screens.put(c.get(), c);
		return c.get();
	}

	/** Starts (in front of the given one, which is paused) the activity it started, after checking its class. */
	static <T extends Activity> T follow(Activity from, Class<T> cls) {
		// The current screen is paused first, as Android does when another starts.
		// getNextStartedActivity removes the intent, so a second `follow` from the same screen
		// needs a new start.
		screens.get(from).pause();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return start(cls, next);
	}

	static ListView list(Activity a) {
		return (ListView) a.findViewById(android.R.id.list);
	}

	/** Waits until the screen's list has at least n rows and returns the list. */
	static ListView rows(Activity a, int n) {
		// The list view or its adapter can still be null while the screen loads, so each is
		// checked before counting; `count` leaves out a loading footer.
		TestUtil.waitFor(() -> list(a) != null && list(a).getAdapter() != null && count(list(a)) >= n);
		return list(a);
	}

	/** The rows of the list's own adapter (without the loading footer). */
	static int count(ListView l) {
		ListAdapter a = l.getAdapter();
		// A ListView with header or footer views wraps the adapter in a HeaderViewListAdapter, so
		// the wrapped adapter is counted to keep the footer out.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter().getCount() : a.getCount();
	}

	/**
	 * Each row is rendered fresh with getView and matched by substring on its visible texts, so
	 * the first row containing the text wins. Absent text fails the test with an AssertionError.
	 */
	static int position(ListView l, String text) {
		for (int i = 0; i < count(l); i++) {
			View v = l.getAdapter().getView(i, null, l);
			if (texts(v).contains(text)) {
				return i;
			}
		}
		throw new AssertionError(text + " not in the list");
	}

	/**
	 * A TextView gives its text followed by "|", and a group joins its visible children in order.
	 * A row showing a clinic name and "预约成功" therefore reads "心内科专家门诊|预约成功|", which is what the
	 * time-slot test matches with startsWith. Invisible and gone children are skipped.
	 */
	static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString() + "|";
		}
		StringBuilder b = new StringBuilder();
		if (v instanceof android.view.ViewGroup) {
			android.view.ViewGroup g = (android.view.ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				if (g.getChildAt(i).getVisibility() == View.VISIBLE) {
					b.append(texts(g.getChildAt(i)));
				}
			}
		}
		return b.toString();
	}

	static void click(ListView l, String text) {
		// Idling the main looper runs whatever the item click posted, such as starting the next
		// activity, before the test looks for it.
		shadowOf(l).performItemClick(position(l, text));
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void press(Activity a, int id) {
		// performClick returns true only when the view has a click listener, so pressing a view
		// with no handler fails the test.
		assertTrue(a.findViewById(id).performClick());
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Confirms the app's AlertDialog that is showing. */
	static void confirm() {
		// Works on the most recently created dialog, so it must be called right after the action
		// that showed it.
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Gets the image code through the dialog (uuid from the dialog, the code as the picture shows it) and sends it. */
	static void imageCode(FragmentActivity a, ApiServer s) throws Exception {
		// The dialog loads its uuid from the server asynchronously, so this waits for it. The
		// server then gives the code it generated for that uuid, which is typed in as a user would
		// read it from the picture.
		TestUtil.waitFor(() -> uuid(a) != null);
		SimpleDialogFragment dialog = (SimpleDialogFragment) a.getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment");
		View v = dialog.getView();
		((EditText) v.findViewById(R.id.et_num)).setText(s.verifyCode(uuid(a)));
		v.findViewById(R.id.btnAntsDialogRight).performClick();
	}

	static String uuid(FragmentActivity a) {
		try {
			SimpleDialogFragment dialog = (SimpleDialogFragment) a.getSupportFragmentManager().findFragmentByTag("SimpleDialogFragment");
			if (dialog == null) {
				return null;
			}
			// The uuid sits in a private field of SimpleDialogFragment, so it is read by
			// reflection.
			Field f = SimpleDialogFragment.class.getDeclaredField("uuid");
			f.setAccessible(true);
			return (String) f.get(dialog);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** The SMS code the server sent for the newest booking (the SMS gateway is the console). */
	static String smsCode(ApiServer s) {
		// The newest booking is the last entry of the server's "bookings" array; its SMS code is
		// what the app's user would receive.
		JSONArray b = s.data("booking").optJSONArray("bookings");
		return b.optJSONObject(b.length() - 1).optString("sms_code");
	}

	/**
	 * Finds the first schedule with the given clinic label and date, then its number with the
	 * given serial. It returns null when either is missing, and the callers then fail on
	 * optString.
	 */
	static JSONObject number(ApiServer s, String label, String date, String serial) {
		JSONArray d = s.data("booking").optJSONArray("schedules");
		for (int i = 0; i < d.length(); i++) {
			JSONObject o = d.optJSONObject(i);
			if (o.optString("clinic_label").equals(label) && o.optString("clinic_date").equals(date)) {
				JSONArray n = o.optJSONArray("numbers");
				for (int j = 0; j < n.length(); j++) {
					if (n.optJSONObject(j).optString("serial_no").equals(serial)) {
						return n.optJSONObject(j);
					}
				}
			}
		}
		return null;
	}

	static RegisterNoteActivity note() {
		return start(RegisterNoteActivity.class, new Intent());
	}

	// ---- jobs

	@Test
	public void booksANumberFromTheNotice() throws Exception {
		RegisterNoteActivity note = note();
		login(note, "张三", ID_CARD);
		press(note, R.id.register_submit_1);

		RegisterDepartListActivity departs = follow(note, RegisterDepartListActivity.class);
		// Waits for the full list to load before typing, so the search filters loaded rows and not
		// an empty list.
		rows(departs, 4);
		type(departs, R.id.search_edit, "心内");
		TestUtil.waitFor(() -> count(list(departs)) == 1);
		click(list(departs), "心内科门诊");

		RegisterOutpatientListActivity clinics = follow(departs, RegisterOutpatientListActivity.class);
		click(rows(clinics, 2), "心内科普通门诊");

		RegisterSchedulingListActivity dates = follow(clinics, RegisterSchedulingListActivity.class);
		assertEquals("门诊楼2楼A区", text(dates, R.id.register_scheduling_location));
		click(rows(dates, 3), "2027-01-04");

		RegisterNumberActivity numbers = follow(dates, RegisterNumberActivity.class);
		ListView n = rows(numbers, 5);
		// A taken number's row is disabled in the adapter and shows "已约满", so it cannot be picked.
		assertFalse("a taken number can't be picked", n.getAdapter().isEnabled(position(n, "第 2 号")));
		assertTrue(texts(n.getAdapter().getView(position(n, "第 2 号"), null, n)).contains("已约满"));
		click(n, "第 1 号");

		RegisterSubmitActivity submit = follow(numbers, RegisterSubmitActivity.class);
		assertEquals("张三", text(submit, R.id.register_patient_name));
		// The verify button first asks for the image code. Once that is accepted, the server sends
		// the SMS and the app shows its `sms_msg` toast.
		press(submit, R.id.register_patient_button_vf);
		imageCode(submit, s);
		TestUtil.waitFor(() -> ShadowToast.showedToast(submit.getString(R.string.sms_msg)));
		type(submit, R.id.register_patient_vf, smsCode(s));
		press(submit, R.id.register_submit);
		TestUtil.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);

		RegisterDetailActivity detail = follow(submit, RegisterDetailActivity.class);
		assertEquals("心内科普通门诊", text(detail, R.id.register_depart_text));
		assertEquals("第 1 号", text(detail, R.id.register_number_text));
		assertTrue(text(detail, R.id.register_note).contains("2027-01-04 07:30"));
		// After the booking the server marks that number's "enable" as "1".
		assertEquals("the number is taken", "1", number(s, "心内科普通门诊", "2027-01-04", "1").optString("enable"));
	}

	@Test
	public void historyShowsTheBookingAndCancelFreesTheNumber() throws Exception {
		Activity any = note();
		login(any, "张三", ID_CARD);
		// The booking is made through the API (see `book`) so this test only drives the history
		// and cancel screens.
		book("心内科普通门诊", "2027-01-04", "3");

		UserRegisterHistoryActivity history = start(UserRegisterHistoryActivity.class, new Intent());
		ListView l = rows(history, 1);
		assertTrue(texts(l.getAdapter().getView(0, null, l)).contains("预约成功"));
		shadowOf(l).performItemClick(0);
		// History opens the detail screen for a result; the test starts it by hand from that
		// intent.
		Intent open = shadowOf(history).getNextStartedActivityForResult().intent;

		UserRegisterHistoryDetailActivity detail = start(UserRegisterHistoryDetailActivity.class, open);
		assertEquals("3 号", text(detail, R.id.register_scheduling_number));
		press(detail, R.id.register_cancel);
		confirm();
		TestUtil.waitFor(detail::isFinishing);
		// On a successful cancel the detail screen finishes with result code 1002.
		assertEquals(1002, shadowOf(detail).getResultCode());
		// Cancelling sets the number's "enable" back to "0", so it can be booked again.
		assertEquals("0", number(s, "心内科普通门诊", "2027-01-04", "3").optString("enable"));
		JSONObject again = post("api.reservation.record.list", new JSONObject().put("id_no", ID_CARD), AppContext.session);
		// The record list now reports the booking with appoint_status "5".
		assertEquals("5", again.getJSONObject("return_params").getJSONArray("list").getJSONObject(0).getString("appoint_status"));
	}

	/** A booking made through the server as the submit screen makes it. */
	void book(String label, String date, String serial) throws Exception {
		// Registers an image code with the server and gets its uuid, so the submit call passes the
		// image check without a dialog.
		String uuid = s.newVerify("1234");
		JSONObject p = new JSONObject().put("uuid", uuid).put("verify_code", "1234").put("visit_date_appted", date)
				.put("clinic_label", label).put("patient_name", "张三").put("patient_phone", PHONE).put("id_no", ID_CARD)
				.put("serial_no", serial).put("order_no", "");
		// An empty order_no makes a new order; the order_no returned is then confirmed with the
		// SMS code the server stored for that booking.
		String order = post("api.reservation.submit2.0", p, AppContext.session).getJSONObject("return_params").getJSONObject("obj").getString("order_no");
		post("api.reservation.valid", new JSONObject().put("order_no", order).put("vercode", smsCode(s)), AppContext.session);
	}

	@Test
	public void booksATimeSlotAndItShowsInTheRegistrationHistory() throws Exception {
		RegisterNoteActivity note = note();
		login(note, "张三", ID_CARD);
		press(note, R.id.register_submit_2);

		RegisterDepartPeriodsListActivity departs = follow(note, RegisterDepartPeriodsListActivity.class);
		click(rows(departs, 2), "心内科门诊");
		RegisterOutpatientPeriodsListActivity clinics = follow(departs, RegisterOutpatientPeriodsListActivity.class);
		click(rows(clinics, 1), "心内科专家门诊");

		RegisterSchedulingPeriodsListActivity slots = follow(clinics, RegisterSchedulingPeriodsListActivity.class);
		ListView l = rows(slots, 3);
		// A full slot and a stopped day are both disabled rows, marked "已约满" and "停诊".
		assertFalse("full", l.getAdapter().isEnabled(position(l, "时段：09:00-10:00")));
		assertTrue(texts(l.getAdapter().getView(position(l, "时段：09:00-10:00"), null, l)).contains("已约满"));
		assertFalse("stopped", l.getAdapter().isEnabled(position(l, "2027-01-05")));
		assertTrue(texts(l.getAdapter().getView(position(l, "2027-01-05"), null, l)).contains("停诊"));
		click(l, "时段：08:00-09:00");

		RegisterSubmitPeriodsActivity submit = follow(slots, RegisterSubmitPeriodsActivity.class);
		assertEquals("心内科专家门诊", text(submit, R.id.register_doctor_info));
		press(submit, R.id.register_patient_button_vf);
		imageCode(submit, s);
		TestUtil.waitFor(() -> ShadowToast.showedToast(submit.getString(R.string.sms_msg)));
		type(submit, R.id.register_patient_vf, smsCode(s));
		press(submit, R.id.register_submit);
		TestUtil.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);

		RegisterDetailActivity detail = follow(submit, RegisterDetailActivity.class);
		// Time-slot bookings have no number, so the detail screen hides the number row.
		assertEquals(View.GONE, detail.findViewById(R.id.register_detail_number_layout).getVisibility());
		assertTrue(text(detail, R.id.register_note).contains("08:00"));

		UserRegisterTimeHistoryActivity history = start(UserRegisterTimeHistoryActivity.class, new Intent());
		ListView h = rows(history, 1);
		String row = texts(h.getAdapter().getView(0, null, h));
		assertTrue(row, row.startsWith("心内科专家门诊|预约成功|"));
	}

	@Test
	public void callNumbersNeedNoLogin() {
		RegisterNoteActivity note = note();
		// Login is switched off to show that the fourth button opens the call-number list without
		// the login screen.
		AppContext.isLogin = false;
		press(note, R.id.register_submit_4);
		CallNumberListActivity calls = follow(note, CallNumberListActivity.class);
		ListView l = rows(calls, 3);
		assertTrue(texts(l.getAdapter().getView(position(l, "心内科普通门诊"), null, l)).contains("12 号"));
	}

	// ---- rules the jobs rest on

	@Test
	public void bookingAsksForLoginThenForPersonalInfo() throws Exception {
		RegisterNoteActivity note = note();
		AppContext.isLogin = false;
		press(note, R.id.register_submit_1);
		// Without login, the first button starts LoginActivity for a result, with "from" set to 1.
		Intent login = shadowOf(note).getNextStartedActivityForResult().intent;
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(1, login.getIntExtra("from", 0));

		// A logged-in user with no ID card is sent to UpdateUserInfoActivity, and the notice
		// finishes.
		login(note, "张三", "");
		press(note, R.id.register_submit_3);
		assertEquals(UpdateUserInfoActivity.class.getName(), shadowOf(note).getNextStartedActivity().getComponent().getClassName());
		assertTrue(note.isFinishing());
	}

	@Test
	public void submitChecksTheFormAndTheServerRefusesATakenNumber() throws Exception {
		RegisterNoteActivity note = note();
		login(note, "张三", ID_CARD);
		// The schedule item is built directly, with serial "2", which is a number the server
		// already holds as taken; this reaches the submit screen without the list screens.
		com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling item = new com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling(
				new JSONObject().put("clinic_date", "2027-01-04").put("week", "星期一").put("time_desc", "08:10").put("serial_no", "2")
						.put("valid_ind", "0").put("enable", "0"));
		item.name = "心内科普通门诊";
		RegisterSubmitActivity submit = start(RegisterSubmitActivity.class, new Intent().putExtra("day_item", item));

		// Each fix uncovers the next check: an empty name gives msg_2, a seven-digit phone msg_4,
		// a fourteen-digit ID card msg_6. Submitting a code before any SMS was requested gives
		// sms_msg_time_out.
		type(submit, R.id.register_patient_name, "");
		press(submit, R.id.register_patient_button_vf);
		assertEquals(submit.getString(R.string.register_submit_msg_2), ShadowToast.getTextOfLatestToast());
		type(submit, R.id.register_patient_name, "张三");
		type(submit, R.id.register_patient_phone, "1380013");
		press(submit, R.id.register_patient_button_vf);
		assertEquals(submit.getString(R.string.register_submit_msg_4), ShadowToast.getTextOfLatestToast());
		type(submit, R.id.register_patient_phone, PHONE);
		type(submit, R.id.register_patient_idcard, "31010119900101");
		press(submit, R.id.register_patient_button_vf);
		assertEquals(submit.getString(R.string.register_submit_msg_6), ShadowToast.getTextOfLatestToast());
		type(submit, R.id.register_patient_idcard, ID_CARD);
		type(submit, R.id.register_patient_vf, "123456");
		press(submit, R.id.register_submit);
		assertEquals(submit.getString(R.string.sms_msg_time_out), ShadowToast.getTextOfLatestToast());

		// With the form valid, the image-code request reaches the server, which refuses the taken
		// number with this toast.
		press(submit, R.id.register_patient_button_vf);
		imageCode(submit, s);
		TestUtil.waitFor(() -> "该号已被预约，请选择其他号".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aDayWithoutNumbersShowsTheTip() throws Exception {
		// A schedule item for a day the server has no numbers for; the screen shows its tip and
		// hides the list container.
		com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling day = new com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling(
				new JSONObject().put("clinic_date", "2027-01-06").put("week", "星期三"));
		day.name = "心内科普通门诊";
		RegisterNumberActivity numbers = start(RegisterNumberActivity.class, new Intent().putExtra("day_item", day));
		TestUtil.waitFor(() -> numbers.findViewById(R.id.register_tip).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, numbers.findViewById(R.id.list_container).getVisibility());
	}
}
