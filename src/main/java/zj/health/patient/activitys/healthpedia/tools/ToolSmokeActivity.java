/*
 * Computes a smoking figure from two typed numbers and one of three radio choices, then shows it
 * on ToolResultActivity. submit checks the inputs in turn, shows a toast and stops at the first
 * problem, then computes the value and wraps it in three text pieces loaded by init. Those pieces
 * are static fields filled in onCreate, so submit relies on onCreate having run before it.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.SimpleResGeter;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class ToolSmokeActivity extends BaseActivity {

    @InjectView(R.id.tool_smoke_edt_time)
    EditText edtTime;
    @InjectView(R.id.tool_smoke_edt_acount)
    EditText edtAcount;
    @InjectView(R.id.tool_smoke_ra_h)
    RadioButton radioHigh;
    @InjectView(R.id.tool_smoke_ra_n)
    RadioButton radioNormal;
    @InjectView(R.id.tool_smoke_ra_l)
    RadioButton radioLow;

    /**
     * These are static, so every instance shares them, and they are reloaded each time onCreate
     * runs.
     */
    private static  String SMOKE_TITLE_1;
    private static  String SMOKE_TITLE_2;
    private static  String SMOKE_TITLE_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tool_smoke);
        Views.inject(this);
        init();
        new HeaderView(this).setTitle(getString(R.string.tool_smoke_selftest));

        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void init() {
        SMOKE_TITLE_1 = SimpleResGeter
                .getString(this, R.string.tool_smoke_result_title_1);
        SMOKE_TITLE_2 = SimpleResGeter
                .getString(this, R.string.tool_smoke_result_title_2);
        SMOKE_TITLE_3 = SimpleResGeter
                .getString(this, R.string.tool_smoke_result_title_3);
    }

    @OnClick(R.id.submit)
    public void submit() {
        String str;
        // The input is trimmed, so text made only of spaces counts as empty.
        String time = edtTime.getText().toString().trim();
        String acount = edtAcount.getText().toString().trim();
        // The time field is checked before the count field, so when both are empty only the time
        // message is shown.
        if (time.length() == 0) {
            Toaster.showLong(this, R.string.tool_smoke_input_notime);
        } else if (acount.length() == 0) {
            Toaster.showLong(this, R.string.tool_smoke_input_noacount);
        } else {
            Float timeF;
            Float acountF;
            // A parse failure returns at once with a toast. A value that parses can still be
            // rejected by the range checks below.
            try {
                timeF = Float.parseFloat(time);
            } catch (NumberFormatException e) {
                Toaster.showLong(this, R.string.tool_smoke_input_wrongtime);
                return;
            }
            try {
                acountF = Float.parseFloat(acount);
            } catch (NumberFormatException e) {
                Toaster.showLong(this,
                        R.string.tool_smoke_input_wrongacount_1);
                return;
            }
            // Accepted time is 0 to 90 inclusive and accepted count is 0 to 60 inclusive. A
            // negative count and a count above 60 get different messages.
            if (timeF > 90 || timeF < 0) {
                Toaster.showLong(this, R.string.tool_smoke_input_wrongtime);
            } else {
                if (acountF < 0) {
                    Toaster.showLong(this,
                            R.string.tool_smoke_input_wrongacount_1);
                } else if (acountF > 60) {
                    Toaster.showLong(this,
                            R.string.tool_smoke_input_wrongacount_2);
                } else {
                    // The multiplier stays 1 if no button is checked. If more than one reads as
                    // checked, the later check wins, so low beats normal and normal beats high.
                    int tarcontentLv = 1;
                    if (radioHigh.isChecked()) {
                        tarcontentLv = 11;
                    }
                    if (radioNormal.isChecked()) {
                        tarcontentLv = 7;
                    }
                    if (radioLow.isChecked()) {
                        tarcontentLv = 5;
                    }
                    // Evaluated left to right in float. For example, time 10, count 20 and normal
                    // (7) give 10*365=3650, then *20=73000, /60≈1216.67, *7≈8516.67 and
                    // /24≈354.86.
                    Float reF = timeF * 365 * acountF / 60 * tarcontentLv / 24;
                    str = SMOKE_TITLE_1;
                    str += SMOKE_TITLE_2;
                    // Appends the float's default string form, with no rounding to a fixed number
                    // of decimals.
                    str += reF;
                    str += SMOKE_TITLE_3;
                    Intent intent = new Intent(ToolSmokeActivity.this,
                            ToolResultActivity.class);
                    intent.putExtra(ToolListActivity.RESULT_STRING, str);
                    startActivity(intent);
                }
            }
        }
    }
}
