/*
 * Exercises the health-records screens under Robolectric, with a server started for each test. The
 * server holds a logged-in session for one phone number. Every test begins from the records
 * summary, built and awaited in setUp, and opens a record kind through its summary row. Adds,
 * edits and deletes go through the real screens. Their results are checked on the list rows and in
 * the server's data for that phone, read through records. List rows are built with getView, and
 * the waits use TestUtil.waitFor, because data arrives after the screens are set up.
 */
package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import stubserver.ApiServer;
import zj.health.patient.activitys.ImageShowActivity;
import zj.health.patient.activitys.hospital.healthrecords.CheckClassListActivity;
import zj.health.patient.activitys.hospital.healthrecords.CheckHistoryDetailMainActivity;
import zj.health.patient.activitys.hospital.healthrecords.CheckMainActivity;
import zj.health.patient.activitys.hospital.healthrecords.CheckType1AddActivity;
import zj.health.patient.activitys.hospital.healthrecords.CheckType2AddActivity;
import zj.health.patient.activitys.hospital.healthrecords.CheckType2EditActivity;
import zj.health.patient.activitys.hospital.healthrecords.HealthRecordsMainActivity;
import zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryAddActivity;
import zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryEditActivity;
import zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryMainActivity;
import zj.health.patient.activitys.hospital.healthrecords.TakeMedicineAddActivity;
import zj.health.patient.activitys.hospital.healthrecords.TakeMedicineEditActivity;
import zj.health.patient.activitys.hospital.healthrecords.TakeMedicineMainActivity;
import zj.health.patient.activitys.hospital.healthrecords.UnwellAddActivity;
import zj.health.patient.activitys.hospital.healthrecords.UnwellMainActivity;
import zj.health.patient.activitys.hospital.healthrecords.UserReportHistoryJCDetailActivity;
import zj.health.patient.activitys.hospital.healthrecords.UserReportHistoryListActivity;

