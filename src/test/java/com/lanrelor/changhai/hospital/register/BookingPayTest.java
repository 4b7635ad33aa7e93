/*
 * Robolectric tests that take the same-day registration path from the booking notice to the
 * day-submit form, then press each payment button and check the screens, toasts and dialogs that
 * follow. They also read the orders the local ApiServer recorded, to see what the app sent. The
 * class shares BookingTest's static server field `s` and its `screens` map, so setUp must assign
 * `s` before any helper runs, and tearDown empties `screens` before stopping the server.
 * `daySubmit` builds the common path up to a filled-in form, and `orders` and `lastOrder` read
 * back the server's booking store.
 */
package com.lanrelor.changhai.hospital.register;

import static com.lanrelor.changhai.hospital.register.BookingTest.confirm;
import static com.lanrelor.changhai.hospital.register.BookingTest.follow;
import static com.lanrelor.changhai.hospital.register.BookingTest.login;
import static com.lanrelor.changhai.hospital.register.BookingTest.press;
import static com.lanrelor.changhai.hospital.register.BookingTest.rows;
import static com.lanrelor.changhai.hospital.register.BookingTest.start;
import static com.lanrelor.changhai.hospital.register.BookingTest.text;
import static com.lanrelor.changhai.hospital.register.BookingTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.lanrelor.changhai.hospital.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.AppConfig;
import zj.health.patient.TestUtil;
import zj.health.patient.activitys.PayGuideActivity;
import zj.health.patient.activitys.PayWapActivity;

/** Same-day registration from the booking notice, and each way to pay for it. */
@RunWith(RobolectricTestRunner.class)
public class BookingPayTest {

	@Before
	public void setUp() throws Exception {
		// Assigns BookingTest.s rather than a field of this class, because the shared static
		// helpers (`login`, `post`, the `orders` lookups) all read that one field; each test gets
		// a fresh server and so fresh booking data.
		BookingTest.s = TestUtil.startServer();
	}

	@After
	public void tearDown() {
		// The static map holds every controller started in this test; clearing it stops
		// controllers from one test being found, or kept alive, in the next.
		BookingTest.screens.clear();
		BookingTest.s.stop();
	}

	/** Home's booking notice → third choice → 心内科门诊 → today's 心内科普通门诊, patient number typed in. */
	RegisterDaySubmitActivity daySubmit(String payType) throws Exception {
		RegisterNoteActivity note = start(RegisterNoteActivity.class, new Intent());
		login(note, "张三", BookingTest.ID_CARD);
		// Stored in the app config before the first button press, so every screen opened
		// afterwards reads the value this test chose ("0", "1" or null).
		AppConfig.getInstance(note).set("pay_type", payType);
		// The third button of the notice leads to the same-day department list.
		press(note, R.id.register_submit_3);
		RegisterDepartDayListActivity departs = follow(note, RegisterDepartDayListActivity.class);
		// `rows` polls until at least two rows have loaded from the server before `click` searches
		// them, because the list fills asynchronously.
		BookingTest.click(rows(departs, 2), "心内科门诊");
		RegisterOutpatientDayListActivity clinics = follow(departs, RegisterOutpatientDayListActivity.class);
		BookingTest.click(rows(clinics, 2), "心内科普通门诊(上午)");
		RegisterDaySubmitActivity submit = follow(clinics, RegisterDaySubmitActivity.class);
		// The form shows the fee with one decimal; the ICBC card screen later shows the same fee
		// with two decimals.
		assertEquals("￥7.0 元", text(submit, R.id.register_doctor_price));
		// A patient number is typed here so the form's first check passes;
		// dayFormChecksThePatientNumberFirst clears it again to reach that check.
		type(submit, R.id.register_patient_vf, "100001");
		return submit;
	}

	/**
	 * Returns null when the server has no "orders" key yet, so callers only use it after an order
	 * has been created.
	 */
	static JSONArray orders() {
		return BookingTest.s.data("booking").optJSONArray("orders");
	}

	static JSONObject lastOrder() {
		// Takes the newest order by index length−1: with three orders recorded it reads index 2.
		return orders().optJSONObject(orders().length() - 1);
	}

	@Test
	public void icbcFailureOffersToResubmitAndAPaymentShowsTheDetail() throws Exception {
		RegisterDaySubmitActivity submit = daySubmit("0");
		press(submit, R.id.register_submit_icbc);
		// Accepts the confirmation dialog the ICBC button shows; only after that does the app send
		// the order request.
		confirm();
		// The order request runs off the main thread, so this polls. `peek` leaves the intent in
		// place for `follow` to consume.
		TestUtil.waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);

