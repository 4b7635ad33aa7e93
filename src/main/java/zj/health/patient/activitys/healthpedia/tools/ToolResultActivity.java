/*
 * Shows the result text produced by a tool screen. On first start the text comes from an intent
 * extra. Across recreation it is kept by writing it to the saved state bundle and reading it back
 * from there.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class ToolResultActivity extends BaseActivity {
    @InjectView(R.id.tool_result_tv)
    TextView resultTV;
    /**
     * Null if the starting intent carries no RESULT_STRING extra.
     */
    String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tool_result);
        Views.inject(this);
        // init fills result before initUI shows it. initUI also needs resultTV, which Views.inject
        // has just set.
        init(savedInstanceState);
        initUI();

        new HeaderView(this).setTitle(R.string.tool_result);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void init(Bundle savedInstanceState){
        // When a saved bundle exists it is used instead of the intent, so a recreated screen shows
        // the text stored in onSaveInstanceState.
        if (savedInstanceState == null) {
            result = getIntent().getStringExtra(ToolListActivity.RESULT_STRING);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            result = savedInstanceState.getString(ToolListActivity.RESULT_STRING);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
        Bundles.saveInstanceState(this, b);
        // Stored under the same key that init reads back when the activity is recreated.
        b.putString(ToolListActivity.RESULT_STRING, result);
    }

    private void initUI() {
        resultTV.setText(result);
    }
}
