/*
 * Runs the account screens end to end under Robolectric against a local ApiServer that is started
 * before each test and stopped after it. Each test works the screens the way a user would, through
 * the type, click and text helpers. Anything that waits on the server is then polled with
 * TestUtil.waitFor until a toast, a finishing screen or a started intent shows up. Results are
 * checked in three places: the static AppContext.isLogin flag, the AppConfig settings, and the
 * server's own records through s.data and s.user. The image and SMS codes are read back from the
 * server itself, so the tests never need the real values in advance.
 */
package com.lanrelor.changhai.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.lanrelor.changhai.hospital.user.EducationClassListActivity;
import com.lanrelor.changhai.hospital.user.LoginActivity;
import com.lanrelor.changhai.hospital.user.QuestionNaireActivty;
import com.lanrelor.changhai.hospital.user.UpdatePassActivity;
import com.lanrelor.changhai.hospital.user.UpdateUserInfoActivity;
import com.lanrelor.changhai.hospital.user.UserAskOnlineHistoryActivity;
import com.lanrelor.changhai.hospital.user.UserInfoActivity;
import com.lanrelor.changhai.hospital.user.UserRegisterActivity;
import com.lanrelor.changhai.hospital.user.UserRegisterHistoryActivity;
import com.lanrelor.changhai.hospital.user.UserRegisterTimeHistoryActivity;

import stubserver.ApiServer;
import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.TestUtil;
import zj.health.patient.ui.SimpleDialogFragment;
import zj.health.patient.uitls.AesUtils;

