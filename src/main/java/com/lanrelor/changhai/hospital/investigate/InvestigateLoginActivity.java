/*
 * Asks the patient for a code and checks it before opening the survey list. The submit click reads
 * the code, shows a toast if the field yields null, and otherwise starts InvestigateLoginTask with
 * it. The String onLoadFinish then opens InvestigateListActivity, passing the same code as the
 * "patient_id" extra. The tip click opens the report help screen.
 */
package com.lanrelor.changhai.hospital.investigate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.investigate.task.InvestigateLoginTask;
import com.lanrelor.changhai.hospital.report.ReportHelpActivity;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.TextUtils;

@Instrumented
public class InvestigateLoginActivity extends BaseLoadingActivity<String> {
    private HeaderView headerView;

    /**
     * submit sets patient_id and onLoadFinish reads it, so the extra carries the code that the
     * login task checked.
     */
    String patient_id;

    @InjectView(R.id.user_code)
    EditText user_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity( getClass().getName() );
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_investigate_login);
        Views.inject(this);

        headerView = new HeaderView(this);
        headerView.setTitle(R.string.home_item_9_text);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity( getClass().getName() );
    }

    @OnClick(R.id.submit)
    public void submit(View view){

        // Only a null result is rejected here; whatever TextUtils.getString returns for other
        // input is sent to the login task.
        patient_id = TextUtils.getString(user_code);

        if(patient_id == null){
            Toast.makeText(getApplicationContext(), R.string.report_patientcode_null, Toast.LENGTH_LONG).show();
        }else {
            // The login task takes this activity as its target, and the String onLoadFinish
            // handles its result.
            new InvestigateLoginTask(this, this).setParams(patient_id).requestIndex();
        }

    }

    @OnClick(R.id.tip)
    public void tip(View view){

        Intent intent = new Intent(this, ReportHelpActivity.class);
        startActivity(intent);

    }

    @Override
    public void onLoadFinish(String result){

        Intent intent = new Intent(this, InvestigateListActivity.class);
        // This activity is not finished, so Back from the survey list returns to this login
        // screen.
        startActivity(intent.putExtra("patient_id", patient_id));

    }

}
