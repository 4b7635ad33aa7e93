/*
 * Menu screen whose four buttons each start one tool activity: ToolHeptitesbActivity,
 * ToolChildbrithActivity, ToolSmokeActivity or ToolBMIActivity. It also owns the key that tool
 * screens use to hand their result text to ToolResultActivity.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class ToolListActivity extends BaseActivity {

    /**
     * Key for the result text. Tool screens write it to the intent, and ToolResultActivity reads
     * it from both the intent and its saved state, so a change here affects all of them.
     */
    public static final String RESULT_STRING = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_toolmian);
        // Attaches the click handlers below, and needs the layout from setContentView to be in
        // place first.
        Views.inject(this);

        new HeaderView(this).setTitle(R.string.tool_title);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @OnClick(R.id.tool_btn_septitesB)
    public void hepatitisB() {
        Intent i = new Intent(this, ToolHeptitesbActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.tool_btn_childbrith)
    public void childbrith() {
        Intent i = new Intent(this, ToolChildbrithActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.tool_btn_smoke)
    public void smoke() {
        Intent i = new Intent(this, ToolSmokeActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.tool_btn_bmi)
    public void bmi() {
        Intent i = new Intent(this, ToolBMIActivity.class);
        startActivity(i);
    }
}
