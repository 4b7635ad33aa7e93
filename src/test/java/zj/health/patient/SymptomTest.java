/*
 * Drives the symptom check screens under Robolectric against a server that each test starts and
 * stops. Navigation is followed by hand: follow takes the intent a screen started, checks its
 * target class and builds that activity, so one test can walk body map, symptoms, questions,
 * chosen symptoms, diseases and detail. Every controller built through start is recorded and torn
 * down after the test. The question helpers find a page by its "n/" counter text rather than by
 * fragment order.
 */
package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.PediaTest.click;
import static zj.health.patient.PediaTest.rows;
import static zj.health.patient.PediaTest.text;
import static zj.health.patient.PediaTest.waitRows;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.lanrelor.changhai.hospital.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.ApiServer;
import zj.health.patient.activitys.healthpedia.disease.DiseaseDetailActivity;
import zj.health.patient.activitys.symptom.BodyPhotoFragment;
import zj.health.patient.activitys.symptom.PossibleDiseaseListActivity;
import zj.health.patient.activitys.symptom.PossibleListAcvity;
import zj.health.patient.activitys.symptom.PossibleSymptomListActivity;
import zj.health.patient.activitys.symptom.QuestionListActivity;
import zj.health.patient.activitys.symptom.SymptomCheckActivity;
import zj.health.patient.fragment.BodyFragment;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.model.ListItemQuestionItem;
import zj.health.patient.uitls.SharedPresUtils;

/** The symptom check: body map, symptoms, questions, chosen symptoms, possible diseases. */
@RunWith(RobolectricTestRunner.class)
public class SymptomTest {

