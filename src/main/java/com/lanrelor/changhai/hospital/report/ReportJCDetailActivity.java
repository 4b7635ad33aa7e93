/*
 * Shows one examination record from a ReportJCListModel as its exam id, class, item name and
 * result. onCreate binds the views, lets init load the model from the Intent extra "model" or from
 * saved state, then copies four model fields into the text views. onSaveInstanceState writes the
 * model, patient_id and name back out, so a recreated screen restores them from the Bundle instead
 * of the Intent.
 */
package com.lanrelor.changhai.hospital.report;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ReportJCDetail;
import com.lanrelor.changhai.hospital.model.ReportJCListModel;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class ReportJCDetailActivity extends BaseActivity {
    @InjectView(R.id.report_jc_code)
    TextView report_jc_code;
    @InjectView(R.id.report_jc_type)
    TextView report_jc_type;
    @InjectView(R.id.report_jc_body)
    TextView report_jc_body;
    @InjectView(R.id.report_jc_result)
    TextView report_jc_result;
    String patient_id;
    String name;
    ReportJCListModel jcListModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_jc_detail);
        Views.inject(this);
        // init must run before the setText calls below, which read jcListModel and would throw
        // NullPointerException if it were still null.
        init(savedInstanceState);
        new HeaderView(this).setTitle(R.string.report_jcd_detail);
        report_jc_code.setText(jcListModel.exam_id);
        report_jc_type.setText(jcListModel.exam_class);
        report_jc_body.setText(jcListModel.exam_item_name);
        report_jc_result.setText(jcListModel.exam_result);
ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            jcListModel = (ReportJCListModel) getIntent().getSerializableExtra("model");
            // These two extras are only carried into saved state; this activity does not display
            // them.
            patient_id = getIntent().getStringExtra("patient_id");
            name = getIntent().getStringExtra("name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    /**
     * Does nothing; the screen shows only the model it received at launch.
     */
    public void onLoadFinish(ReportJCDetail items) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
