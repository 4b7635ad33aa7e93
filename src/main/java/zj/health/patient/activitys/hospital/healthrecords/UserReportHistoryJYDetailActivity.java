/*
 * Shows one report entry passed in as four Intent string extras. onCreate inflates the layout,
 * binds the views with Views.inject, uses the test_part extra as the header title, and then writes
 * all four extras into their TextViews in initdata. This sequence only works if injection happens
 * before initdata runs.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class UserReportHistoryJYDetailActivity extends BaseActivity {
    @InjectView(R.id.test_result)
    TextView test_result;
    @InjectView(R.id.test_no)
    TextView test_no;
    @InjectView(R.id.test_type)
    TextView test_type;
    @InjectView(R.id.test_body)
    TextView test_part;
    public static boolean update = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Uses the same layout as the examination detail screen, so it has the same four ids the
        // binder needs.
        setContentView(R.layout.user_report_jc_detail);
        Views.inject(this);
        new HeaderView(this).setTitle(getIntent().getStringExtra("test_part"));
        initdata();

    }

    /**
     * Each missing extra is null and ends up as empty text in its view.
     */
    private void initdata() {


        test_no.setText(getIntent().getStringExtra("test_no"));
        test_type.setText(getIntent().getStringExtra("test_type"));
        test_part.setText(getIntent().getStringExtra("test_part"));
        test_result.setText(getIntent().getStringExtra("test_result"));
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