/** Account: log in, register, forgotten and changed password, personal info, the user centre. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * The server accepts this number with password 123456, which every login-based test relies on;
	 * registration uses a different number.
	 */
	private static final String PHONE = "13800138000";
	private ApiServer s;

	@Before
	public void start() throws Exception {
		// JUnit runs the @After method even when a test fails, so each server started here is
		// always stopped.
		s = TestUtil.startServer();
	}

	@After
	public void stop() {
		s.stop();
	}

	@Test
	public void loginSavesTheSettingsAndOpensTheUserCentre() throws Exception {
		// Only auto-login is clicked here, yet re_pass is expected to be "1" as well, so after
		// this login both remember-password and auto-login are recorded as on.
		LoginActivity login = login(PHONE, "123456", true);

		assertTrue(AppContext.isLogin);
		AppConfig config = AppConfig.getInstance(login);
		assertEquals("1", config.get("re_pass"));
		assertEquals("1", config.get("auto_login"));
		// The password is not compared to the stored text directly: AesUtils.getPass, keyed by the
		// phone number, has to turn the stored pass_word back into the typed password.
		assertEquals("123456", AesUtils.getPass(PHONE, config.get("pass_word")));
		assertEquals("张三", config.get("real_name"));
		assertEquals("100001", config.get("identify_no"));
		// A successful login opens the user centre, UserInfoActivity.
		assertEquals(UserInfoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		// the next visit of the login screen fills in the remembered account and logs in by itself
		AppContext.isLogin = false;
		// Only the flag is cleared and the saved settings stay, so the new screen fills in the
		// password. Auto-login then submits it without a click.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("123456", text(again, R.id.user_pass));
		// The automatic login goes through the server, so the test waits for the screen to finish
		// rather than checking straight away.
		TestUtil.waitFor(again::isFinishing);
		assertTrue(AppContext.isLogin);
	}

	@Test
	public void loginWithoutRememberForgetsTheRememberedPassword() throws Exception {
		LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(first, R.id.user_name, PHONE);
		type(first, R.id.user_pass, "123456");
		// A click toggles the remember box; here it ends up on, because the next screen finds the
		// password filled in.
		click(first, R.id.user_rember_psw);
		click(first, R.id.submit);
		TestUtil.waitFor(first::isFinishing);

		LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("123456", text(second, R.id.user_pass));
		// The second screen starts with the box checked from the saved setting, so this click
		// turns remembering off and the third screen shows an empty password.
		click(second, R.id.user_rember_psw);
		click(second, R.id.submit);
		TestUtil.waitFor(second::isFinishing);
		assertEquals("", text(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.user_pass));
	}

	@Test
	public void loginMistakesGetTheirMessages() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A seven-digit number is rejected on the screen before any request, which is why the
		// toast is checked at once without waiting.
		type(login, R.id.user_name, "1380013");
		type(login, R.id.user_pass, "123456");
		click(login, R.id.submit);
		assertEquals(login.getString(R.string.valid_phone), ShadowToast.getTextOfLatestToast());

		type(login, R.id.user_name, PHONE);
		type(login, R.id.user_pass, "654321");
		click(login, R.id.submit);
		// A wrong password can only be caught by the server, so this toast arrives later and has
		// to be waited for; the screen must stay open and logged out.
		TestUtil.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(AppContext.isLogin);
		assertFalse(login.isFinishing());
	}

	@Test
	public void registerWithImageAndSmsCodeThenLogIn() throws Exception {
		String phone = "13900139000";
		UserRegisterActivity reg = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
		type(reg, R.id.user_phone, phone);
		// Tapping the code button first shows the image-code dialog; the SMS is sent only after
		// that dialog is answered.
		click(reg, R.id.user_config_num);
		answerImageCode(reg);
		TestUtil.waitFor(() -> reg.getString(R.string.user_sms_msg).equals(ShadowToast.getTextOfLatestToast()));
		// Once the SMS is sent, the button turns into a countdown label.
		assertTrue(text(reg, R.id.user_config_num).endsWith("秒后重新获取"));
		// The server keeps the last SMS code it issued for each phone under sms_codes, so the test
		// can use the real code.
		String sms = s.data("account").getJSONObject("sms_codes").getString(phone);

		type(reg, R.id.user_pass, "abc123");
		// The mismatched confirmation is caught locally and the toast appears at once, before the
		// SMS code is checked.
		type(reg, R.id.user_config_pass, "abc124");
		type(reg, R.id.user_ver, sms);
		click(reg, R.id.user_register_submit);
		assertEquals(reg.getString(R.string.valid_pass_confirm), ShadowToast.getTextOfLatestToast());

		type(reg, R.id.user_config_pass, "abc123");
		// Picks a code that is sure to be wrong: if the real code is 000000 it types 111111,
		// otherwise 000000.
		type(reg, R.id.user_ver, "000000".equals(sms) ? "111111" : "000000");
		click(reg, R.id.user_register_submit);
		TestUtil.waitFor(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(reg, R.id.user_ver, sms);
		click(reg, R.id.user_register_submit);
		// peekNextStartedActivity waits without using up the intent, so getNextStartedActivity on
		// the next line still returns it.
		TestUtil.waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
		Intent toLogin = shadowOf(reg).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
		// With FLAG_ACTIVITY_SINGLE_TOP, a login screen already on top receives this intent
		// through onNewIntent instead of a new copy being created.
		assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

		// the login screen below the register screen receives the phone
		ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
		// newIntent delivers the register screen's intent to a running login screen, as the
		// single-top flag would; the phone must end up in user_name.
		c.newIntent(toLogin);
		assertEquals(phone, text(c.get(), R.id.user_name));
		type(c.get(), R.id.user_pass, "abc123");
		click(c.get(), R.id.submit);
		TestUtil.waitFor(() -> AppContext.isLogin);
	}

	@Test
	public void forgottenPasswordSendsANewOne() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.user_name, PHONE);
		// The phone has to be typed before the forgotten-password link, and the first dialog must
		// be confirmed before the image code is asked for.
		click(login, R.id.user_password_find);
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		answerImageCode(login);
		TestUtil.waitFor(() -> login.getString(R.string.user_sms_msg).equals(ShadowToast.getTextOfLatestToast()));

		JSONArray smsLog = s.data("account").getJSONArray("sms_log");
		// The new password is the first six-digit run in the text of the latest sms_log entry;
		// find() fails the test if there is none.
		Matcher m = Pattern.compile("\\d{6}").matcher(smsLog.getJSONObject(smsLog.length() - 1).getString("text"));
		assertTrue(m.find());
		type(login, R.id.user_pass, "123456");
		click(login, R.id.submit);
		// Logging in with the old password must now fail, which shows the server really replaced
		// it.
		TestUtil.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(login, R.id.user_pass, m.group());
		click(login, R.id.submit);
		TestUtil.waitFor(() -> AppContext.isLogin);
	}

	@Test
	public void changePasswordLogsOutAndTheNewPasswordLogsIn() throws Exception {
		login(PHONE, "123456", true);
		ActivityController<UserInfoActivity> centre = Robolectric.buildActivity(UserInfoActivity.class).setup();
		click(centre.get(), R.id.change_pass);
		Intent toChange = shadowOf(centre.get()).getNextStartedActivity();
		assertEquals(UpdatePassActivity.class.getName(), toChange.getComponent().getClassName());

		UpdatePassActivity change = Robolectric.buildActivity(UpdatePassActivity.class, toChange).setup().get();
		// The old password is wrong here as well, but the first toast is about the mismatch, so
		// the confirmation is checked on the screen before anything is sent.
		type(change, R.id.user_old_pass, "111111");
		type(change, R.id.user_new_pass, "abc123");
		type(change, R.id.user_config_pass, "abc321");
		click(change, R.id.submit);
		assertEquals(change.getString(R.string.user_pass_not_same), ShadowToast.getTextOfLatestToast());
		type(change, R.id.user_config_pass, "abc123");
		click(change, R.id.submit);
		// Only the server knows the old password, so this message is waited for.
		TestUtil.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

		type(change, R.id.user_old_pass, "123456");
		click(change, R.id.submit);
		TestUtil.waitFor(change::isFinishing);
		// Result code 1002 is what the user centre reacts to; the change also logs the user out
		// before the screen finishes.
		assertEquals(1002, shadowOf(change).getResultCode());
		assertFalse(AppContext.isLogin);

		// Passing 1002 back to the user centre makes it open the login screen and finish itself.
		shadowOf(centre.get()).receiveResult(toChange, 1002, null);
		assertEquals(LoginActivity.class.getName(), shadowOf(centre.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(centre.get().isFinishing());

		// auto-login stays set but the password is gone: the login screen waits, and still offers
		// the forgotten-password dialog
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The saved password has been cleared, so auto-login has nothing to submit and the screen
		// waits for input.
		assertEquals("", text(login, R.id.user_pass));
		click(login, R.id.user_password_find);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs the fragment transaction posted by the dialog's button, so
		// the SimpleDialogFragment can be found by its tag.
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(login.getSupportFragmentManager().findFragmentByTag(SimpleDialogFragment.TAG));

		type(login, R.id.user_pass, "123456");
		click(login, R.id.submit);
		TestUtil.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		type(login, R.id.user_pass, "abc123");
		click(login, R.id.submit);
		TestUtil.waitFor(() -> AppContext.isLogin);
	}

	@Test
	public void personalInfoIsSavedOnTheServerAndInTheSettings() throws Exception {
		// No auto-login here; the info screen only needs a logged-in session.
		login(PHONE, "123456", false);
		UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		click(centre, R.id.change_info);
		Intent toInfo = shadowOf(centre).getNextStartedActivity();
		assertEquals(UpdateUserInfoActivity.class.getName(), toInfo.getComponent().getClassName());

		UpdateUserInfoActivity info = Robolectric.buildActivity(UpdateUserInfoActivity.class, toInfo).setup().get();
		// The edit screen opens already filled with the name saved at login.
		assertEquals("张三", text(info, R.id.user_patient_name));
		type(info, R.id.user_patient_name, "张三丰");
		type(info, R.id.user_patient_identify_no, "100009");
		// This id-card number differs from the accepted one only in its last digit and is rejected
		// on the screen with the valid_idcard message.
		type(info, R.id.user_patient_idcard, "110105198503150028");
		click(info, R.id.submit);
		assertEquals(info.getString(R.string.valid_idcard), ShadowToast.getTextOfLatestToast());

		type(info, R.id.user_patient_idcard, "110105198503150027");
		click(info, R.id.submit);
		// Once the server has accepted the edit, the screen finishes; the new values must then be
		// in both the local settings and the server's user record.
		TestUtil.waitFor(info::isFinishing);
		AppConfig config = AppConfig.getInstance(info);
		assertEquals("张三丰", config.get("real_name"));
		assertEquals("100009", config.get("identify_no"));
		assertEquals("110105198503150027", config.get("id_card"));
		assertEquals("张三丰", s.user(PHONE).getString("name"));
		assertEquals("100009", s.user(PHONE).getString("patient_id"));
		assertEquals("110105198503150027", s.user(PHONE).getString("id_card"));
	}

	@Test
	public void userCentreOpensTheUserScreensAndLogsOut() throws Exception {
		login(PHONE, "123456", true);
		UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertTrue(text(centre, R.id.login_name).contains(PHONE));
		// rows and screens are parallel arrays: the row at index i must open the screen at the
		// same index.
		int[] rows = {R.id.register_history, R.id.register_time_history, R.id.ask_online_history, R.id.health_consult, R.id.questionnaire};
		Class<?>[] screens = {UserRegisterHistoryActivity.class, UserRegisterTimeHistoryActivity.class,
				UserAskOnlineHistoryActivity.class, EducationClassListActivity.class, QuestionNaireActivty.class};
		for (int i = 0; i < rows.length; i++) {
			click(centre, rows[i]);
			// getNextStartedActivity removes the intent it returns, so each pass checks only the
			// intent started by its own click.
			assertEquals(screens[i].getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
		}
		// The centre's submit button logs out. It clears the login flag, sets auto_login back to
		// "0" and closes the centre.
		click(centre, R.id.submit);
		assertFalse(AppContext.isLogin);
		assertEquals("0", AppConfig.getInstance(centre).get("auto_login"));
		assertTrue(centre.isFinishing());
	}

	// ---- helpers: what the user does on the screens

	static LoginActivity login(String phone, String pass, boolean auto) {
		// Logs in through the screen. The remember box is left as it starts, auto adds one click
		// on user_auto_login, and the method returns once the screen finishes, which only happens
		// after the server accepts the login. The finished screen is returned so callers can read
		// its settings and started intents.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.user_name, phone);
		type(login, R.id.user_pass, pass);
		if (auto) {
			click(login, R.id.user_auto_login);
		}
		click(login, R.id.submit);
		TestUtil.waitFor(login::isFinishing);
		return login;
	}

	/** Reads the image code off the dialog's picture (the server's code for its uuid), types it, OK. */
	private void answerImageCode(FragmentActivity activity) throws Exception {
		// The dialog is added through a fragment transaction, so the looper is idled before it is
		// looked up by its tag.
		shadowOf(Looper.getMainLooper()).idle();
		SimpleDialogFragment dialog = (SimpleDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(SimpleDialogFragment.TAG);
		// uuid is a private field, so it is read by reflection; it stays null until the dialog has
		// received its image request's id, which is why it is polled.
		Field uuid = SimpleDialogFragment.class.getDeclaredField("uuid");
		uuid.setAccessible(true);
		TestUtil.waitFor(() -> {
			try {
				return uuid.get(dialog) != null;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		View view = dialog.getView();
		((EditText) view.findViewById(R.id.et_num)).setText(s.verifyCode((String) uuid.get(dialog)));
		// btnAntsDialogRight confirms the dialog and makes the screen ask the server for the SMS.
		view.findViewById(R.id.btnAntsDialogRight).performClick();
	}

	/**
	 * The id must name an EditText; any other view type makes the cast throw.
	 */
	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		// performClick returns true only when a click listener was set, so clicking a view without
		// one fails the test right here.
		assertTrue(a.findViewById(id).performClick());
	}

	/**
	 * Also works for EditText fields, which are TextViews.
	 */
	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
}
