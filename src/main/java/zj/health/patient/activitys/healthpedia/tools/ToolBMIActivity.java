/*
 * A BMI self-test screen that reads high and weight from two text fields and checks them. It then
 * computes the body mass index and opens ToolResultActivity, passing one of four result messages
 * under the "result" extra.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class ToolBMIActivity extends BaseActivity {

    @InjectView(R.id.tool_bmi_edt_high)
    EditText edtHigh;

    @InjectView(R.id.tool_bmi_edt_weight)
    EditText edtWeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tool_bmi);
        // Views.inject must follow setContentView, because it looks the annotated views up in the
        // inflated layout.
        Views.inject(this);
        new HeaderView(this).setTitle(getString(R.string.tool_bmi_selftest));
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @OnClick(R.id.submit)
    public void bmi(Button b) {
        String sHigh = edtHigh.getText().toString().trim();
        String sWeight = edtWeight.getText().toString().trim();
        // Empty fields are reported before any parsing, with high checked first, so when both are
        // empty only the high message shows.
        if (sHigh.length() == 0) {
            Toaster.showLong(this, R.string.tool_bmi_input_nohigh);
        } else if (sWeight.length() == 0) {
            Toaster.showLong(this, R.string.tool_bmi_input_noweight);
        } else {
            float high;
            float weight;
            try {
                high = Float.parseFloat(sHigh);
                weight = Float.parseFloat(sWeight);
            } catch (NumberFormatException e) {
                Toaster.showLong(this, R.string.tool_bmi_input_wrong);
                return;
            }
            // high outside 100 to 250 or weight outside 30 to 120, with both ends allowed, gets
            // the same message as unparsable input.
            if (high<100 || high > 250 || weight<30 || weight > 120) {
                Toaster.showLong(this, R.string.tool_bmi_input_wrong);
            } else {
                // high is divided by 100 before being squared. For example, high 170 and weight 65
                // give 65 / 1.7 / 1.7 ≈ 22.5, which lands in the second branch.
                float f = weight / (high / 100) / (high / 100);
                Intent i = new Intent(this, ToolResultActivity.class);
                String content = "";
                // Branches are tested in order and the first match wins: below 18.5, then 18 to 24
                // inclusive, then strictly between 24 and 28. Anything left, 28 and above, gets
                // the fourth message.
                if (f < 18.5) {
                    content = getApplicationContext().getString(R.string.tool_bmi_result_1);
                } else if (18 <= f && f <= 24) {
                    content = getApplicationContext().getString(R.string.tool_bmi_result_2);
                } else if (24 < f && f < 28) {
                    content = getApplicationContext().getString(R.string.tool_bmi_result_3);
                } else {
                    content = getApplicationContext().getString(R.string.tool_bmi_result_4);
                }

                i.putExtra("result", content);
                startActivity(i);
            }
        }

    }


}
