/*
 * Drives the health encyclopedia screens under Robolectric, with a server started by TestUtil for
 * each test. The tests walk from the menus through the list screens to the detail pages, and they
 * also cover the calculators. open runs each screen through full setup and records its controller
 * so tearDown can take it down later. follow reads the intent the previous screen started, checks
 * its target class and opens it. rows reads whatever list a screen shows, and waitRows waits until
 * enough rows are there, because lists fill from the server after the screen is up. Clicks idle
 * the main looper so that posted work runs before the next check.
 */
package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.date.WheelDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import stubserver.ApiServer;
import zj.health.patient.activitys.article.ArticleListActivity;
import zj.health.patient.activitys.healthpedia.HealthCategoryActivity;
import zj.health.patient.activitys.healthpedia.assay.AssayCategoryActivity;
import zj.health.patient.activitys.healthpedia.assay.AssayDetailActivity;
import zj.health.patient.activitys.healthpedia.assay.AssaySearchActivity;
import zj.health.patient.activitys.healthpedia.assay.AssaySecondListActivity;
import zj.health.patient.activitys.healthpedia.assay.AssayThridListActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseBodyListActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseByBodyActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseByDepartActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseCategroyListActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseCommonListActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseDepartFristListActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseDepartSecondListActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseDetailActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseLetterListActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseSearchActivity;
import zj.health.patient.activitys.healthpedia.fristaid.FristAidDetailActivity;
import zj.health.patient.activitys.healthpedia.fristaid.FristAidFristListActivity;
import zj.health.patient.activitys.healthpedia.fristaid.FristAidSecondListActivity;
import zj.health.patient.activitys.healthpedia.medicine.MedicineCategroyListActivity;
import zj.health.patient.activitys.healthpedia.medicine.MedicineClassListActivity;
import zj.health.patient.activitys.healthpedia.medicine.MedicineDetailActivity;
import zj.health.patient.activitys.healthpedia.medicine.MedicineFirstAidListActivity;
import zj.health.patient.activitys.healthpedia.medicine.MedicineSearchActivity;
import zj.health.patient.activitys.healthpedia.medicine.MedicineTopListActivity;
import zj.health.patient.activitys.healthpedia.medicine.MedicineTopSecondListActivity;
import zj.health.patient.activitys.healthpedia.tools.ToolBMIActivity;
import zj.health.patient.activitys.healthpedia.tools.ToolChildbrithActivity;
import zj.health.patient.activitys.healthpedia.tools.ToolHeptitesbActivity;
import zj.health.patient.activitys.healthpedia.tools.ToolListActivity;
import zj.health.patient.activitys.healthpedia.tools.ToolResultActivity;
import zj.health.patient.activitys.healthpedia.tools.ToolSmokeActivity;
import zj.health.patient.activitys.healthpedia.vaccine.VaccineAboutActivity;
import zj.health.patient.activitys.healthpedia.vaccine.VaccineActivity;
import zj.health.patient.activitys.healthpedia.vaccine.VaccineDetailActivity;
import zj.health.patient.activitys.healthpedia.vaccine.VaccineListActivity;
import zj.health.patient.activitys.healthpedia.vaccine.VaccineSearchActivity;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.DetailModel;
import zj.health.patient.model.ListItemIcoCategoryModel;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.model.ListItemVaccineModel;

/** The health encyclopedia: diseases, medicines, first aid, lab tests, vaccines, calculators. */
@RunWith(RobolectricTestRunner.class)
public class PediaTest {

