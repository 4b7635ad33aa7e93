/*
 * Serves as the entry screen for report lookup, and it can forward straight to a history list.
 * When the launching intent or a new one carries a nonzero "type", 1 opens
 * ReportJYHistoryListActivity and 2 opens ReportJCHistoryListActivity, each with the intent's
 * "id". Otherwise the user sets the name field's visibility with two radio buttons and submits.
 * report_submit sends the patient code, plus the name, to ReportJCListActivity when the name field
 * is visible, and sends only the code to ReportJYListActivity when it is not.
 */
package com.lanrelor.changhai.hospital.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.AppConfig;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.uitls.TextUtils;
import zj.health.patient.uitls.ViewUtils;

@Instrumented
public class ReportMainActivity extends BaseFragmentActivity {
    @InjectView(R.id.report_jyd)
    RadioButton rb_jyd;
    @InjectView(R.id.report_jcd)
    RadioButton rb_jcd;
    @InjectView(R.id.report_patient_name)
    EditText report_patient_name;
    @InjectView(R.id.report_patient_code)
    EditText report_patient_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_mian);
        Views.inject(this);
        new HeaderView(this).setHome().setTitle(R.string.report_title);
        Analytics.onEvent(this, this);
        // Forwarding runs after setup, so this screen is already built when it starts the history
        // list.
        intent(getIntent());
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intent(intent);
    }

    private void intent(Intent intent) {
        if (intent != null) {
            // Type 0, which is also the value when the extra is missing, means no forwarding; the
            // switch default ignores any other unknown type.
            int type = intent.getIntExtra("type", 0);
            if (type != 0) {
                // id defaults to 0 when absent and is passed on as a long extra.
                long id = intent.getLongExtra("id", 0);
                switch (type) {
                    case 1:
                        startActivity(new Intent(this, ReportJYHistoryListActivity.class).putExtra("id", id));
                        break;
                    case 2:
                        startActivity(new Intent(this, ReportJCHistoryListActivity.class).putExtra("id", id));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @OnClick(R.id.report_submit)
    public void report_submit() {
        String name = null;
        // The name is required only while its field is visible; a null from TextUtils.getString
        // counts as missing and stops with a toast.
        if (report_patient_name.getVisibility() == View.VISIBLE) {
            name = TextUtils.getString(report_patient_name);
            if (name == null) {
                Toast.makeText(getApplicationContext(), R.string.report_patientname_null, Toast.LENGTH_LONG).show();
                return;
            }
        }

        // The patient code is required in both modes; a null result shows a toast and nothing is
        // started.
        String id = TextUtils.getString(report_patient_code);
        if (id == null) {
            Toast.makeText(getApplicationContext(), R.string.report_patientcode_null, Toast.LENGTH_LONG).show();
        } else {
            if (report_patient_name.getVisibility() == View.VISIBLE) {
                // This rereads the name, which the check above has already found non-null.
                name = TextUtils.getString(report_patient_name);
                if (AppConfig.DEBUG)
                    Log.e("ss", "检查单");
                Intent intent = new Intent(ReportMainActivity.this, ReportJCListActivity.class);
                intent.putExtra("patient_id", id);
                intent.putExtra("name", name);
                startActivity(intent);
            } else {
                if (AppConfig.DEBUG)
                    Log.e("aa", "检验单");
                Intent intent = new Intent(ReportMainActivity.this, ReportJYListActivity.class);
                // The key "patient_id" matches the extra that ReportJYListActivity reads in init.
                intent.putExtra("patient_id", id);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.report_jyd)
    public void report_jyd() {
        ViewUtils.setGone(report_patient_name, true);
    }

    @OnClick(R.id.report_jcd)
    public void report_jcd() {
        ViewUtils.setGone(report_patient_name, false);
    }

    @OnClick(R.id.report_get_help)
    public void report_get_help() {
        Intent intent = new Intent(ReportMainActivity.this, ReportHelpActivity.class);
        startActivity(intent);
    }

}
