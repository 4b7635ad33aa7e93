/*
 * Shows one examination report entry whose four values arrive as Intent string extras. onCreate
 * inflates the layout, binds the TextViews through Views.inject, titles the header with the
 * test_part extra, then fills the views in initdata. Binding must come before initdata, or the
 * fields are still null when setText is called. ActivityInfo trace calls wrap onCreate and
 * onResume.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class UserReportHistoryJCDetailActivity extends BaseActivity {
    @InjectView(R.id.test_result)
    TextView test_result;
    @InjectView(R.id.test_no)
    TextView test_no;
    @InjectView(R.id.test_type)
    TextView test_type;
    /**
     * Bound to the view with id test_body, but filled from the test_part extra.
     */
    @InjectView(R.id.test_body)
    TextView test_part;
    public static boolean update=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after initdata, so the trace covers the
        // whole setup.
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_report_jc_detail);
        Views.inject(this);
        new HeaderView(this).setTitle(getIntent().getStringExtra("test_part"));
        initdata();
        ActivityInfo.endTraceActivity(getClass().getName());

    }

    /**
     * Copies each extra into its view. A missing extra gives null, which setText shows as empty
     * text.
     */
    private void initdata() {


        test_no.setText(getIntent().getStringExtra("test_no"));
        test_type.setText(getIntent().getStringExtra("test_type"));
        test_part.setText(getIntent().getStringExtra("test_part"));
        test_result.setText(getIntent().getStringExtra("test_result"));
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();

        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        // Hands the bundle to the Bundles helper after the framework has written its own state.
        Bundles.saveInstanceState(this, outState);
    }
}