	/**
	 * Started fresh in setUp and stopped in tearDown, after all screens opened by the test are
	 * destroyed.
	 */
	private ApiServer server;
	/**
	 * Controllers of every screen built through open, in opening order, plus any the test adds by
	 * hand; tearDown walks all of them.
	 */
	private final List<ActivityController<?>> started = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		server = TestUtil.startServer();
	}

	@After
	public void tearDown() {
		// The bus is static: screens left resumed would hear the next test's events.
		for (ActivityController<?> c : started) {
			c.pause().stop().destroy();
		}
		server.stop();
	}

	/**
	 * setup drives the activity through create, start and resume until it is visible. The
	 * controller is kept so tearDown can pause, stop and destroy it.
	 */
	private <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		started.add(c);
		return c.get();
	}

	/**
	 * getNextStartedActivity takes the pending start request off the screen, so each started
	 * screen can be followed only once. If the screen started nothing, the result is null and this
	 * fails on getComponent before the class check.
	 */
	private <T extends Activity> T follow(Activity from, Class<T> cls) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return open(cls, next);
	}

	/** The screen's list: the fragment's list, or the screen's own list_view. */
	static AdapterView<?> list(Activity a) {
		View v = a.findViewById(android.R.id.list);
		if (v == null) {
			v = a.findViewById(R.id.list_view);
		}
		// When neither id is present, the cast of null gives null, and callers fail on first use.
		return (AdapterView<?>) v;
	}

	/** The texts of the list's rows (their keys, or the detail rows' texts). */
	static List<String> rows(Activity a) {
		// A null adapter, meaning the list is not set yet, gives an empty list, so waitRows simply
		// keeps waiting.
		List<String> r = new ArrayList<>();
		ListAdapter ad = (ListAdapter) list(a).getAdapter();
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			Object o = ad.getItem(i);
			// Only these four item types add a text, and any other item is skipped, so the result
			// can be shorter than the adapter's count.
			if (o instanceof FactoryAdapter.AdapterSingleKeyListener) {
				r.add(((FactoryAdapter.AdapterSingleKeyListener) o).getKey());
			} else if (o instanceof DetailModel) {
				r.add(((DetailModel) o).text);
			} else if (o instanceof ListItemPossibleSymptomModel) {
				r.add(((ListItemPossibleSymptomModel) o).symptom);
			} else if (o instanceof ListItemVaccineModel) {
				// Vaccine rows join name and date with one space, which is the form the vaccine
				// tests build with String.format.
				r.add(((ListItemVaccineModel) o).name + " " + ((ListItemVaccineModel) o).date);
			}
		}
		return r;
	}

	/**
	 * Waits until at least atLeast rows are readable, then reads once more; the list can hold more
	 * than atLeast, which is why some tests also assert the size.
	 */
	static List<String> waitRows(Activity a, int atLeast) {
		TestUtil.waitFor(() -> rows(a).size() >= atLeast);
		return rows(a);
	}

	static void click(Activity a, String row) {
		// indexOf finds the first row with that text, so with duplicate texts the earliest is
		// clicked; a missing row fails with the row list in the message.
		int position = rows(a).indexOf(row);
		assertTrue(row + " in " + rows(a), position >= 0);
		AdapterView<?> lv = list(a);
		// Passes a row view built fresh by getView with no old view, and uses the position as the
		// row id too.
		lv.performItemClick(((ListAdapter) lv.getAdapter()).getView(position, null, lv), position, position);
		// Runs the work the click posted before the caller checks for a started screen or a
		// changed list.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/**
	 * Fills the search box, presses the search button and idles the looper, so any toast or start
	 * request the search causes is in place on return.
	 */
	static void search(Activity a, String word) {
		type(a, R.id.search_edit, word);
		a.findViewById(R.id.search_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The encyclopedia menu (home button 8) and the screen its row opens. */
	private <T extends Activity> T fromMenu(String row, Class<T> cls) {
		HealthCategoryActivity menu = open(HealthCategoryActivity.class, new Intent());
		// Also pins the six categories and their order, so a changed menu fails here before any
		// row is clicked.
		assertEquals("[疾病百科, 药品百科, 急救常识, 化验检查, 自测工具, 疫苗接种]", categories(menu).toString());
		int position = categories(menu).indexOf(row);
		AdapterView<?> lv = list(menu);
		// Uses a null view and its own lookup instead of click, because the menu items are
		// ListItemIcoCategoryModel, which rows does not read.
		lv.performItemClick(null, position, position);
		return follow(menu, cls);
	}

	/**
	 * Reads the items straight off the AdapterView; any item that is not a
	 * ListItemIcoCategoryModel fails the cast.
	 */
	private static List<String> categories(Activity a) {
		List<String> r = new ArrayList<>();
		for (int i = 0; i < list(a).getCount(); i++) {
			r.add(((ListItemIcoCategoryModel) list(a).getItemAtPosition(i)).text);
		}
		return r;
	}

	/** The drugs' menu (from the encyclopedia menu) and the screen its row opens. */
	private <T extends Activity> T fromDrugMenu(String row, Class<T> cls) {
		MedicineCategroyListActivity drugs = fromMenu("药品百科", MedicineCategroyListActivity.class);
		click(drugs, row);
		return follow(drugs, cls);
	}

	// ---- diseases

	@Test
	public void diseasesByDepartmentToTheDetail() {
		DiseaseCategroyListActivity menu = fromMenu("疾病百科", DiseaseCategroyListActivity.class);
		click(menu, "按科室查找");
		DiseaseDepartFristListActivity first = follow(menu, DiseaseDepartFristListActivity.class);
		// The department list loads after setup; six entries are awaited and the first must be
		// internal medicine.
		assertEquals("内科", waitRows(first, 6).get(0));
		click(first, "内科");
		DiseaseDepartSecondListActivity second = follow(first, DiseaseDepartSecondListActivity.class);
		assertEquals("内科", text(second, R.id.header_title));
		assertEquals(5, waitRows(second, 5).size());
		click(second, "心血管内科");
		DiseaseByDepartActivity diseases = follow(second, DiseaseByDepartActivity.class);
		waitRows(diseases, 2);
		// Each level reads its own header title and rows, so a wrong extra passed between screens
		// shows up as a wrong title or list.
		assertEquals("[冠状动脉性心脏病, 高血压]", rows(diseases).toString());
		click(diseases, "高血压");
		DiseaseDetailActivity detail = follow(diseases, DiseaseDetailActivity.class);
		// In the detail rows the description is at index 1, the department label at 2 and its
		// value at 3.
		List<String> d = waitRows(detail, 18);
		assertEquals("高血压", text(detail, R.id.header_title));
		assertEquals("科室", d.get(2));
		assertEquals("心血管内科", d.get(3));
		assertTrue(d.get(1).startsWith("高血压是以体循环动脉压增高"));
	}

	/**
	 * Opens the disease menu directly, skipping the encyclopedia menu, and follows the screen its
	 * row starts.
	 */
	private <T extends Activity> T diseaseMenu(String row, Class<T> cls) {
		DiseaseCategroyListActivity menu = open(DiseaseCategroyListActivity.class, new Intent());
		click(menu, row);
		return follow(menu, cls);
	}

	@Test
	public void commonDiseasesOpenTheirDetail() {
		DiseaseCommonListActivity common = diseaseMenu("常见疾病", DiseaseCommonListActivity.class);
		// Read without waiting: all 30 common diseases are expected as soon as setup returns.
		assertEquals(30, rows(common).size());
		click(common, "青光眼");
		DiseaseDetailActivity detail = follow(common, DiseaseDetailActivity.class);
		assertTrue(waitRows(detail, 18).get(5).contains("眼压升高"));
	}

	@Test
	public void diseasesByBodyPart() {
		DiseaseBodyListActivity parts = diseaseMenu("按部位查找", DiseaseBodyListActivity.class);
		waitRows(parts, 12);
		click(parts, "腰部");
		DiseaseByBodyActivity diseases = follow(parts, DiseaseByBodyActivity.class);
		assertEquals("腰部", text(diseases, R.id.header_title));
		waitRows(diseases, 2);
		assertEquals("[肾结石, 腰椎间盘突出症]", rows(diseases).toString());
	}

	@Test
	public void diseasesByLetterJumpAndFilter() {
		DiseaseLetterListActivity letters = diseaseMenu("按字母查找", DiseaseLetterListActivity.class);
		StickyListHeadersListView sticky = (StickyListHeadersListView) letters.findViewById(R.id.list_view);
		// The letter screen uses a sticky-header list, whose adapter rows cannot read, so the test
		// reads it directly and awaits 36 entries.
		TestUtil.waitFor(() -> sticky.getAdapter() != null && sticky.getAdapter().getCount() == 36);
		assertEquals("B", key(sticky, 0));
		// Calling onTouchingLetterChanged directly acts as a touch on the letter bar. The wrapped
		// list's selected position must then hold an entry keyed X.
		letters.onTouchingLetterChanged("X");
		assertEquals("X", key(sticky, sticky.getWrappedList().getSelectedItemPosition()));

		// Typing alone filters the list, with no search button press; the wait ends when one entry
		// is left.
		type(letters, R.id.search_edit, "胃");
		TestUtil.waitFor(() -> sticky.getAdapter().getCount() == 1);
		assertEquals("慢性胃炎", name(sticky, 0));
		sticky.getWrappedList().performItemClick(null, 0, 0);
		Intent next = shadowOf(letters).getNextStartedActivity();
		assertEquals(DiseaseDetailActivity.class.getName(), next.getComponent().getClassName());
		// The click goes to position 0 of the wrapped list, and the started intent carries the
		// disease id as a long extra named class_id.
		assertEquals(104L, next.getLongExtra("class_id", 0));
	}

	/**
	 * Reads a ListItemDiseaseModel field off the sticky list's adapter; any other item type fails
	 * the cast.
	 */
	private static String name(StickyListHeadersListView l, int i) {
		return ((zj.health.patient.model.ListItemDiseaseModel) l.getAdapter().getItem(i)).name;
	}

	private static String key(StickyListHeadersListView l, int i) {
		return ((zj.health.patient.model.ListItemDiseaseModel) l.getAdapter().getItem(i)).key;
	}

	@Test
	public void diseaseSearchNeedsAWordAndSearchesAgainInPlace() {
		DiseaseCategroyListActivity menu = open(DiseaseCategroyListActivity.class, new Intent());
		// A word of a single space counts as empty: a toast asks for a name and no screen starts.
		search(menu, " ");
		assertEquals("请输入疾病名称", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(menu).getNextStartedActivity());

		search(menu, "结石");
		DiseaseSearchActivity found = follow(menu, DiseaseSearchActivity.class);
		waitRows(found, 2);
		assertEquals("[胆结石, 肾结石]", rows(found).toString());
		// A second search on the results screen reloads that same screen rather than starting
		// another; the wait is on the count dropping to one.
		search(found, "肝");
		TestUtil.waitFor(() -> rows(found).size() == 1);
		assertEquals("病毒性肝炎", rows(found).get(0));
		search(found, "无此病");
		// With no match, the list's empty view becomes visible and carries the no-result text.
		TestUtil.waitFor(() -> found.findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
		assertEquals("没有找到相关疾病", text(found, android.R.id.empty));
	}

	// ---- medicines

	@Test
	public void drugRankingsToTheDrugDetail() {
		MedicineTopListActivity tops = fromDrugMenu("药品排行", MedicineTopListActivity.class);
		waitRows(tops, 4);
		click(tops, "心脑血管用药排行");
		MedicineTopSecondListActivity drugs = follow(tops, MedicineTopSecondListActivity.class);
		// The ranking list holds exactly these four drugs, in this order, once four rows are
		// there.
		assertEquals("[阿司匹林, 氨氯地平, 硝酸甘油, 硝酸异山梨酯]", waitRows(drugs, 4).toString());
		click(drugs, "氨氯地平");
		MedicineDetailActivity detail = follow(drugs, MedicineDetailActivity.class);
		List<String> d = waitRows(detail, 16);
		// Detail rows pair labels with values: name label and value, then class label and value;
		// index 7 holds the dosage text.
		assertEquals("[药品名称, 氨氯地平, 药品分类, 处方药]", d.subList(0, 4).toString());
		assertEquals("口服，一次5mg，一日一次。", d.get(7));
	}

	@Test
	public void drugClassesDrillDownAndBack() {
		// The class screen drills down in place: each click changes its header and reloads its own
		// list instead of starting a new screen.
		MedicineClassListActivity classes = fromDrugMenu("药品分类", MedicineClassListActivity.class);
		waitRows(classes, 7);
		click(classes, "急救用药");
		assertEquals("急救用药", text(classes, R.id.header_title));
		TestUtil.waitFor(() -> rows(classes).contains("平喘药"));
		click(classes, "平喘药");
		assertEquals("平喘药", text(classes, R.id.header_title));
		// Either spelling ends the wait; the next line pins the exact text.
		TestUtil.waitFor(() -> rows(classes).contains("氨茶碱 ") || rows(classes).contains("氨茶碱"));
		assertEquals("[氨茶碱]", rows(classes).toString());

		// Back goes up one level within the same screen, and after idling, the header shows the
		// parent class again.
		classes.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("急救用药", text(classes, R.id.header_title));
		TestUtil.waitFor(() -> rows(classes).contains("利尿脱水药"));
		click(classes, "利尿脱水药");
		TestUtil.waitFor(() -> rows(classes).contains("甘露醇"));
		click(classes, "甘露醇");
		// Only the last level starts a new screen, the drug detail.
		MedicineDetailActivity detail = follow(classes, MedicineDetailActivity.class);
		assertEquals("甘露醇", text(detail, R.id.header_title));
		assertEquals("甘露醇", waitRows(detail, 16).get(1));
	}

	@Test
	public void rescueDrugsAndADrugWithoutDetail() {
		MedicineFirstAidListActivity rescue = fromDrugMenu("急救药品", MedicineFirstAidListActivity.class);
		// All 29 rescue drugs are there right after setup, with no wait.
		assertEquals(29, rows(rescue).size());
		click(rescue, "阿托品");
		MedicineDetailActivity atropine = follow(rescue, MedicineDetailActivity.class);
		assertTrue(waitRows(atropine, 16).get(9).contains("有机磷中毒"));

		// The same list is clicked again. An entry without a description still opens the detail
		// screen, which then shows a toast and leaves its list empty.
		click(rescue, "钙剂");
		MedicineDetailActivity none = follow(rescue, MedicineDetailActivity.class);
		TestUtil.waitFor(() -> "暂无该药品的说明".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(rows(none).isEmpty());
	}

	@Test
	public void drugSearchAndTheNeedToKnowArticles() {
		MedicineCategroyListActivity drugs = fromMenu("药品百科", MedicineCategroyListActivity.class);
		click(drugs, "用药须知");
		// This row starts the article list with class id 3 and the row's name. Only the intent is
		// checked; the article screen is never built.
		Intent articles = shadowOf(drugs).getNextStartedActivity();
		assertEquals(ArticleListActivity.class.getName(), articles.getComponent().getClassName());
		assertEquals(3, articles.getIntExtra("class_id", 0));
		assertEquals("用药须知", articles.getStringExtra("class_name"));

		// The drug menu's own search box starts the search screen with the results.
		search(drugs, "肾上腺素");
		MedicineSearchActivity found = follow(drugs, MedicineSearchActivity.class);
		waitRows(found, 3);
		assertEquals("[肾上腺素, 重酒石酸去甲肾上腺素, 异丙肾上腺素]", rows(found).toString());
	}

	// ---- first aid and lab tests

	@Test
	public void firstAidTwoLevelsToThePage() {
		FristAidFristListActivity first = fromMenu("急救常识", FristAidFristListActivity.class);
		assertEquals("[外伤急救, 急症急救, 中毒急救]", waitRows(first, 3).toString());
		click(first, "急症急救");
		FristAidSecondListActivity second = follow(first, FristAidSecondListActivity.class);
		waitRows(second, 3);
		click(second, "心脏骤停");
		FristAidDetailActivity page = follow(second, FristAidDetailActivity.class);
		WebView web = (WebView) page.findViewById(R.id.frist_aid_detail_body);
		// The page renders in a WebView, so the test waits for the content last given to
		// loadDataWithBaseURL, read from the WebView's shadow.
		TestUtil.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("胸外按压"));
		// The scroll container is shown once the page has loaded.
		assertEquals(View.VISIBLE, page.findViewById(R.id.frist_aid_detail_scroll).getVisibility());
	}

	@Test
	public void firstAidEntriesStayWhenRotated() {
		FristAidFristListActivity first = fromMenu("急救常识", FristAidFristListActivity.class);
		waitRows(first, 3);
		click(first, "急症急救");
		// Built by hand instead of through follow so the controller can be recreated; it still
		// goes into started for tearDown.
		ActivityController<FristAidSecondListActivity> c = Robolectric.buildActivity(FristAidSecondListActivity.class,
				shadowOf(first).getNextStartedActivity()).setup();
		started.add(c);
		List<String> entries = waitRows(c.get(), 3);
		// recreate puts a new activity on the same controller, so c.get() is read again; header
		// and rows must come back as before.
		c.recreate();
		assertEquals("急症急救", text(c.get(), R.id.header_title));
		TestUtil.waitFor(() -> rows(c.get()).equals(entries));
	}

	@Test
	public void labTestsThreeLevelsToTheDetail() {
		// Lab tests go three levels deep, each level a new screen, before the detail.
		AssayCategoryActivity first = fromMenu("化验检查", AssayCategoryActivity.class);
		waitRows(first, 3);
		click(first, "生化检查");
		AssaySecondListActivity second = follow(first, AssaySecondListActivity.class);
		waitRows(second, 2);
		click(second, "血糖");
		AssayThridListActivity third = follow(second, AssayThridListActivity.class);
		waitRows(third, 1);
		click(third, "空腹血糖(FPG)");
		AssayDetailActivity detail = follow(third, AssayDetailActivity.class);
		List<String> d = waitRows(detail, 6);
		// Index 3 of the detail rows holds the range text.
		assertEquals("3.9~6.1mmol/L", d.get(3));
	}

	@Test
	public void labTestSearchSearchesAgainInPlace() {
		AssayCategoryActivity first = open(AssayCategoryActivity.class, new Intent());
		search(first, "尿");
		AssaySearchActivity found = follow(first, AssaySearchActivity.class);
		assertEquals("[尿蛋白(PRO), 尿糖(GLU)]", waitRows(found, 2).toString());
		search(found, "胆");
		// The wait also checks the first row's prefix, because the count is 2 both before and
		// after this second search.
		TestUtil.waitFor(() -> rows(found).size() == 2 && rows(found).get(0).startsWith("总胆"));
		assertEquals("[总胆红素(TBIL), 总胆固醇(TC)]", rows(found).toString());
	}

	// ---- vaccines

	private static void birthDate(Activity a, Calendar date) {
		// Sets the wheel picker's NumberPickers directly, with child 0 as year, child 1 as month
		// and child 2 as day. Calendar months run from 0 to 11, hence the +1.
		WheelDatePicker picker = (WheelDatePicker) a.findViewById(R.id.vaccine_wheel_date_picker);
		((NumberPicker) picker.getChildAt(0)).setValue(date.get(Calendar.YEAR));
		((NumberPicker) picker.getChildAt(1)).setValue(date.get(Calendar.MONTH) + 1);
		((NumberPicker) picker.getChildAt(2)).setValue(date.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void vaccinesDueNowForABirthDateThenTheDetail() {
		VaccineActivity vaccine = fromMenu("疫苗接种", VaccineActivity.class);
		Calendar birth = Calendar.getInstance();
		// Birth date four months and three days back. For it the due-now list must hold five
		// entries, starting with the third polio dose.
		birth.add(Calendar.MONTH, -4);
		birth.add(Calendar.DAY_OF_MONTH, -3);
		birthDate(vaccine, birth);
		vaccine.findViewById(R.id.vaccine_now).performClick();
		VaccineListActivity now = follow(vaccine, VaccineListActivity.class);
		List<String> due = waitRows(now, 5);
		assertEquals(5, due.size());
		assertTrue(due.get(0), due.get(0).startsWith("脊灰疫苗(第3剂) "));
		Calendar at = (Calendar) birth.clone();
		at.add(Calendar.MONTH, 6);
		// %tF prints the Calendar as year-month-day, so the third hepatitis B dose must fall
		// exactly six months after the birth date.
		assertEquals(String.format("乙肝疫苗(第3剂) %tF", at), due.get(3));
		click(now, due.get(3));
		VaccineDetailActivity detail = follow(now, VaccineDetailActivity.class);
		assertEquals("HepB", waitRows(detail, 16).get(3));

		// The vaccine screen is still open, so its other button can be used next. The full
		// schedule for the same date lists 20 entries, starting with the first hepatitis B dose on
		// the birth date itself.
		vaccine.findViewById(R.id.vaccine_all).performClick();
		VaccineListActivity all = follow(vaccine, VaccineListActivity.class);
		List<String> first = waitRows(all, 20);
		assertEquals(20, first.size());
		assertEquals(String.format("乙肝疫苗(第1剂) %tF", birth), first.get(0));
	}

	@Test
	public void vaccineNotesSearchAndABirthDateAfterToday() {
		VaccineActivity vaccine = open(VaccineActivity.class, new Intent());
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.add(Calendar.DAY_OF_MONTH, 1);
		// The picker accepts a date one day ahead. The list screen still opens, then refuses the
		// date with a toast and shows no rows.
		birthDate(vaccine, tomorrow);
		vaccine.findViewById(R.id.vaccine_all).performClick();
		VaccineListActivity none = follow(vaccine, VaccineListActivity.class);
		TestUtil.waitFor(() -> "出生日期不能晚于今天".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(rows(none).isEmpty());

		// The header's small right button opens the notes screen, whose eight rows are there
		// without waiting.
		vaccine.findViewById(R.id.header_right_small).performClick();
		VaccineAboutActivity notes = follow(vaccine, VaccineAboutActivity.class);
		assertEquals(8, rows(notes).size());
		search(vaccine, "乙肝");
		VaccineSearchActivity found = follow(vaccine, VaccineSearchActivity.class);
		// Search results show the dose age where a date would be.
		assertEquals("[乙肝疫苗(第1剂) 出生时, 乙肝疫苗(第2剂) 1月龄, 乙肝疫苗(第3剂) 6月龄]", waitRows(found, 3).toString());
	}

	// ---- calculators

	@Test
	public void bmiChecksItsInputAndShowsTheResult() {
		ToolListActivity tools = fromMenu("自测工具", ToolListActivity.class);
		tools.findViewById(R.id.tool_btn_bmi).performClick();
		ToolBMIActivity bmi = follow(tools, ToolBMIActivity.class);
		// Inputs are checked in this order: height, then weight, then both ranges. Only valid
		// input starts the result screen.
		bmi.findViewById(R.id.submit).performClick();
		assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
		type(bmi, R.id.tool_bmi_edt_high, "170");
		bmi.findViewById(R.id.submit).performClick();
		assertEquals("请输入体重", ShadowToast.getTextOfLatestToast());
		type(bmi, R.id.tool_bmi_edt_weight, "130");
		bmi.findViewById(R.id.submit).performClick();
		// 130 kg is above the 30 to 120 range in the message, so no screen starts.
		assertEquals("请输入正确的身高(100~250厘米)和体重(30~120公斤)", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(bmi).getNextStartedActivity());
		// 78 kg at 170 cm gives 78 / 1.70² ≈ 26.99, which the result text reports as overweight.
		type(bmi, R.id.tool_bmi_edt_weight, "78");
		bmi.findViewById(R.id.submit).performClick();
		ToolResultActivity result = follow(bmi, ToolResultActivity.class);
		assertEquals("您的体重超重，请注意控制饮食，加强锻炼。", text(result, R.id.tool_result_tv));
	}

	@Test
	public void dueDateIs280DaysAfterAPastDate() {
		ToolChildbrithActivity due = open(ToolChildbrithActivity.class, new Intent());
		Calendar later = Calendar.getInstance();
		later.add(Calendar.DAY_OF_MONTH, 2);
		// A date two days ahead is refused, and no result screen starts.
		birthDate(due, later);
		due.findViewById(R.id.submit).performClick();
		assertEquals("末次月经日期不能晚于今天", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(due).getNextStartedActivity());

		Calendar last = Calendar.getInstance();
		// The date of March 1 is used. March to November have 31+30+31+30+31+31+30+31+30 = 275
		// days, which reaches December 1, and five more days make 280.
		last.set(2026, Calendar.MARCH, 1);
		birthDate(due, last);
		due.findViewById(R.id.submit).performClick();
		assertEquals("2026-12-06", follow(due, ToolResultActivity.class).getIntent().getStringExtra("result"));
	}

	@Test
	public void smokingHarmChecksItsRanges() {
		ToolSmokeActivity smoke = open(ToolSmokeActivity.class, new Intent());
		// 91 years fails the 0 to 90 check, with 10 cigarettes a day.
		type(smoke, R.id.tool_smoke_edt_time, "91");
		type(smoke, R.id.tool_smoke_edt_acount, "10");
		smoke.findViewById(R.id.submit).performClick();
		assertEquals("烟龄应在0~90年之间", ShadowToast.getTextOfLatestToast());
		type(smoke, R.id.tool_smoke_edt_time, "10");
		// The years go back to 10 so that only the count is wrong: 61 a day is over the 60 limit.
		type(smoke, R.id.tool_smoke_edt_acount, "61");
		smoke.findViewById(R.id.submit).performClick();
		assertEquals("每天吸烟支数不能超过60支", ShadowToast.getTextOfLatestToast());
		// The valid count of 24 a day, with the radio option tool_smoke_ra_h checked, feeds the
		// figure worked out below.
		type(smoke, R.id.tool_smoke_edt_acount, "24");
		((RadioButton) smoke.findViewById(R.id.tool_smoke_ra_h)).setChecked(true);
		smoke.findViewById(R.id.submit).performClick();
		// 10 years · 365 · 24 a day / 60 · tar 11 / 24 = 669.1667
		assertTrue(follow(smoke, ToolResultActivity.class).getIntent().getStringExtra("result").contains("669.16"));
	}

	/**
	 * Checks child 1 of the given RadioGroup and leaves the other children to the group.
	 */
	private static void positive(Activity a, int group) {
		((RadioButton) ((RadioGroup) a.findViewById(group)).getChildAt(1)).setChecked(true);
	}

	@Test
	public void hepatitisBResultsByPattern() {
		ToolHeptitesbActivity hb = open(ToolHeptitesbActivity.class, new Intent());
		// With no answer changed, every group keeps its default, and the result starts with the
		// all-negative text.
		hb.findViewById(R.id.submit).performClick();
		assertTrue(follow(hb, ToolResultActivity.class).getIntent().getStringExtra("result").startsWith("五项均为阴性"));
		// Groups a, d and e are set to child 1; the result must then name the 小三阳 pattern.
		positive(hb, R.id.tool_heptitesb_rg_a);
		positive(hb, R.id.tool_heptitesb_rg_d);
		positive(hb, R.id.tool_heptitesb_rg_e);
		hb.findViewById(R.id.submit).performClick();
		assertTrue(follow(hb, ToolResultActivity.class).getIntent().getStringExtra("result").contains("小三阳"));
	}
}
