/*
 * Walks the hospital guide screens under Robolectric against the stub server: departments and
 * doctors, doctor search, the hospital web page, the Baidu route and surroundings maps, and the
 * floor plan. open builds each activity and records its controller so that tearDown can pause,
 * stop and destroy it. follow takes the intent the previous screen started, checks its target and
 * opens it. Map state is read through reflection on BaiduMap's declared overlays field, and
 * markerIcons reduces the markers to their icon resource ids so tests can compare them. The floor
 * plan's tap listener is likewise taken by reflection from the mAttacher field and called with
 * fractional coordinates.
 */
package zj.health.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.floor.FloorListActivity;
import com.lanrelor.changhai.hospital.floor.HospitalView10Activity;
import com.lanrelor.changhai.hospital.floor.HospitalViewActivity;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;
import uk.co.senab.photoview.PhotoViewAttacher;
import zj.health.patient.activitys.hospital.doctor.DepartmentListActivity;
import zj.health.patient.activitys.hospital.doctor.DoctorDetailActivity;
import zj.health.patient.activitys.hospital.doctor.DoctorListActivity;
import zj.health.patient.activitys.hospital.doctor.DoctorSearchActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalLocationActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalWebDetailActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalperiheryActivity;
import zj.health.patient.model.ListItemDepartModel;
import zj.health.patient.model.ListItemDoctor;
import zj.health.patient.model.ListItemHospitalPeriheryModel;

