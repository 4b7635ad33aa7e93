/*
 * Robolectric tests that drive HomeActivity against a stub API server, which is started before
 * each test and stopped after it. Each test builds the activity through open(), then waits, clicks
 * or sends keys and checks the result. The checks cover the banner title and page dots, the login
 * icon after auto-login, the new-version dialog, the screen each button starts, the double-back
 * exit, and the scanner reached from the doctors screen. Some tests change the server's data or
 * AppConfig before open(), so the activity reads those values while it starts.
 */
package zj.health.patient.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.investigate.InvestigateLoginActivity;
import com.lanrelor.changhai.hospital.more.MoreMainActivity;
import com.lanrelor.changhai.hospital.register.RegisterNoteActivity;
import com.lanrelor.changhai.hospital.report.ReportMainActivity;
import com.lanrelor.changhai.hospital.user.LoginActivity;
import com.lanrelor.changhai.hospital.user.UserInfoActivity;
import com.pelvofen.widget.CatchViewPager;
import com.pelvofen.zxing.BarCodeActivity;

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
import zj.health.patient.activitys.article.ArticleCategoryActivity;
import zj.health.patient.activitys.groupdoctor.GroupDoctorAddByDoctorActivity;
import zj.health.patient.activitys.groupdoctor.GroupDoctorMainActivity;
import zj.health.patient.activitys.healthpedia.HealthCategoryActivity;
import zj.health.patient.activitys.hospital.doctor.DepartmentListActivity;
import zj.health.patient.activitys.hospital.healthrecords.HealthRecordsMainActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalWebDetailActivity;
import zj.health.patient.activitys.symptom.SymptomCheckActivity;
import zj.health.patient.uitls.AesUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The server's data("home") JSON is what the activity loads, so tests compare against it or
	 * change it before open().
	 */
	private ApiServer server;

	@Before
	public void startServer() throws Exception {
		server = TestUtil.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	private HomeActivity open() {
		// setup() runs create, start and resume, so the views exist and the start-up requests are
		// sent before the test looks.
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
		return c.get();
	}

	private static int icon(HomeActivity home) {
		// Returns the drawable resource the login button's image was created from, which tells the
		// logged-in selector from the logged-out one.
		return shadowOf(((ImageButton) home.findViewById(R.id.home_login)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void homeShowsTheServersBannerTitlesAndDotsFollowThePage() throws Exception {
		HomeActivity home = open();
		// The pager is read only once the activity has written top_text_1 into the pictrue_config
		// preferences.
		TestUtil.waitFor(() -> home.getSharedPreferences("pictrue_config", 0).getString("top_text_1", null) != null);
		CatchViewPager pager = (CatchViewPager) home.findViewById(R.id.pager);
		TextView title = (TextView) home.findViewById(R.id.home_header_text);
		pager.setCurrentItem(1);
		// Idling the main looper runs the page-change callbacks before the title and dots are
		// read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// Page 1 is the second carousel entry, so the title must match carousel[1].title, dot 2
		// must be focused and dot 1 normal.
		assertEquals(server.data("home").getJSONArray("carousel").getJSONObject(1).getString("title"), title.getText().toString());
		assertEquals(R.drawable.bg_dot_focused, shadowOf(((ImageView) home.findViewById(R.id.home_header_dot_2)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.bg_dot_normal, shadowOf(((ImageView) home.findViewById(R.id.home_header_dot_1)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.btn_user_nologin_selector, icon(home));
	}

	@Test
	public void autoLoginWithSavedPasswordTurnsTheIconToLoggedIn() {
		AppConfig config = AppConfig.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
		config.set("user_name", "13800138000");
		// The password is encrypted with the user name, as the activity expects to find it; this
		// test expects 123456 to be accepted, and the next test expects 654321 to be refused.
		config.set("pass_word", AesUtils.encryptPass("13800138000", "123456"));
		config.set("auto_login", "1");
		HomeActivity home = open();
		// Two waits, since the icon may change only after the login flag is set.
		TestUtil.waitFor(() -> AppContext.isLogin);
		TestUtil.waitFor(() -> icon(home) == R.drawable.btn_user_login_selector);
	}

	@Test
	public void autoLoginWithAWrongSavedPasswordStaysLoggedOut() {
		AppConfig config = AppConfig.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
		config.set("user_name", "13800138000");
		config.set("pass_word", AesUtils.encryptPass("13800138000", "654321"));
		config.set("auto_login", "1");
		HomeActivity home = open();
		TestUtil.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		// The failed login must show this toast and leave both the flag and the icon logged out.
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(AppContext.isLogin);
		assertEquals(R.drawable.btn_user_nologin_selector, icon(home));
	}

	@Test
	public void aNewerVersionOnTheServerIsOffered() throws Exception {
		// Raising the served edition before open() makes the start-up version check see a newer
		// one, whose number the dialog title must show.
		server.data("home").getJSONObject("app").put("edition", "2.0");
		open();
		TestUtil.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(dialog).getTitle().toString().contains("2.0"));
	}

	@Test
	public void theButtonsOpenTheirScreensAndLoginTurnsToTheUserCentre() {
		HomeActivity home = open();
		int[] buttons = { R.id.home_item_1, R.id.home_item_2, R.id.home_item_3, R.id.home_item_4, R.id.home_item_5,
				R.id.home_item_6, R.id.home_item_7, R.id.home_item_8, R.id.home_item_9, R.id.home_item_10,
				R.id.home_more, R.id.home_login };
		Class<?>[] screens = { RegisterNoteActivity.class, ReportMainActivity.class, SymptomCheckActivity.class,
				HospitalWebDetailActivity.class, DepartmentListActivity.class, GroupDoctorMainActivity.class,
				ArticleCategoryActivity.class, HealthCategoryActivity.class, InvestigateLoginActivity.class,
				HealthRecordsMainActivity.class, MoreMainActivity.class, LoginActivity.class };
		// buttons[i] and screens[i] are paired by index; getNextStartedActivity takes each started
		// intent off the queue, so every click is checked on its own.
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
		// With the static flag false the login button opened LoginActivity; set to true, the same
		// button must open UserInfoActivity.
		AppContext.isLogin = true;
		home.findViewById(R.id.home_login).performClick();
		assertEquals(UserInfoActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOnceShowsTheTipAndTwiceLeaves() {
		HomeActivity home = open();
		// The first back shows exit_tip and keeps the activity; a second back right after it
		// finishes the activity.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(home.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
	}

	@Test
	public void typingADoctorsCodeLeavesTheScannersLightOff() {
		HomeActivity home = open();
		home.findViewById(R.id.home_item_6).performClick();
		// Each next screen is built from the intent the previous one started: home, then doctors,
		// then the scanner.
		GroupDoctorMainActivity doctors = Robolectric.buildActivity(GroupDoctorMainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		doctors.findViewById(R.id.header_right_small).performClick();
		BarCodeActivity scanner = Robolectric.buildActivity(BarCodeActivity.class, shadowOf(doctors).getNextStartedActivity()).setup().get();
		scanner.findViewById(R.id.add_code).performClick();
		assertEquals(GroupDoctorAddByDoctorActivity.class.getName(), shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
		// After add_code opens the add-by-doctor screen, the flash button must still show the
		// light_open text, meaning the light was not switched on.
		assertEquals(scanner.getString(R.string.light_open), ((TextView) scanner.findViewById(R.id.button_flash)).getText().toString());
	}
}
