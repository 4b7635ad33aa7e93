/*
 * Shows the health-record summary: five tappable rows that each open a records screen, with name
 * and date text filled from the latest server result. onCreate builds the layout, injects views,
 * sets the header and issues the list request through Request. The RecordModel result of that
 * request comes back through onLoadFinish. The static IS_UPTE flag couples onPause and onResume so
 * that coming back to this screen repeats the request.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.RecordModel;
import zj.health.patient.ui.RequestBuilder;

@Instrumented
public class HealthRecordsMainActivity extends BaseLoadingActivity<RecordModel> {

    @InjectView(R.id.record_item_1_name)
    TextView record_item_1_name;
    @InjectView(R.id.record_item_1_date)
    TextView record_item_1_date;
    @InjectView(R.id.record_item_2_name)
    TextView record_item_2_name;
    @InjectView(R.id.record_item_2_date)
    TextView record_item_2_date;
    @InjectView(R.id.record_item_3_name)
    TextView record_item_3_name;
    @InjectView(R.id.record_item_3_date)
    TextView record_item_3_date;
    @InjectView(R.id.record_item_4_name)
    TextView record_item_4_name;
    @InjectView(R.id.record_item_4_date)
    TextView record_item_4_date;
    @InjectView(R.id.record_item_5_name)
    TextView record_item_5_name;
    @InjectView(R.id.record_item_5_date)
    TextView record_item_5_date;
    @InjectView(R.id.record_item_6_name)
    TextView record_item_6_name;
    @InjectView(R.id.record_item_6_date)
    TextView record_item_6_date;

    public static Boolean is_frist = true;
    /**
     * Static, so the value is shared by every instance and survives this activity being finished;
     * only onPause writes it, and only to true.
     */
    public static boolean IS_UPTE = false;
    /**
     * Holds the most recent RecordModel passed to onLoadFinish; null until the first response
     * arrives.
     */
    public RecordModel model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        Bundles.restoreInstanceState(this, savedInstanceState);
        this.setContentView(R.layout.layout_home_fragment_activity_4);
        // Must follow setContentView, since every bound id is looked up in this layout and a
        // missing one throws.
        Views.inject(this);
        new HeaderView(this).setHome().setTitle(getString(R.string.record_main_title));
        // Issues the first load; the onResume that follows does not repeat it while IS_UPTE is
        // still false.
        Request();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void Request() {
        // Calls the record-list api and parses the "params" part of the response as RecordModel,
        // the type BaseLoadingActivity hands to onLoadFinish.
        new RequestBuilder(this)
                .api("api.chyy.doctor.health.record.list")
                .setParse("params", RecordModel.class)
                .requestIndex();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(),getClass().getName());
        super.onResume();
        // True after any earlier pause, such as returning from a screen opened by a row click, so
        // the summary is requested again.
        if (IS_UPTE) {
            Request();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The records screens opened from here change the summary, so it reloads on return.
        IS_UPTE = true;
    }

    @OnClick(R.id.record_item_1_layout)
    public void record_item_1_layout() {
        startActivity(new Intent(this, MedicalHistoryMainActivity.class));
    }

    @OnClick(R.id.record_item_2_layout)
    public void record_item_2_layout() {
        startActivity(new Intent(this, CheckMainActivity.class));
    }

    @OnClick(R.id.record_item_3_layout)
    public void record_item_3_layout() {
        // The report list opened here receives type "0" and show true as extras.
        startActivity(new Intent(this, UserReportHistoryListActivity.class)
                .putExtra("type", "0")
                .putExtra("show",true));
    }

    @OnClick(R.id.record_item_4_layout)
    public void record_item_4_layout() {
        startActivity(new Intent(this, TakeMedicineMainActivity.class));
    }

    @OnClick(R.id.record_item_5_layout)
    public void record_item_5_layout() {
        startActivity(new Intent(this, UnwellMainActivity.class));
    }

    @Override
    public void onLoadFinish(RecordModel data) {

        // Stored before the rows are filled, so model reflects every response, even one whose
        // parts are all null.
        model = data;

        // Each part is optional, and a null part leaves its row's previous text in place. Parts
        // map out of order: model1 to row 1, model5 to row 2, model4 to row 3, model3 to row 4,
        // model2 to row 5. No part fills row 6.
        if (data.model1 != null) {
            record_item_1_name.setText(data.model1.medical_name);
            record_item_1_date.setText(data.model1.create_time);
        }
        if (data.model5 != null) {
            record_item_2_name.setText(data.model5.examreport_name);
            record_item_2_date.setText(data.model5.create_time);
        }
        if (data.model4 != null) {
            // Row 3 shows the specimen field as its name.
            record_item_3_name.setText(data.model4.specimen);
            record_item_3_date.setText(data.model4.create_time);
        }
        if (data.model3 != null) {
            record_item_4_name.setText(data.model3.name);
            record_item_4_date.setText(data.model3.create_time);
        }
        if (data.model2 != null) {
            record_item_5_name.setText(data.model2.discomfort_name);
            record_item_5_date.setText(data.model2.create_time);
        }
    }

}
