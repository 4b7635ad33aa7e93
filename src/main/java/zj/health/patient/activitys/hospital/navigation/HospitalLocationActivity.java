/*
 * Shows the hospital on a Baidu map together with the user's own position, and plans bus, driving
 * or walking routes from that position to the hospital. onCreate runs init, initUI, initData,
 * initLocation, initCurrentLocation and initSensor in that order, because each step uses what the
 * earlier ones set: first the model, then the views, the map, the hospital marker and the location
 * client. The location listener keeps the current coordinates and locData up to date; the three
 * search buttons read them through search, and searchListener draws the first route returned. The
 * orientation sensor writes direction into locData, and onPause/onResume stop and restart the
 * location client and the sensor.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.HospitalLocationModel;
import zj.health.patient.uitls.Toaster;

/**
 * Description： 我的医院导航+地址
 */
@Instrumented
public class HospitalLocationActivity extends BaseActivity {
    /**
     * Created on the first search by initSearch and destroyed in onDestroy.
     */
    RoutePlanSearch mSearch = null;
    /**
     * Both are overwritten by each successful route result with its first route line and the
     * overlay that draws it.
     */
    RouteLine<?> route = null;
    OverlayManager routeOverlay = null;
    HospitalLocationModel locationModel;

    /**
     * A one-shot request to recentre the map: requestLocClick sets it and location() clears it on
     * the next fix.
     */
    private boolean isNeedAnimateLocation = false;

    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;
    private MapView mMapView;
    private BaiduMap mBaiduMap;

    /**
     * locationClient
     */
    private LocationClient locationClient;

    /**
     * Hospital coordinates from the model; these are the marker position and the end of every
     * route.
     */
    private double latitude;
    private double longitude;

    /**
     * The user's coordinates, written on each location fix and used as the start of every route.
     */
    private double currentLatitude;
    private double currentLongitude;

    // 传感器
    private SensorManager mSensorManager;