/** The hospital guide: departments and doctors, doctor search, hospital page, route map, surroundings, floors. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	private ApiServer server;
	/**
	 * Holds the controllers of every activity built by open, in order. Rotation tests recreate the
	 * last one.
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
		// The server stops only after every screen is destroyed, so no screen is left talking to a
		// stopped server.
		server.stop();
	}

	private <T extends Activity> T open(Class<T> cls, Intent intent) {
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		started.add(c);
		return c.get();
	}

	/** Follows the intent the activity started last: checks its screen and opens it. */
	private <T extends Activity> T follow(Activity from, Class<T> cls) {
		// Reads the intent the screen started last. The class check makes a wrong target fail here
		// rather than when the activity is built.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(cls.getName(), next.getComponent().getClassName());
		return open(cls, next);
	}

	/**
	 * Keeps only items of the requested type, so rows of any other type are skipped. A list
	 * without an adapter yields an empty result.
	 */
	private static <T> List<T> rows(Activity a, Class<T> type) {
		ListView lv = (ListView) a.findViewById(android.R.id.list);
		List<T> r = new ArrayList<>();
		ListAdapter ad = lv.getAdapter();
		for (int i = 0; ad != null && i < ad.getCount(); i++) {
			if (type.isInstance(ad.getItem(i))) {
				r.add(type.cast(ad.getItem(i)));
			}
		}
		return r;
	}

	private static void clickRow(Activity a, int position) {
		ListView lv = (ListView) a.findViewById(android.R.id.list);
		lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
		// Runs the main looper so that work posted by the click finishes before the test reads the
		// started intent.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void search(Activity a, String word) {
		((EditText) a.findViewById(R.id.search_edit)).setText(word);
		a.findViewById(R.id.search_button).performClick();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@SuppressWarnings("unchecked")
	private static List<Overlay> overlays(Activity a) {
		BaiduMap map = ((MapView) a.findViewById(R.id.mapview)).getMap();
		try {
			// The overlays are read from BaiduMap's declared field by reflection, because the map
			// object offers no getter for them.
			Field f = BaiduMap.class.getDeclaredField("overlays");
			f.setAccessible(true);
			return (List<Overlay>) f.get(map);
		} catch (ReflectiveOperationException e) {
			// A reflection failure becomes an unchecked exception and fails the test.
			throw new IllegalStateException(e);
		}
	}

	private static List<Integer> markerIcons(Activity a) {
		List<Integer> r = new ArrayList<>();
		for (Overlay o : overlays(a)) {
			if (o instanceof Marker) {
				// Each marker is identified by the resource id of its icon, which matches the
				// drawable constants the tests compare against.
				r.add(((Marker) o).getIcon().getResourceId());
			}
		}
		return r;
	}

	@Test
	public void departmentThenDoctorThenDetail() {
		DepartmentListActivity departs = open(DepartmentListActivity.class, new Intent());
		// The stub serves ten departments, with the cardiology department first.
		TestUtil.waitFor(() -> rows(departs, ListItemDepartModel.class).size() == 10);
		assertEquals("心血管内科", rows(departs, ListItemDepartModel.class).get(0).name);

		clickRow(departs, 0);
		DoctorListActivity doctors = follow(departs, DoctorListActivity.class);
		assertEquals("心血管内科", text(doctors, R.id.header_title));
		TestUtil.waitFor(() -> rows(doctors, ListItemDoctor.class).size() == 3);
		assertEquals("李慧敏", rows(doctors, ListItemDoctor.class).get(1).name);

		clickRow(doctors, 1);
		DoctorDetailActivity detail = follow(doctors, DoctorDetailActivity.class);
		// The name filling in marks the end of the detail load; the other fields are then checked
		// against the same response.
		TestUtil.waitFor(() -> text(detail, R.id.doctor_detail_name).length() > 0);
		assertEquals("李慧敏", text(detail, R.id.doctor_detail_name));
		assertEquals("副主任医师", text(detail, R.id.doctor_detail_position));
		assertEquals("心律失常、心力衰竭", text(detail, R.id.doctor_detail_good_at));
		assertEquals("周二下午、周四下午", text(detail, R.id.doctor_detail_out_patient_time));
		assertEquals("22元", text(detail, R.id.doctor_detail_out_patient_fee));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.doctor_detail_scroll).getVisibility());
	}

	@Test
	public void doctorSearchByNameNoMatchAndSearchAgainInPlace() {
		DepartmentListActivity departs = open(DepartmentListActivity.class, new Intent());
		// A blank search word gets a toast and starts no screen.
		search(departs, "  ");
		assertEquals("请输入医生姓名", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(departs).getNextStartedActivity());

		search(departs, "王");
		DoctorSearchActivity found = follow(departs, DoctorSearchActivity.class);
		// The search word is carried into the search screen's own field.
		assertEquals("王", text(found, R.id.search_edit));
		TestUtil.waitFor(() -> rows(found, ListItemDoctor.class).size() == 3);

		// Searching again on the results screen reuses it in place: no intent is started, and the
		// empty view shows when nothing matches.
		search(found, "无此人");
		TestUtil.waitFor(() -> found.findViewById(android.R.id.empty).getVisibility() == View.VISIBLE);
		assertEquals("没有找到相关医生", text(found, android.R.id.empty));

		search(found, "李");
		TestUtil.waitFor(() -> rows(found, ListItemDoctor.class).size() == 1);
		assertEquals("李慧敏", rows(found, ListItemDoctor.class).get(0).name);
		assertNull(shadowOf(found).getNextStartedActivity());
	}

	@Test
	public void hospitalPageShowsTheWebPageAndItsButtonsLeadOn() throws Exception {
		HospitalWebDetailActivity page = open(HospitalWebDetailActivity.class, new Intent());
		WebView web = (WebView) page.findViewById(R.id.webview);
		// The shadow WebView renders nothing, so the last loaded URL is fetched directly to check
		// what the server serves.
		String address = shadowOf(web).getLastLoadedUrl();
		assertTrue(TestUtil.fetch(address).contains("长海医院（三级甲等）"));
		// The page stays hidden with a loading view until progress reaches 100. Then the two swap
		// visibility.
		assertEquals(View.GONE, web.getVisibility());
		shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.hospital_detail_loading).getVisibility());

		// The page's own URL loads in place, while a tel: link is handed off as an ACTION_VIEW
		// intent.
		assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, address));
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:02155550000"));
		Intent other = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, other.getAction());
		assertEquals("tel:02155550000", other.getDataString());

		page.findViewById(R.id.hospital_detail_navigation).performClick();
		assertEquals(HospitalLocationActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.hospital_detail_floor_navigation).performClick();
		assertEquals(HospitalViewActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.hospital_detail_navigation_perihery).performClick();
		assertEquals(HospitalperiheryActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void routesFromTheDeviceToTheHospital() throws Exception {
		HospitalWebDetailActivity page = open(HospitalWebDetailActivity.class, new Intent());
		page.findViewById(R.id.hospital_detail_navigation).performClick();
		HospitalLocationActivity map = follow(page, HospitalLocationActivity.class);
		// Before any route is asked for, the map shows only the hospital marker.
		assertEquals(List.of(R.drawable.ico_baidu_hospital), markerIcons(map));

		View walk = map.findViewById(R.id.hospital_navigation_walk);
		// Choosing walking disables its own button, and after the route the map shows the start
		// and end markers.
		walk.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(walk.isEnabled());
		assertEquals(List.of(R.drawable.ico_baidu_st, R.drawable.ico_baidu_en), markerIcons(map));

		// Switching to the bus route enables the walk button again. The same two markers appear,
		// and the extra overlays beyond those two carry the route itself.
		map.findViewById(R.id.hospital_navigation_bus).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(walk.isEnabled());
		assertEquals(List.of(R.drawable.ico_baidu_st, R.drawable.ico_baidu_en), markerIcons(map));
		assertTrue(overlays(map).size() > 2);
	}

	@Test
	public void surroundingsListedNearestFirstWithMarkersAndSwitchInPlace() throws Exception {
		HospitalWebDetailActivity page = open(HospitalWebDetailActivity.class, new Intent());
		page.findViewById(R.id.hospital_detail_navigation_perihery).performClick();
		HospitalperiheryActivity around = follow(page, HospitalperiheryActivity.class);
		assertEquals(List.of(R.drawable.ico_baidu_hospital), markerIcons(around));

		around.findViewById(R.id.hospital_perihery_medicine_store).performClick();
		// Four markers mean the hospital plus the three stores.
		TestUtil.waitFor(() -> markerIcons(around).size() == 4);
		List<ListItemHospitalPeriheryModel> stores = rows(around, ListItemHospitalPeriheryModel.class);
		assertEquals(3, stores.size());
		assertEquals("益民大药房", stores.get(0).name);
		// Rows are ordered by distance, nearest first.
		assertTrue(Integer.parseInt(stores.get(0).distance) < Integer.parseInt(stores.get(1).distance));
		assertEquals(3, markerIcons(around).stream().filter(i -> i == R.drawable.ico_baidu_medicine_store).count());

		SlidingLayer layer = (SlidingLayer) around.findViewById(R.id.sliding_layer);
		// The header button opens the sliding list. Tapping a row closes it and centres the map on
		// that store's latitude.
		around.findViewById(R.id.header_right_small).performClick();
		assertTrue(layer.isOpened());
		clickRow(around, 1);
		assertFalse(layer.isOpened());
		assertEquals(stores.get(1).latitude, ((MapView) around.findViewById(R.id.mapview)).getMap().getMapStatus().target.latitude, 1e-9);

		// Switching the category to banks replaces the store markers instead of adding to them.
		around.findViewById(R.id.hospital_perihery_bank).performClick();
		TestUtil.waitFor(() -> markerIcons(around).contains(R.drawable.ico_baidu_bank));
		assertFalse(markerIcons(around).contains(R.drawable.ico_baidu_medicine_store));
		assertEquals("中国工商银行（示范路支行）", rows(around, ListItemHospitalPeriheryModel.class).get(0).name);
		TextView distance = (TextView) ((ListView) around.findViewById(android.R.id.list)).getAdapter()
				.getView(0, null, null).findViewById(R.id.hospital_perihery_distance);
		// Each row shows its distance in the form "距离：" followed by a number and "米".
		assertTrue(distance.getText().toString().matches("距离：\\d+米"));
	}

	@Test
	public void floorsFromTheHospitalPlan() throws Exception {
		HospitalWebDetailActivity page = open(HospitalWebDetailActivity.class, new Intent());
		page.findViewById(R.id.hospital_detail_floor_navigation).performClick();
		HospitalViewActivity plan = follow(page, HospitalViewActivity.class);
		Field f = HospitalViewActivity.class.getDeclaredField("mAttacher");
		f.setAccessible(true);
		PhotoViewAttacher.OnPhotoTapListener tap = ((PhotoViewAttacher) f.get(plan)).getOnPhotoTapListener();
		View image = plan.findViewById(R.id.hospital_view_image);

		// A tap near the corner of the plan hits no building and starts nothing.
		tap.onPhotoTap(image, 0.01f, 0.01f);
		assertNull(shadowOf(plan).getNextStartedActivity());

		// The coordinates are fractions of the image, written as points over 320 by 590. This
		// point opens the floor list for the building it falls on.
		tap.onPhotoTap(image, 235f / 320, 250f / 590);
		FloorListActivity floors = follow(plan, FloorListActivity.class);
		assertEquals("医技楼（6号楼）", text(floors, R.id.header_title));
		ListView list = (ListView) floors.findViewById(R.id.list_view);
		assertEquals(4, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("1F", ((TextView) first.findViewById(R.id.hospital_floor_name)).getText().toString());
		assertEquals("放射科（CT、磁共振）", ((TextView) first.findViewById(R.id.hospital_floor_content)).getText().toString());

		// A point lower on the same column opens HospitalView10Activity instead of the floor list.
		tap.onPhotoTap(image, 235f / 320, 525f / 590);
		follow(plan, HospitalView10Activity.class);
	}

	@Test
	public void mapScreensKeepTheHospitalWhenRotated() throws Exception {
		HospitalWebDetailActivity page = open(HospitalWebDetailActivity.class, new Intent());
		page.findViewById(R.id.hospital_detail_navigation).performClick();
		follow(page, HospitalLocationActivity.class);
		// The screen just opened is recreated as a rotation would, and it must show the hospital
		// marker again.
		assertEquals(List.of(R.drawable.ico_baidu_hospital), markerIcons(started.get(started.size() - 1).recreate().get()));
		page.findViewById(R.id.hospital_detail_navigation_perihery).performClick();
		follow(page, HospitalperiheryActivity.class);
		assertEquals(List.of(R.drawable.ico_baidu_hospital), markerIcons(started.get(started.size() - 1).recreate().get()));
	}

	@Test
	public void floorListKeepsItsFloorWhenRotated() throws Exception {
		HospitalWebDetailActivity page = open(HospitalWebDetailActivity.class, new Intent());
		page.findViewById(R.id.hospital_detail_floor_navigation).performClick();
		HospitalViewActivity plan = follow(page, HospitalViewActivity.class);
		Field f = HospitalViewActivity.class.getDeclaredField("mAttacher");
		f.setAccessible(true);
		((PhotoViewAttacher) f.get(plan)).getOnPhotoTapListener().onPhotoTap(plan.findViewById(R.id.hospital_view_image), 235f / 320, 250f / 590);
		follow(plan, FloorListActivity.class);
		Activity floors = started.get(started.size() - 1).recreate().get();
		assertEquals("医技楼（6号楼）", text(floors, R.id.header_title));
		assertEquals(4, ((ListView) floors.findViewById(R.id.list_view)).getAdapter().getCount());
	}
}