		RegisterPayIcbcSubmitActivity card = follow(submit, RegisterPayIcbcSubmitActivity.class);
		assertEquals("￥7.00 元", text(card, R.id.shue));
		// A five-digit card number is refused with a toast and starts nothing; the six-digit
		// number typed next is accepted.
		type(card, R.id.card, "12345");
		press(card, R.id.register_submit_icbc);
		assertEquals(card.getString(R.string.valid_icbc_card), ShadowToast.getTextOfLatestToast());
		type(card, R.id.card, "123456");
		type(card, R.id.call, BookingTest.PHONE);
		press(card, R.id.register_submit_icbc);
		TestUtil.waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);

		RegisterPayIcbcCheckActivity check = follow(card, RegisterPayIcbcCheckActivity.class);
		// The verification code is read from the newest order because the server created it and
		// the test cannot see it any other way.
		type(check, R.id.user_code, lastOrder().optString("icbc_code"));
		press(check, R.id.submit);
		TestUtil.waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
		// Without the server's `bank_pays` flag, the check screen sends the user back to the
		// day-submit screen instead of to the detail screen.
		Intent back = shadowOf(check).getNextStartedActivity();
		assertEquals(RegisterDaySubmitActivity.class.getName(), back.getComponent().getClassName());
		// Delivers the intent to the still-existing submit screen through its controller, as
		// Android would with onNewIntent; that is what makes the resubmit dialog appear.
		BookingTest.screens.get(submit).newIntent(back);
		AlertDialog resubmit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(resubmit.isShowing());
		assertEquals(submit.getString(R.string.tip_ccb_pay_1), shadowOf(resubmit).getMessage().toString());

		// Sets a flag in the server's booking data so the next verification from the same check
		// screen reports the order as paid.
		BookingTest.s.data("booking").put("bank_pays", true);
		press(check, R.id.submit);
		TestUtil.waitFor(() -> shadowOf(check).peekNextStartedActivity() != null);
		RegisterDayDetailActivity detail = follow(check, RegisterDayDetailActivity.class);
		assertEquals("心内科普通门诊", text(detail, R.id.register_depart_text));
		assertEquals("100001", text(detail, R.id.register_number_text));
		assertTrue(lastOrder().optBoolean("paid"));
	}

	@Test
	public void pingAnNeedsTheAgreementAndItsPageHandsBackTheResult() throws Exception {
		// No pay type is stored this time.
		RegisterDaySubmitActivity submit = daySubmit(null);
		press(submit, R.id.register_submit_pingan);
		// The first press on the Ping An button, before the agreement is accepted, shows this
		// toast and opens PayGuideActivity instead of paying.
		assertEquals(submit.getString(R.string.register_bank_pay_pingan_agreement_tip), ShadowToast.getTextOfLatestToast());
		PayGuideActivity guide = follow(submit, PayGuideActivity.class);
		press(guide, R.id.pay_agreement);
		Intent agreement = shadowOf(guide).getNextStartedActivity();
		assertEquals(PayWapActivity.class.getName(), agreement.getComponent().getClassName());
		// The agreement link points at the local server.
		assertTrue(agreement.getStringExtra("url").startsWith("http://127.0.0.1:"));
		((CheckBox) guide.findViewById(R.id.check_box)).setChecked(true);
		press(guide, R.id.go_to);
		// With the box ticked, go_to closes the guide, and the next press on the submit screen
		// goes on to payment.
		assertTrue(guide.isFinishing());

		// `follow` paused the submit screen when the guide started, so it is resumed before being
		// used again.
		BookingTest.screens.get(submit).resume();
		// Robolectric keeps every start (the guide's, the agreement's) on its for-result list
		shadowOf(submit).clearNextStartedActivities();
		press(submit, R.id.register_submit_pingan);
		confirm();
		TestUtil.waitFor(() -> shadowOf(submit).peekNextStartedActivityForResult() != null);
		org.robolectric.shadows.ShadowActivity.IntentForResult page = shadowOf(submit).getNextStartedActivityForResult();
		// The bank page is started for a result with request code 1001; the order id in its URL
		// ties it to the order just created.
		assertEquals(1001, page.requestCode);
		assertTrue(page.intent.getStringExtra("url").contains(lastOrder().optString("order_id")));
		// The page is started from the intent the submit screen built, finished at once, and its
		// result code and intent are handed back through receiveResult. The submit screen then
		// offers a cancel-and-resubmit dialog.
		PayWapActivity wap = start(PayWapActivity.class, page.intent);
		wap.finish();
		shadowOf(submit).receiveResult(page.intent, shadowOf(wap).getResultCode(), shadowOf(wap).getResultIntent());
		AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("支付结果：取消支付，是否重新提交？", shadowOf(again).getMessage().toString());
	}

	@Test
	public void alipayStandInAnswersUnpaid() throws Exception {
		RegisterDaySubmitActivity submit = daySubmit("1");
		// With pay type "1", the Alipay button creates an order (bank "03"), reports "支付失败" in a
		// toast and starts no screen.
		press(submit, R.id.register_submit_zhifubao);
		confirm();
		TestUtil.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(submit).peekNextStartedActivity());
		assertEquals("03", lastOrder().optString("bank"));
	}

	@Test
	public void ccbOnlyCreatesTheOrderAndGhwPaysThroughAlipay() throws Exception {
		RegisterDaySubmitActivity submit = daySubmit("1");
		// The CCB button only records an order, with no toast and no screen; the GHW button then
		// records a second order, with bank "04", and fails with the same toast as Alipay.
		press(submit, R.id.register_submit_ccb);
		confirm();
		TestUtil.waitFor(() -> orders().length() == 1);
		// A null latest toast means no toast has been shown at all in this test.
		assertNull(ShadowToast.getTextOfLatestToast());
		press(submit, R.id.register_submit_ghw);
		confirm();
		TestUtil.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, orders().length());
		assertEquals("04", lastOrder().optString("bank"));
		assertNull(shadowOf(submit).peekNextStartedActivity());
	}

	@Test
	public void dayFormChecksThePatientNumberFirst() throws Exception {
		RegisterDaySubmitActivity submit = daySubmit("1");
		// Both fields are emptied. The first toast names the patient number, and only after the
		// number is refilled does the still-empty phone produce the second message, so the number
		// is checked first.
		type(submit, R.id.register_patient_vf, "");
		type(submit, R.id.register_patient_phone, "");
		press(submit, R.id.register_submit_icbc);
		assertEquals(submit.getString(R.string.register_submit_msg_1), ShadowToast.getTextOfLatestToast());
		type(submit, R.id.register_patient_vf, "100001");
		press(submit, R.id.register_submit_icbc);
		assertEquals(submit.getString(R.string.register_submit_msg_3), ShadowToast.getTextOfLatestToast());
	}
}
