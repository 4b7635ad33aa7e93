/*
 * Shows a Baidu map around a hospital and, for a chosen category, nearby places as markers next to
 * a list fragment. The name, city and coordinates come from the "model" HospitalLocationModel in
 * the Intent or saved state. A category button calls change, which clears the map, re-adds the
 * hospital marker and starts or refreshes the fragment's loader. Results return as a
 * HospitalPeriheryEvent on the Otto bus, registered only between onResume and onPause, and the
 * loading flag blocks new requests until dataChange clears it.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.hospital.navigation.task.HospitalPeriheryListTask;
import zj.health.patient.event.HospitalPeriheryEvent;
import zj.health.patient.event.LocationEvent;
import zj.health.patient.model.HospitalLocationModel;
import zj.health.patient.model.ListItemHospitalPeriheryModel;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class HospitalperiheryActivity extends BaseFragmentActivity {
	@InjectView(R.id.mapview)
	MapView mMapView;
	private BaiduMap mBaiduMap;
	BitmapDescriptor mark;
	private boolean loading;
	private String hospitalName;
	private HospitalperiheryFragment fragment;
	HospitalLocationModel locationModel;
	private double longitude, latitude;
	@InjectView(R.id.sliding_layer)
	SlidingLayer layer;
	@InjectView(R.id.hospital_perihery_bank)
	ImageButton bank;
	@InjectView(R.id.hospital_perihery_hotel)
	ImageButton hotel;
	@InjectView(R.id.hospital_perihery_medicine_store)
	ImageButton medicineStore;
	@InjectView(R.id.hospital_perihery_station)
	ImageButton station;
	/**
	 * Marker icons indexed by flag minus one: flag 1 medicine store, 2 hotel, 3 bank, 4 station,
	 * the same flags medicineStore passes to change.
	 */
	private static int[] icos = new int[4];
	private HeaderView headerView;
	private String hospitalCity;

	static {
		icos[0] = R.drawable.ico_baidu_medicine_store;
		icos[1] = R.drawable.ico_baidu_hotel;
		icos[2] = R.drawable.ico_baidu_bank;
		icos[3] = R.drawable.ico_baidu_stations;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_perihery);
		Views.inject(this);

		// Must precede initData and initLocation, which use the values it reads; initData must in
		// turn precede initLocation because it sets mBaiduMap.
		init(savedInstanceState);
		headerView = new HeaderView(this)
		.setTitle(R.string.hospital_perihery_title)
		.setRightBackgroudNotShow(R.drawable.btn_right_more_selector);
		initData();
		initLocation();

		ActivityInfo.endTraceActivity(getClass().getName());
	}

	private void initData() {
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				// A titled marker shows its title as a toast and consumes the click; an empty
				// title returns false so the map handles the click itself.
				if (!TextUtils.isEmpty(marker.getTitle())) {
					Toaster.show(getApplicationContext(), marker.getTitle());
					return true;
				}
				return false;
			}
		});
	}

	private void initLocation() {

		LatLng cenpt = new LatLng(latitude, longitude);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(cenpt);
		mBaiduMap.animateMapStatus(u);
		hospitalLocation();
	}

	private void hospitalLocation() {
		LatLng llA = new LatLng(latitude, longitude);
		BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_hospital);
		OverlayOptions ooA = new MarkerOptions().position(llA).title(hospitalName).icon(bdA);
		mBaiduMap.addOverlay(ooA);
	}

	private void init(Bundle savedInstanceState) {
		// A fresh start reads the Intent extra; a recreated activity reads the copy
		// onSaveInstanceState stored under the same key. Either way locationModel must be
		// non-null, or the reads below throw NullPointerException.
		if (savedInstanceState == null) {
			locationModel = getIntent().getParcelableExtra("model");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			locationModel = savedInstanceState.getParcelable("model");
		}
		hospitalName = locationModel.name;
		hospitalCity = locationModel.city;
		latitude = locationModel.latitude;
		longitude = locationModel.longitude;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putParcelable("model", locationModel);
	}

	@Override
	protected void onResume() {
		ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
		super.onResume();
		mMapView.onResume();
		// While paused the activity is unregistered, so HospitalPeriheryEvent and LocationEvent
		// posts do not reach it.
		BusProvider.getInstance().register(this);
		ActivityInfo.endResumeTrace(getClass().getName());
	}

	@Override
	protected void onPause() {
		ActivityInfo.pauseActivity(getClass().getName());
		super.onPause();
		mMapView.onPause();
		BusProvider.getInstance().unregister(this);
	}

	@Override
	protected void onDestroy() {
		mMapView.onDestroy();
		super.onDestroy();
	}

	@Subscribe
	public void dataChange(HospitalPeriheryEvent event) {
		loading = false;
		if (event != null) {
			// loading is cleared for every event. A non-zero status stops the header's loading
			// indicator and hides its right button when the result is empty and the status is not
			// 200, showing it otherwise; status 0 only draws markers.
			if (event.status != 0) {
				headerView.setLoad(false);
				if (event.isEmpty && event.status != 200) {
					headerView.goneRight(true);
				} else {
					headerView.goneRight(false);
				}
			} else {
				if (mark != null) {
					mark.recycle();
				}
				// event.flag must be 1 to 4 to index icos; this descriptor is shared by every
				// marker of the batch and recycled when the next batch arrives.
				mark = BitmapDescriptorFactory.fromResource(icos[event.flag - 1]);
				List<ListItemHospitalPeriheryModel> ds = event.datas;
				if (ds != null && !ds.isEmpty()) {
					for (int i = 0; i < ds.size(); i++) {
						ListItemHospitalPeriheryModel model = ds.get(i);
						LatLng llA = new LatLng(model.latitude, model.longitude);
						OverlayOptions ooA = new MarkerOptions().position(llA).icon(mark).title(model.name).zIndex(9).draggable(true);
						mBaiduMap.addOverlay(ooA);
					}
				}

			}
		}
	}

	@Subscribe
	public void location(LocationEvent event) {
		// Because open toggles, a location event closes the layer if open and opens it otherwise,
		// then pans to the event's point without adding a marker.
		open();
		LatLng cenpt = new LatLng(event.latitude, event.longitude);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(cenpt);
		mBaiduMap.animateMapStatus(u);
	}

	private void change(int flag) {
		if (loading) {
			Toaster.show(this, R.string.dialog_loading_text);
		} else {
			headerView.setLoad(true);
			// clear removes the hospital marker as well, which is why initLocation runs again to
			// re-centre and re-add it.
			mBaiduMap.clear();
			loading = true;
			initLocation();
			// The first request creates the fragment with flag and coordinates. Later ones reuse
			// it, setting the flag on the fragment and on its loader, which must be a
			// HospitalPeriheryListTask, before forcing a refresh.
			if (fragment == null) {
				fragment = HospitalperiheryFragment.newInstance(flag, longitude, latitude);
				getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
			} else {
				fragment.setFlag(flag);
				((HospitalPeriheryListTask) fragment.getLoader()).setParams(flag);
				fragment.forceRefresh();
			}
		}

	}
	@OnClick({
		R.id.hospital_perihery_bank,
		R.id.hospital_perihery_hotel,
		R.id.hospital_perihery_medicine_store,
		R.id.hospital_perihery_station
	})	
	public void medicineStore(View view){
		if (loading) {
			Toaster.show(this, R.string.dialog_loading_text);
			return;
		}

		// All four are re-enabled and only the tapped one disabled, so the current category cannot
		// be requested again until another is chosen.
		bank.setEnabled(true);
		hotel.setEnabled(true);
		medicineStore.setEnabled(true);
		station.setEnabled(true);
		int id = view.getId();
		view.setEnabled(false);
		switch (id) {
		case R.id.hospital_perihery_medicine_store:
			change(1);
			break;
		case R.id.hospital_perihery_hotel:
			change(2);
			break;
		case R.id.hospital_perihery_bank:
			change(3);
			break;
		case R.id.hospital_perihery_station:
			change(4);
			break;
		}
	}
	@OnClick(R.id.header_right_small)
	public void open () {
		if (!layer.isOpened()){
			layer.openLayer(true);
		} else {
			layer.closeLayer(true);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back first closes an open sliding layer and consumes the key; only with the layer closed
		// does it reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && layer.isOpened()) {
			layer.closeLayer(true);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

}