    private Sensor mOrientationSensor;
    private ToggleButton trafficButton;
    private Button currentButton;
    private Button zoomUp;
    private Button zoomDown;
    /**
     * builder is created on the first fix and then reused, so fields that a later update does not
     * set keep their old values, such as the accuracy from the first fix and the last sensor
     * direction.
     */
    private MyLocationData locData;
    private MyLocationData.Builder builder;
    private String currentPosition;
    private String hospitalName;
    private String hospitalCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_navigation);
        init(savedInstanceState);
        initUI();
        initData();
        initLocation();
        initCurrentLocation();
        initSensor();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * With no saved state the model comes from the "model" extra; after recreation it is read from
     * the bundle written by onSaveInstanceState. In both cases it must be non-null, because its
     * fields are read right away.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            locationModel = (HospitalLocationModel) getIntent().getParcelableExtra("model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            locationModel = (HospitalLocationModel) savedInstanceState.getParcelable("model");
        }


        hospitalName = locationModel.name;
        hospitalCity = locationModel.city;
        latitude = locationModel.latitude;
        longitude = locationModel.longitude;
        currentPosition = hospitalCity;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that init reads back when the activity is recreated.
        outState.putParcelable("model", locationModel);
    }

    private ImageButton busSearch;
    private ImageButton carSearch;
    private ImageButton walkSearch;

    /**
     * Must run before initData, which uses mMapView and the three buttons found here.
     */
    private void initUI() {
        busSearch = (ImageButton) findViewById(R.id.hospital_navigation_bus);
        carSearch = (ImageButton) findViewById(R.id.hospital_navigation_driver);
        walkSearch = (ImageButton) findViewById(R.id.hospital_navigation_walk);
        new HeaderView(this).setTitle(R.string.hospital_navigation_title);
        mMapView = (MapView) findViewById(R.id.mapview);

    }

    private void initData() {
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 设置地图显示级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16.0f));
        // All three buttons share one listener; search tells them apart by comparing the clicked
        // view.
        busSearch.setOnClickListener(searchOnClick);
        carSearch.setOnClickListener(searchOnClick);
        walkSearch.setOnClickListener(searchOnClick);
    }

    /**
     * When over is false, the check button is disabled; when it is true, the unCheck button is
     * re-enabled if it was disabled.
     */
    private void zoomStatus(boolean over, Button check, Button unCheck) {
        if (!over) {
            check.setEnabled(false);
        } else {
            boolean b = unCheck.isEnabled();
            if (!b) {
                unCheck.setEnabled(true);
            }
        }
    }

    /**
     * Each callback shows a no-data toast on a null or failed result. On success it draws the
     * first route line, makes the overlay handle marker clicks, and zooms the map to fit the
     * route.
     */
    private OnGetRoutePlanResultListener searchListener = new OnGetRoutePlanResultListener() {
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toaster.show(getApplicationContext(), R.string.baidu_no_data);
                return;
            }

            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                route = result.getRouteLines().get(0);
                DrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
                // Replaces the marker click listener of any earlier overlay, so only the latest
                // route's markers respond.
                mBaiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }

        }

        // Transit results follow the same path as driving ones, with a transit overlay.
        public void onGetTransitRouteResult(TransitRouteResult result) {

            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toaster.show(getApplicationContext(), R.string.baidu_no_data);
                return;
            }

            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                route = result.getRouteLines().get(0);
                TransitRouteOverlay overlay = new MyTransitRouteOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }
        }

        // Walking results follow the same path, with a walking overlay.
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                Toaster.show(getApplicationContext(), R.string.baidu_no_data);
                return;
            }
            if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                route = result.getRouteLines().get(0);
                MyWalkingRouteOverlay overlay = new MyWalkingRouteOverlay(mBaiduMap);
                mBaiduMap.setOnMarkerClickListener(overlay);
                routeOverlay = overlay;
                overlay.setData(result.getRouteLines().get(0));
                overlay.addToMap();
                overlay.zoomToSpan();
            }


        }

    };


    /**
     * The camera is moved to the hospital before the marker is added, so the screen opens centred
     * on it.
     */
    private void initLocation() {
        // 经纬度
        LatLng ll = new LatLng(latitude, longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(u);
        hospitalLocation();
    }

    /**
     * search calls mBaiduMap.clear(), which also removes this marker; after that the route
     * overlay's own start and end markers take its place.
     */
    private void hospitalLocation() {
        LatLng point = new LatLng(latitude, longitude);
        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ico_baidu_hospital);

        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(point).icon(
                bitmap);

        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    private void initCurrentLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setAK("YOUR_BAIDU_AK");
        mCurrentMarker = BitmapDescriptorFactory
                .fromResource(R.drawable.ico_baidu_direction);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 是否打开GPS
        option.setAddrType("all");// 返回的定位结果包含地址信息
        option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02

        option.setScanSpan(5000);// 设置发起定位请求的时间间隔5000ms
        option.setPoiNumber(5); // 最多返回POI个数
        option.setPoiDistance(1000); // poi查询距离
        option.setPoiExtraInfo(true); // 是否需要POI的电话和地址等详细信息

        // The true argument turns on the direction display for mCurrentMarker, which the
        // orientation sensor updates through locData.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, mCurrentMarker));
        locationClient.setLocOption(option);
        // The listener is registered before start so the first fix is delivered to it.
        locationClient.registerLocationListener(locationListener);
        locationClient.start();
    }

    /**
     * 初始化传感器
     */
    private void initSensor() {
        // getDefaultSensor returns null on devices without an orientation sensor; every
        // registration and unregistration checks for that.
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mOrientationSensor = mSensorManager
                .getDefaultSensor(Sensor.TYPE_ORIENTATION);

    }

    /**
     * Location updates and sensor events stop while the screen is hidden; the sensor is
     * unregistered only if it exists, the same check used by registerSensor.
     */
    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        mMapView.onPause();
        locationClient.stop();
        super.onPause();
        if (mOrientationSensor != null) {
            mSensorManager.unregisterListener(mOrientationSensorEventListener);
        }
    }

    /**
     * This also runs right after onCreate, so the client is started again here and the sensor
     * listener is registered for the first time.
     */
    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        mMapView.onResume();
        locationClient.start();
        super.onResume();
        registerSensor();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    /**
     * mMapView is nulled so that a location callback arriving after destruction returns early in
     * onReceiveLocation.
     */
    @Override
    protected void onDestroy() {
        mBaiduMap.setMyLocationEnabled(false);
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    private void initSearch() {
        // 初始化搜索模块，注册事件监听
        mSearch = RoutePlanSearch.newInstance();
        mSearch.setOnGetRoutePlanResultListener(searchListener);
    }

    /**
     * A route needs at least one fix. Without one, the button that the click handler disabled is
     * enabled again and a toast is shown. Otherwise the map is cleared and the route runs from the
     * current position to the hospital.
     */
    private void search(View view) {
        if (locData == null) {
            view.setEnabled(true);
            Toaster.show(getApplicationContext(), R.string.baidu_no_data);
            return;
        }
        mBaiduMap.clear();

        PlanNode smkPlanNode = PlanNode.withLocation(new LatLng(
                currentLatitude, currentLongitude));
        PlanNode emkPlanNode = PlanNode.withLocation(new LatLng(
                latitude, longitude));
        // 初始化搜索模块，注册事件监听
        if (mSearch == null) {
            initSearch();
        }

        // The clicked view decides the mode; only the transit search needs a city, which is the
        // model's city.
        if (busSearch.equals(view)) {
            // 公交路线规划
            mSearch.transitSearch(new TransitRoutePlanOption().from(smkPlanNode)
                    .city(hospitalCity).to(emkPlanNode));
        } else if (carSearch.equals(view)) {
            mSearch.drivingSearch(new DrivingRoutePlanOption().from(smkPlanNode)
                    .to(emkPlanNode));
        } else if (walkSearch.equals(view)) {
            mSearch.walkingSearch(new WalkingRoutePlanOption().from(smkPlanNode)
                    .to(emkPlanNode));
        }

    }

    /**
     * The three overlay subclasses differ only in their route type; each replaces the default
     * start and end icons with the app's own drawables.
     */
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
                return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
                return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_en);
        }

    }

    private class MyTransitRouteOverlay extends TransitRouteOverlay {

        public MyTransitRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
                return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_st);
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
                return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_en);
        }

    }

    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {


        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }


        @Override
        public BitmapDescriptor getStartMarker() {
                return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_st);

        }


        @Override
        public BitmapDescriptor getTerminalMarker() {
                return BitmapDescriptorFactory.fromResource(R.drawable.ico_baidu_en);

        }

    }

    /**
     * All buttons are enabled and then the clicked one is disabled. For example, after a
     * successful bus search the bus button stays disabled until the driving or walking button is
     * tapped, while a search with no fix re-enables it straight away.
     */
    private View.OnClickListener searchOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CrashTrail.getInstance().onClickEventEnter(view, HospitalLocationActivity.class);
            busSearch.setEnabled(true);
            carSearch.setEnabled(true);
            walkSearch.setEnabled(true);
            view.setEnabled(false);
            search(view);
        }
    };

    /**
     * 定位SDK监听函数
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            currentLatitude = location.getLatitude();
            currentLongitude = location.getLongitude();
            // The first fix also records accuracy; later fixes reuse the builder and update only
            // the coordinates. The map's location display is refreshed only from the sensor
            // listener, which calls setMyLocationData.
            if (locData == null) {
                // 构造定位数据
                builder = new MyLocationData.Builder();
                locData = builder.latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .accuracy(location.getRadius()).build();
            } else {
                locData = builder.latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
            }
            location();

        }

        @Override
        public void onReceivePoi(BDLocation location) {

        }
    };

    /**
     * Recentres only once per request; later fixes leave the camera where the user moved it.
     */
    private void location() {
        if (isNeedAnimateLocation) {
            isNeedAnimateLocation = false;
            animateToLocation();
        }
    }

    /**
     * Relies on locData being set, which holds because location() is only called after a fix has
     * built it.
     */
    private void animateToLocation() {
        LatLng ll = new LatLng(locData.latitude, locData.longitude);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
        mBaiduMap.animateMapStatus(u);
    }

    /**
     * Sets the recentre flag before asking for a fresh fix, so that fix moves the camera to the
     * user, and makes sure the orientation sensor is running.
     */
    public void requestLocClick() {
        isNeedAnimateLocation = true;
        locationClient.requestLocation();
        registerSensor();
        Toaster.show(getApplicationContext(), R.string.baidu_click_location);
    }

    private SensorEventListener mOrientationSensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // For the orientation sensor, the value at index DATA_X is the azimuth in degrees; it
            // becomes the direction of the location display.
            float x = event.values[SensorManager.DATA_X];
            // Sensor events before the first fix are dropped, because the builder does not exist
            // yet.
            if (locData != null) {
                locData = builder.direction(x).build();
                mBaiduMap.setMyLocationData(locData);
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    /**
     * Registered with SENSOR_DELAY_GAME; calls come from onResume and requestLocClick, and do
     * nothing when the device has no orientation sensor.
     */
    private void registerSensor() {
        if (mOrientationSensor != null) {
            mSensorManager.registerListener(mOrientationSensorEventListener, mOrientationSensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }
}