/** The health records jobs, from the records summary, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

	/**
	 * Phone number of the session; the server keeps each kind of record in an array under this
	 * key.
	 */
	private static final String PHONE = "13800138000";

	private ApiServer s;
	/**
	 * Summary screen controller built in setUp; the open helper clicks its rows.
	 */
	private ActivityController<HealthRecordsMainActivity> summary;

	@Before
	public void setUp() throws Exception {
		s = TestUtil.startServer();
		// Pictures made for upload go to the external storage, not the working folder.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Only the session made for PHONE, together with isLogin, lets the screens act as logged
		// in; the no-login test clears both.
		AppContext.session = s.newSession(PHONE, null);
		AppContext.isLogin = true;
		// These are static flags and would carry from one test to the next in the same JVM, so
		// each test resets them before the summary is built.
		HealthRecordsMainActivity.IS_UPTE = false;
		CheckMainActivity.update = false;
		summary = Robolectric.buildActivity(HealthRecordsMainActivity.class).setup();
		// Each test starts only after the summary shows the first medical record, so the server's
		// first answer has arrived.
		waitText(summary.get(), R.id.record_item_1_name, "高血压");
	}

	@After
	public void tearDown() {
		s.stop();
		// Removes the picture file a photo test may leave behind.
		new File("/sdcard/temp.jpg").delete();
	}

	@Test
	public void summaryShowsTheLatestOfEachKindAndReloadsOnReturn() throws Exception {
		Activity a = summary.get();
		assertEquals("血常规", text(a, R.id.record_item_2_name));
		assertEquals("血液", text(a, R.id.record_item_3_name));
		assertEquals("硝苯地平缓释片", text(a, R.id.record_item_4_name));
		assertEquals("皮疹", text(a, R.id.record_item_5_name));

		// The test relies on a record appended here being served on the next request. Pausing and
		// resuming the summary must reload it, and the new record then replaces the first row's
		// name.
		records("medical").put(new JSONObject().put("medical_id", "9").put("type", "2").put("medical_name", "阑尾切除术"));
		summary.pause().resume();
		waitText(a, R.id.record_item_1_name, "阑尾切除术");
	}

	@Test
	public void summaryWithoutLoginShowsTheServersMessage() {
		AppContext.session = null;
		AppContext.isLogin = false;
		Robolectric.buildActivity(HealthRecordsMainActivity.class).setup();
		// With no session, the toast shows the text the server returns.
		TestUtil.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void medicalHistoryAddEditDelete() throws Exception {
		ActivityController<MedicalHistoryMainActivity> main = open(R.id.record_item_1_layout, MedicalHistoryMainActivity.class);
		ListView list = main.get().findViewById(R.id.list_view);
		waitCount(list, 1);

		main.get().findViewById(R.id.header_right_small).performClick();
		MedicalHistoryAddActivity add = start(MedicalHistoryAddActivity.class, main.get());
		// Saving before anything is filled in gives the date tip and keeps the screen open.
		add.findViewById(R.id.header_right_large).performClick();
		assertEquals(add.getString(R.string.medical_history_tip_15), ShadowToast.getTextOfLatestToast());
		// pickDate months start at 1, so month 6 shows as -06- in the row.
		pickDate(add, R.id.time, 2019, 6, 1);
		add.findViewById(R.id.type).performClick();
		add.findViewById(R.id.type_2).performClick();
		type(add, R.id.name, "胆囊切除术");
		type(add, R.id.detail, "腹腔镜手术");
		add.findViewById(R.id.header_right_large).performClick();
		// The save is done once the add screen finishes. The list reloads only when the list
		// screen is resumed.
		TestUtil.waitFor(add::isFinishing);
		main.pause().resume();
		waitCount(list, 2);
		// The added record comes first, at row 0, ahead of the existing one.
		assertEquals("胆囊切除术", rowText(list, 0, R.id.name));
		assertEquals("2019-06-01", rowText(list, 0, R.id.date));
		assertEquals(add.getString(R.string.medical_history_tip_3), rowText(list, 0, R.id.type));

		// close_type_1 in the long-press dialog opens the edit screen; close_type_2 later deletes.
		longPress(list, 0, R.id.close_type_1);
		MedicalHistoryEditActivity edit = start(MedicalHistoryEditActivity.class, main.get());
		assertEquals("2019-06-01", text(edit, R.id.time));
		type(edit, R.id.detail, "开腹手术");
		edit.findViewById(R.id.header_right_large).performClick();
		TestUtil.waitFor(edit::isFinishing);
		main.pause().resume();
		// Only the detail changes; the date must come through the edit unchanged.
		TestUtil.waitFor(() -> "开腹手术".equals(rowText(list, 0, R.id.context)));
		assertEquals("2019-06-01", rowText(list, 0, R.id.date));

		longPress(list, 0, R.id.close_type_2);
		waitCount(list, 1);
		// After the delete, the list and the server's array both hold one record again.
		assertEquals(1, records("medical").length());
	}

	@Test
	public void medicineAddEditKeepsDoseAndUnitThenDelete() throws Exception {
		ActivityController<TakeMedicineMainActivity> main = open(R.id.record_item_4_layout, TakeMedicineMainActivity.class);
		ListView list = main.get().findViewById(R.id.list_view);
		waitCount(list, 1);

		main.get().findViewById(R.id.header_right_small).performClick();
		TakeMedicineAddActivity add = start(TakeMedicineAddActivity.class, main.get());
		// Opening the stop-date picker before a start date is set is refused with tip 23.
		add.findViewById(R.id.stop_time).performClick();
		assertEquals(add.getString(R.string.take_medicine_tip_23), ShadowToast.getTextOfLatestToast());
		type(add, R.id.drug_name, "阿司匹林肠溶片");
		pickDate(add, R.id.start_time, 2026, 12, 1);
		// A stop date a month before the start is refused with tip 24, and a later date is then
		// picked.
		pickDate(add, R.id.stop_time, 2026, 11, 1);
		assertEquals(add.getString(R.string.take_medicine_tip_24), ShadowToast.getTextOfLatestToast());
		pickDate(add, R.id.stop_time, 2026, 12, 31);
		type(add, R.id.frequency, "1");
		type(add, R.id.drug_dose, "100");
		type(add, R.id.unit, "mg");
		add.findViewById(R.id.drug_way).performClick();
		add.findViewById(R.id.type_1).performClick();
		// The medicine screens save with the small header button; the medical history screens use
		// the large one.
		add.findViewById(R.id.header_right_small).performClick();
		TestUtil.waitFor(add::isFinishing);
		main.pause().resume();
		waitCount(list, 2);
		assertEquals("阿司匹林肠溶片", rowText(list, 0, R.id.drug_name));
		assertEquals("100", rowText(list, 0, R.id.drug_dose));
		assertEquals("mg", rowText(list, 0, R.id.unit));
		// The date row joins start and stop dates with two spaces, a double dash and two spaces.
		assertEquals("2026-12-01  ——  2026-12-31", rowText(list, 0, R.id.date));

		longPress(list, 0, R.id.close_type_1);
		TakeMedicineEditActivity edit = start(TakeMedicineEditActivity.class, main.get());
		// The edit screen is filled from the record, unit included. Only the frequency changes, so
		// dose and unit must still read 100 and mg.
		assertEquals("mg", text(edit, R.id.unit));
		type(edit, R.id.frequency, "2");
		edit.findViewById(R.id.header_right_small).performClick();
		TestUtil.waitFor(edit::isFinishing);
		main.pause().resume();
		TestUtil.waitFor(() -> "2".equals(rowText(list, 0, R.id.frequency)));
		assertEquals("100", rowText(list, 0, R.id.drug_dose));
		assertEquals("mg", rowText(list, 0, R.id.unit));

		longPress(list, 0, R.id.close_type_2);
		waitCount(list, 1);
	}

	@Test
	public void medicalHistoryEditResultReachesTheRecreatedListBeforeItLoads() throws Exception {
		ActivityController<MedicalHistoryMainActivity> main = open(R.id.record_item_1_layout, MedicalHistoryMainActivity.class);
		waitCount(main.get().findViewById(R.id.list_view), 1);
		longPress(main.get().findViewById(R.id.list_view), 0, R.id.close_type_1);
		// The edit is started for a result. Its request intent is kept so the result can go to a
		// new instance of the list screen.
		Intent request = shadowOf(main.get()).getNextStartedActivityForResult().intent;
		MedicalHistoryEditActivity edit = Robolectric.buildActivity(MedicalHistoryEditActivity.class, request).setup().get();
		type(edit, R.id.detail, "停药观察");
		edit.findViewById(R.id.header_right_large).performClick();
		TestUtil.waitFor(edit::isFinishing);
		// The list screen was recreated (rotated) meanwhile: the new one gets the result before its list loads.
		Bundle state = new Bundle();
		// Saves state and destroys the list screen, as on a rotation.
		main.pause().stop().saveInstanceState(state).destroy();
		// Only create and start run, with no resume, so the result arrives before the new screen
		// has loaded its list.
		ActivityController<MedicalHistoryMainActivity> again = Robolectric.buildActivity(MedicalHistoryMainActivity.class, main.get().getIntent()).create(state).start();
		// Delivers the edit screen's own result intent to the new screen, using the original
		// request.
		shadowOf(again.get()).receiveResult(request, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
		ListView list = again.resume().get().findViewById(R.id.list_view);
		// The list must still show the edited detail once it loads on resume.
		TestUtil.waitFor(() -> list.getAdapter() != null && "停药观察".equals(rowText(list, 0, R.id.context)));
	}

	@Test
	public void checkValueRowReusedForTheNextItemShowsThatItemsValue() throws Exception {
		// The extras select check id 1 of type 1, named 血常规, whose form lists the values to fill
		// in.
		CheckType2AddActivity add = Robolectric.buildActivity(CheckType2AddActivity.class,
				new Intent().putExtra("id", "1").putExtra("type", "1").putExtra("name", "血常规")).setup().get();
		ListView values = add.findViewById(R.id.list_view);
		waitCount(values, 3);
		// Row 0 is built with no old view and then passed as the old view for row 1, the way a
		// ListView hands back a row scrolled out of sight.
		View row = rowView(values, 0);
		((EditText) row.findViewById(R.id.jyd_1_value)).setText("6.5");
		View reused = values.getAdapter().getView(1, row, values);
		assertEquals("红细胞计数", ((TextView) reused.findViewById(R.id.jyd_1_name)).getText().toString());
		// The reused row must show row 1's name and an empty value, not the 6.5 typed into row 0.
		assertEquals("", ((EditText) reused.findViewById(R.id.jyd_1_value)).getText().toString());
	}

	@Test
	public void unwellAddWithPhotoThenViewIt() throws Exception {
		ActivityController<UnwellMainActivity> main = open(R.id.record_item_5_layout, UnwellMainActivity.class);
		ListView list = main.get().findViewById(R.id.list_view);
		waitCount(list, 1);

		main.get().findViewById(R.id.header_right_small).performClick();
		UnwellAddActivity add = start(UnwellAddActivity.class, main.get());
		// Saving with no date gives tip 7.
		add.findViewById(R.id.header_right_small).performClick();
		assertEquals(add.getString(R.string.unwell_tip_7), ShadowToast.getTextOfLatestToast());
		pickDate(add, R.id.time, 2026, 12, 10);
		type(add, R.id.sympton, "咳嗽");
		type(add, R.id.detail, "夜间干咳");
		add.findViewById(R.id.photo).performClick();
		// In the picture dialog, picture_type_2 must start an ACTION_PICK request.
		ShadowDialog.getLatestDialog().findViewById(R.id.picture_type_2).performClick();
		Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The pick result points at a PNG made by picture. The wait on photo_flag reaching 1
		// ensures the photo is taken in before saving.
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
		TestUtil.waitFor(() -> add.photo_flag == 1);
		add.findViewById(R.id.header_right_small).performClick();
		TestUtil.waitFor(add::isFinishing);
		main.pause().resume();
		waitCount(list, 2);
		assertEquals("咳嗽", rowText(list, 0, R.id.sympton));
		// The added record is the second entry of the server's array, and its stored image path
		// starts with /files/up.
		String image = records("discomfort").getJSONObject(1).getString("discomfort_image");
		assertTrue(image.startsWith("/files/up"));

		rowView(list, 0).findViewById(R.id.photo).performClick();
		Intent show = shadowOf(main.get()).getNextStartedActivity();
		assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
		// The image screen gets a path ending in that stored path, and building it checks that it
		// sets up with that path.
		assertTrue(show.getStringExtra("path").endsWith(image));
		Robolectric.buildActivity(ImageShowActivity.class, show).setup();
	}

	@Test
	public void checkAddValuesSeeDetailEditThenDelete() throws Exception {
		ActivityController<CheckMainActivity> main = open(R.id.record_item_2_layout, CheckMainActivity.class);
		ListView list = main.get().findViewById(R.id.list_view);
		waitCount(list, 1);

		main.get().findViewById(R.id.header_right_small).performClick();
		CheckClassListActivity classes = start(CheckClassListActivity.class, main.get());
		// The class list is a sticky-header list, so its wrapped ListView is used for counting and
		// clicking.
		ListView items = ((StickyListHeadersListView) classes.findViewById(R.id.list_view)).getWrappedList();
		waitCount(items, 6);
		// Position 2 of the wrapped list opens a form with two values.
		items.performItemClick(null, 2, 0);
		CheckType2AddActivity add = start(CheckType2AddActivity.class, classes);
		ListView values = add.findViewById(R.id.list_view);
		waitCount(values, 2);
		// Saving with no date gives tip 12.
		add.findViewById(R.id.header_right_btn).performClick();
		assertEquals(add.getString(R.string.check_tip_12), ShadowToast.getTextOfLatestToast());
		pickDate(add, R.id.time, 2026, 12, 12);
		((EditText) rowView(values, 0).findViewById(R.id.jyd_1_value)).setText("135");
		add.findViewById(R.id.header_right_btn).performClick();
		TestUtil.waitFor(add::isFinishing);
		// Saving returns no result. The add screen starts a new check list screen instead, and the
		// test builds that screen from the intent.
		Intent back = shadowOf(add).getNextStartedActivity();
		assertEquals(CheckMainActivity.class.getName(), back.getComponent().getClassName());
		ActivityController<CheckMainActivity> main2 = Robolectric.buildActivity(CheckMainActivity.class, back).setup();
		ListView list2 = main2.get().findViewById(R.id.list_view);
		waitCount(list2, 2);
		// The new check is listed first, under the name 血压.
		assertEquals("血压", rowText(list2, 0, R.id.name));

		longPress(list2, 0, R.id.close_type_1);
		CheckType2EditActivity edit = start(CheckType2EditActivity.class, main2.get());
		ListView editValues = edit.findViewById(R.id.list_view);
		((EditText) rowView(editValues, 1).findViewById(R.id.jyd_1_value)).setText("85");
		edit.findViewById(R.id.header_right_btn).performClick();
		TestUtil.waitFor(edit::isFinishing);
		// The edited record, at index 1 in the server's array, keeps type 1.
		assertEquals(1, records("checks").getJSONObject(1).getInt("type"));
		ActivityController<CheckMainActivity> main3 = Robolectric.buildActivity(CheckMainActivity.class,
				shadowOf(edit).getNextStartedActivity()).setup();
		ListView list3 = main3.get().findViewById(R.id.list_view);
		waitCount(list3, 2);

		// Calls the item-click listener directly with a null view, which opens the detail of row
		// 0.
		list3.getOnItemClickListener().onItemClick(list3, null, 0, 0);
		CheckHistoryDetailMainActivity detail = start(CheckHistoryDetailMainActivity.class, main3.get());
		ListView shown = detail.findViewById(R.id.listview);
		assertEquals(View.VISIBLE, shown.getVisibility());
		// The detail shows the value saved when adding and the value saved when editing, in form
		// order.
		assertEquals("135", rowText(shown, 0, R.id.value));
		assertEquals("85", rowText(shown, 1, R.id.value));

		longPress(list3, 0, R.id.close_type_2);
		waitCount(list3, 1);
		// Deleting through the long-press dialog leaves the list and the server's array with one
		// check each.
		assertEquals(1, records("checks").length());
	}

	@Test
	public void checkAddWithTextNeedsTextOrPhoto() throws Exception {
		// The extras select check id 6 of type 3, named 心电图, whose form takes text or a photo
		// instead of values.
		CheckType1AddActivity add = Robolectric.buildActivity(CheckType1AddActivity.class,
				new Intent().putExtra("id", "6").putExtra("type", "3").putExtra("name", "心电图")).setup().get();
		pickDate(add, R.id.time, 2026, 12, 3);
		add.findViewById(R.id.header_right_btn).performClick();
		// A date alone is refused with tip 13 until text or a photo is given.
		assertEquals(add.getString(R.string.check_tip_13), ShadowToast.getTextOfLatestToast());
		type(add, R.id.content, "窦性心律，正常心电图");
		add.findViewById(R.id.header_right_btn).performClick();
		TestUtil.waitFor(add::isFinishing);
		// The text record is stored second in the server's array, under its name and description
		// fields.
		JSONObject saved = records("checks").getJSONObject(1);
		assertEquals("心电图", saved.getString("examreport_name"));
		assertEquals("窦性心律，正常心电图", saved.getString("examreport_desrc"));
	}

	@Test
	public void savedReportsShowDetailsAndDelete() throws Exception {
		ActivityController<UserReportHistoryListActivity> main = open(R.id.record_item_3_layout, UserReportHistoryListActivity.class);
		ListView list = main.get().findViewById(R.id.list_view);
		waitCount(list, 2);
		// The first row is a lab report, shown with the tip_1 type text and its report number.
		assertEquals(main.get().getString(R.string.report_his_main_tip_1), rowText(list, 0, R.id.type));
		assertEquals("JY20261108001", rowText(list, 0, R.id.report_no));

		list.getOnItemClickListener().onItemClick(list, null, 0, 0);
		Intent lab = shadowOf(main.get()).getNextStartedActivity();
		// The lab detail screen is checked by class name only, in the report package. It must get
		// the report's two items as a parcelable list.
		assertEquals("com.lanrelor.changhai.hospital.report.HealthRecordsReportJYDetailActivity", lab.getComponent().getClassName());
		assertEquals(2, lab.getParcelableArrayListExtra("list").size());

		list.getOnItemClickListener().onItemClick(list, null, 1, 0);
		// The second row is an exam report, which opens in this package and shows the body part
		// and report number.
		UserReportHistoryJCDetailActivity exam = start(UserReportHistoryJCDetailActivity.class, main.get());
		assertEquals("甲状腺彩超", text(exam, R.id.test_body));
		assertEquals("JC20261110001", text(exam, R.id.test_no));

		longPress(list, 1, R.id.close_type_2);
		// Deleting a report finishes the list screen, and the server then holds one report.
		TestUtil.waitFor(main.get()::isFinishing);
		assertEquals(1, records("reports").length());
	}

	// ---- helpers

	private JSONArray records(String kind) throws Exception {
		// Path into the server's data: records, then kind, then the array under PHONE. Tests
		// append to it or count it directly.
		return s.data("records").getJSONObject(kind).getJSONArray(PHONE);
	}

	/** Clicks a summary row and starts the screen it opens. */
	private <T extends Activity> ActivityController<T> open(int row, Class<T> cls) {
		summary.get().findViewById(row).performClick();
		Intent next = shadowOf(summary.get()).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		// Controllers built here are not kept; the test holds them where it needs to resume them.
		return Robolectric.buildActivity(cls, next).setup();
	}

	/** Starts the screen that from started last. */
	private static <T extends Activity> T start(Class<T> cls, Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// A screen that started nothing fails here, before getComponent is reached.
		assertNotNull(next);
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(cls, next).setup().get();
	}

	/**
	 * Clicking the field opens an AlertDialog with year, month and day wheels, months counted from
	 * 1. The positive button applies the date, and idling the looper puts its effects in place,
	 * including any refusal toast.
	 */
	private static void pickDate(Activity a, int field, int year, int month, int day) {
		a.findViewById(field).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((NumberPicker) d.findViewById(R.id.wheel_year)).setValue(year);
		((NumberPicker) d.findViewById(R.id.wheel_month)).setValue(month);
		((NumberPicker) d.findViewById(R.id.wheel_day)).setValue(day);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void longPress(ListView list, int position, int button) {
		// Calls the long-click listener directly with a null view, then presses a button in the
		// latest dialog. In these tests close_type_1 edits and close_type_2 deletes.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(button).performClick();
	}

	/**
	 * Casts to TextView, so it works on EditText fields and on any other text field alike.
	 */
	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void waitText(Activity a, int id, String text) {
		TestUtil.waitFor(() -> text.equals(text(a, id)));
	}

	private static void waitCount(ListView list, int n) {
		// Waits for an exact count, so a list that grows past n keeps the wait going.
		TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
	}

	private static View rowView(ListView list, int position) {
		// Builds a fresh row for the position with no old view, so reading it does not depend on
		// what the ListView has laid out.
		return list.getAdapter().getView(position, null, list);
	}

	private static String rowText(ListView list, int position, int id) {
		return ((TextView) rowView(list, position).findViewById(id)).getText().toString();
	}

	private static File picture() throws Exception {
		// A 400×300 ARGB PNG written at full quality to a temp file, deleted when the JVM exits;
		// it serves as the gallery pick.
		File f = File.createTempFile("pick", ".png");
		f.deleteOnExit();
		Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
		try (FileOutputStream out = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return f;
	}
}
