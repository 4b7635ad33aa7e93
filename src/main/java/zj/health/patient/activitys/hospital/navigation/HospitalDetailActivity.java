/*
 * Shows the hospital's introduction and links to its surroundings, map navigation and floor-plan
 * screens. onCreate inflates the layout, binds the views, sets the header and starts
 * HospitalDetailTask, which is given this activity twice. When the data arrives, onLoadFinish
 * fills the text views and builds the HospitalLocationModel that the surroundings and navigation
 * screens receive under the "model" extra. The three click handlers do nothing until onLoadFinish
 * has run, which the loadFinish flag tracks.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.floor.HospitalViewActivity;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.activitys.hospital.navigation.task.HospitalDetailTask;
import zj.health.patient.model.HospitalDetail;
import zj.health.patient.model.HospitalLocationModel;
import zj.health.patient.uitls.NumberUtils;

/**
 * Description： 医院简介、导航、路线查询界面
 */
@Instrumented
public class HospitalDetailActivity extends BaseLoadViewActivity<HospitalDetail> {

    @InjectView(R.id.hospital_detail_name)
    TextView name;
    @InjectView(R.id.hospital_detail_place)
    TextView place;
    @InjectView(R.id.hospital_detail_traffic)
    TextView traffic;
    @InjectView(R.id.hospital_detail_web)
    TextView web;
    @InjectView(R.id.hospital_detail_phone)
    TextView phone;
    @InjectView(R.id.hospital_detail_depart)
    TextView depart;
    @InjectView(R.id.hospital_detail_descrip)
    TextView descrip;

    /**
     * False until the end of onLoadFinish, so taps made before the data arrives are ignored and
     * locationModel is never sent while still null.
     */
    private boolean loadFinish;

    private HospitalLocationModel locationModel;
    long class_id;
    String class_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_description);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.hospital_detail_title).setHome();
        // The request is sent at once; its result comes back through onLoadFinish.
        new HospitalDetailTask(this, this).requestIndex();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * These two ids tell BaseLoadViewActivity which view is the loading indicator and which is the
     * scrolling content.
     */
    @Override
    protected int loadResId() {
        return R.id.hospital_detail_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.hospital_detail_scroll;
    }


    // 医院周边
    @OnClick(R.id.hospital_detail_navigation_perihery)
    public void perhery() {
        if (loadFinish) {
            Intent intent = new Intent(this, HospitalperiheryActivity.class);
            // HospitalperiheryActivity receives the same model under the same "model" key as the
            // navigation screen.
            intent.putExtra("model", locationModel);
            startActivity(intent);
        }

    }

    // 百度导航
    @OnClick(R.id.hospital_detail_navigation)
    public void navigation() {
        if (loadFinish) {
            Intent intent = new Intent(this, HospitalLocationActivity.class);
            intent.putExtra("model", locationModel);
            startActivity(intent);
        }
    }


    // 医院楼层
    @OnClick(R.id.hospital_detail_floor_navigation)
    public void floor() {
        // The floor screen takes no extra; the flag is checked only so that it opens after the
        // details have loaded.
        if (loadFinish) {
            Intent intent = new Intent(this, HospitalViewActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void onLoadFinish(HospitalDetail detail) {
        // A new model is built on each load, so a repeated result replaces the earlier one that
        // the click handlers pass on.
        locationModel = new HospitalLocationModel();
        // Coordinates go through NumberUtils.d into the model; HospitalLocationActivity uses them
        // for the hospital marker and as the end point of every route.
        locationModel.latitude = NumberUtils.d(detail.latitude);
        locationModel.longitude = NumberUtils.d(detail.longitude);
        locationModel.name = detail.name;
        // The city is a fixed string rather than a field of detail; the location screen uses it as
        // the city of bus route searches.
        locationModel.city = "上海市";
        // Name and level are joined as name(level), so a name "A" with level "B" shows as "A(B)".
        name.setText(detail.name + "(" + detail.level + ")");
        place.setText(detail.address);
        traffic.setText(detail.traffic);
        web.setText(detail.webSite);
        phone.setText(detail.tel);
        depart.setText(detail.specialty);
        // The description is parsed as HTML so its markup is rendered instead of being shown as
        // tags.
        descrip.setText(Html.fromHtml(detail.description));
        // Set last, so the handlers only ever see a fully built locationModel.
        loadFinish = true;
    }


}