	/**
	 * Started fresh before each test and stopped after it; startServer also clears the login
	 * state.
	 */
	private ApiServer server;
	/**
	 * Every controller built through start, so tearDown can close screens that navigation left
	 * open.
	 */
	private final List<ActivityController<?>> started = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		server = TestUtil.startServer();
		// The chosen symptoms live on the shared app context and outlive a test; two tests here
		// read or change that list.
		AppContext.appContext().cleanSymptom();
	}

	@After
	public void tearDown() {
		server.stop();
		for (ActivityController<?> c : started) {
			// Each controller gets its own try, so one that throws does not stop the rest from
			// closing.
			try {
				c.pause().stop().destroy();
			} catch (RuntimeException e) {
				// a screen this test paused already
			}
		}
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
		// The controller is recorded before it is returned, so tearDown sees it even if the test
		// fails right after.
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		started.add(c);
		return c;
	}

	private <T extends Activity> T follow(Activity from, Class<T> cls) {
		// A null intent here, when nothing was started, fails as an exception rather than as an
		// assertion.
		Intent next = shadowOf(from).getNextStartedActivity();
		// Checking the class first gives a clear failure when a tap opened a different screen.
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return start(cls, next).get();
	}

	/** The page of question n (1-based) as the pager shows it. */
	private static View page(QuestionListActivity q, int n) {
		// The pager can keep neighbouring pages alive, so several fragments may have views; the
		// counter prefix picks the right one. For example, page 2 of 2 shows "2/2". A null entry
		// is skipped.
		for (Fragment f : q.getSupportFragmentManager().getFragments()) {
			View v = f == null ? null : f.getView();
			if (v != null && text(v, R.id.symptom_question_current).startsWith(n + "/")) {
				return v;
			}
		}
		throw new AssertionError("no page " + n);
	}

	private static int options(QuestionListActivity q, int n) {
		ListView options = (ListView) page(q, n).findViewById(R.id.list_view);
		// Gives 0 while the options have not loaded yet, so waitFor conditions can poll this
		// safely.
		return options.getAdapter() == null ? 0 : options.getAdapter().getCount();
	}

	private static String text(View v, int id) {
		return ((android.widget.TextView) v.findViewById(id)).getText().toString();
	}

	/** Ticks an option of the shown question and presses next. */
	private static void answer(QuestionListActivity q, String option) {
		// getCurrentItem is 0-based and page numbers are 1-based.
		View page = page(q, q.pager.getCurrentItem() + 1);
		ListView options = (ListView) page.findViewById(R.id.list_view);
		for (int i = 0; i < options.getAdapter().getCount(); i++) {
			if (option.equals(((ListItemQuestionItem) options.getAdapter().getItem(i)).content)) {
				// Clicks every option whose content matches, passing a freshly built row view as
				// the clicked view.
				options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
			}
		}
		page.findViewById(R.id.next).performClick();
		// Running the posted work makes the page change, or the next screen's start, visible to
		// the assertions that follow.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void bodyMapAgeSexFlipAndTaps() {
		SharedPresUtils.saveSymptomSex(app(), true);
		// Stored before the screen starts, so it reads them; the age label then shows "年龄：20岁".
		SharedPresUtils.saveSymptomAge(app(), "20");
		ActivityController<SymptomCheckActivity> c = start(SymptomCheckActivity.class, new Intent());
		SymptomCheckActivity check = c.get();
		BodyPhotoFragment map = (BodyPhotoFragment) check.getSupportFragmentManager().findFragmentById(R.id.list_container);
		assertEquals("年龄：20岁", PediaTest.text(check, R.id.symptom_age));

		check.findViewById(R.id.symptom_age).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView ages = (ListView) popup.getContentView().findViewById(R.id.list_view);
		// The age list item at position 5 gives 25, which is both shown and saved, and picking it
		// closes the popup.
		ages.performItemClick(null, 5, 5);
		assertFalse(popup.isShowing());
		assertEquals("年龄：25岁", PediaTest.text(check, R.id.symptom_age));
		assertEquals("25", SharedPresUtils.getSymptomAge(app()));

		check.findViewById(R.id.symptom_sex).performClick();
		// The sex toggle is now off. The saved value, checked after the chest list loads, shows
		// that the change was stored.
		assertFalse(((RadioButton) check.findViewById(R.id.symptom_sex)).isChecked());
		map.onPhotoTap(check.findViewById(R.id.symptom_photo_front), 0.02f, 0.02f);
		// A tap at 2% by 2% of the front image hits no body part, so no screen starts.
		assertNull(shadowOf(check).getNextStartedActivity());
		// The front's chest: x 160 of 319, y 174 of 580.
		map.onPhotoTap(check.findViewById(R.id.symptom_photo_front), 0.5f, 0.3f);
		// Pausing sends the check screen to the background while the next screen runs. tearDown's
		// catch covers this controller.
		c.pause();
		PossibleSymptomListActivity chest = follow(check, PossibleSymptomListActivity.class);
		assertEquals("胸部", PediaTest.text(chest, R.id.header_title));
		// Symptoms come from the server, so this polls until rows arrive. With sex off the chest
		// has five symptoms, one more than the four in the flow test where sex stays on.
		TestUtil.waitFor(() -> rows(chest).size() > 0);
		assertEquals("[咳嗽, 胸痛, 心悸, 气短, 乳房肿块]", rows(chest).toString());
		assertFalse(SharedPresUtils.getSymptomSex(app()));

		c.resume();
		check.findViewById(R.id.symptom_body_flip).performClick();
		// Two seconds of looper time lets the flip finish before the visibility checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.VISIBLE, check.findViewById(R.id.symptom_photo_rear).getVisibility());
		assertEquals(View.GONE, check.findViewById(R.id.symptom_photo_front).getVisibility());
		// The rear's waist: y 290 of 580.
		map.onPhotoTap(check.findViewById(R.id.symptom_photo_rear), 0.5f, 0.5f);
		PossibleSymptomListActivity waist = follow(check, PossibleSymptomListActivity.class);
		assertEquals("腰部", PediaTest.text(waist, R.id.header_title));
	}

	@Test
	public void symptomQuestionsThenPossibleDiseasesThenTheDetail() {
		SharedPresUtils.saveSymptomSex(app(), true);
		SharedPresUtils.saveSymptomAge(app(), "50");
		SymptomCheckActivity check = start(SymptomCheckActivity.class, new Intent()).get();
		// The header's right button swaps the body map for the list of body parts.
		check.findViewById(R.id.header_right_small).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Waits until the list of body parts holds its twelve rows.
		waitRows(check, 12);
		click(check, "胸部");
		PossibleSymptomListActivity chest = follow(check, PossibleSymptomListActivity.class);
		assertEquals("[咳嗽, 胸痛, 心悸, 气短]", waitRows(chest, 4).toString());
		click(chest, "咳嗽");
		QuestionListActivity q = follow(chest, QuestionListActivity.class);
		assertEquals("咳嗽", PediaTest.text(q, R.id.header_title));
		// Waits until loading is hidden, the pager has an adapter and the first page's three
		// options have come.
		TestUtil.waitFor(() -> q.viewpage_loading.getVisibility() == View.GONE && q.pager.getAdapter() != null
				&& ((ListView) page(q, 1).findViewById(R.id.list_view)).getAdapter().getCount() == 3);
		assertEquals("咳嗽持续了多长时间？", text(page(q, 1), R.id.symptom_question_title));
		// The first page has no earlier page, so its back button is off.
		assertFalse(page(q, 1).findViewById(R.id.last).isEnabled());

		answer(q, "超过一个月");
		assertEquals(1, q.pager.getCurrentItem());
		// The second page is the last, so its next button reads "提交" and submits.
		assertEquals("提交", text(page(q, 2), R.id.next));
		page(q, 2).findViewById(R.id.last).performClick();
		// Going back and then forward again checks that the back and next buttons work in both
		// directions.
		assertEquals(0, q.pager.getCurrentItem());
		page(q, 1).findViewById(R.id.next).performClick();
		answer(q, "每年冬春反复发作");

		PossibleListAcvity chosen = follow(q, PossibleListAcvity.class);
		assertEquals("[咳嗽]", rows(chosen).toString());
		chosen.findViewById(R.id.submit).performClick();
		// Submitting empties the shared symptom list before the disease list opens.
		assertTrue(AppContext.appContext().getSymptomList().isEmpty());
		PossibleDiseaseListActivity diseases = follow(chosen, PossibleDiseaseListActivity.class);
		// Cough and both answers point to chronic bronchitis; children's pneumonia is out at 50.
		assertEquals("[慢性支气管炎, 肺炎, 感冒, 支气管哮喘]", waitRows(diseases, 4).toString());
		click(diseases, "慢性支气管炎");
		DiseaseDetailActivity detail = follow(diseases, DiseaseDetailActivity.class);
		// The chosen disease's id reaches the detail screen as class_id 350.
		assertEquals(350L, detail.getIntent().getLongExtra("class_id", 0));

		diseases.findViewById(R.id.header_left_small).performClick();
		// The header's left button on the disease list leads back to the body map screen.
		assertEquals(SymptomCheckActivity.class.getName(), shadowOf(diseases).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chosenSymptomsAddAnotherAndDelete() {
		// One symptom is already on the shared list and the intent brings a second, so the screen
		// shows both in that order.
		AppContext.appContext().addSymptom(Arrays.asList(new ListItemPossibleSymptomModel(301, "咳嗽", null)));
		PossibleListAcvity chosen = start(PossibleListAcvity.class, new Intent().putExtra("item",
				new ListItemPossibleSymptomModel(1201, "发热", new ArrayList<>(Arrays.asList(77L))))).get();
		assertEquals("[咳嗽, 发热]", rows(chosen).toString());

		chosen.findViewById(R.id.header_right_small).performClick();
		Intent again = shadowOf(chosen).getNextStartedActivity();
		assertEquals(SymptomCheckActivity.class.getName(), again.getComponent().getClassName());
		// The clear-top flag returns to the existing check screen. The list still holding 2
		// entries shows that choices survive adding another.
		assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertEquals(2, AppContext.appContext().getSymptomList().size());

		ListView l = list(chosen);
		// Each delete rebuilds row 0 from the adapter. Submit stays on while one symptom is left
		// and turns off at zero, when the empty text shows.
		l.getAdapter().getView(0, null, l).findViewById(R.id.list_item_delete).performClick();
		assertEquals(1, l.getAdapter().getCount());
		assertTrue(chosen.findViewById(R.id.submit).isEnabled());
		l.getAdapter().getView(0, null, l).findViewById(R.id.list_item_delete).performClick();
		assertEquals(0, l.getAdapter().getCount());
		assertFalse(chosen.findViewById(R.id.submit).isEnabled());
		assertEquals("还没有选择症状，请点右上角添加", PediaTest.text(chosen, R.id.emptyview));
	}

	@Test
	public void rotatingKeepsTheShownBodyView() {
		ActivityController<SymptomCheckActivity> c = start(SymptomCheckActivity.class, new Intent());
		// After a recreate the body map is still the shown fragment; after switching to the list
		// of body parts, that list is the one a recreate keeps.
		c.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.list_container) instanceof BodyPhotoFragment);
		c.get().findViewById(R.id.header_right_small).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		c.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(c.get().getSupportFragmentManager().findFragmentById(R.id.list_container) instanceof BodyFragment);
	}

	@Test
	public void rotatingTheQuestionsKeepsThePage() {
		ActivityController<QuestionListActivity> c = start(QuestionListActivity.class,
				new Intent().putExtra("class_id", 301L).putExtra("class_name", "咳嗽"));
		// Both pages' options must have come, or a late answer reaches the destroyed screen.
		TestUtil.waitFor(() -> c.get().pager.getAdapter() != null && options(c.get(), 1) > 0 && options(c.get(), 2) > 0);
		c.recreate();
		// The recreated screen loads its pager again; the first question is still shown.
		TestUtil.waitFor(() -> c.get().pager.getAdapter() != null);
		assertEquals("咳嗽持续了多长时间？", text(page(c.get(), 1), R.id.symptom_question_title));
	}

	/**
	 * The list view has the same id on every screen that uses this helper.
	 */
	private static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.list_view);
	}
}
