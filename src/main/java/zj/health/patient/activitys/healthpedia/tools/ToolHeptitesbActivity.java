/*
 * Runs a five-question hepatitis B self-check in which each question is a RadioGroup, read only as
 * first button checked or not. On submit, getRgCheckState turns the groups into choiceA to
 * choiceE. submit then maps that five-answer pattern onto one entry of a string array resource and
 * passes the chosen text to ToolResultActivity under ToolListActivity.RESULT_STRING. The array is
 * loaded in onCreate, so submit depends on onCreate having run first.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.SimpleResGeter;

@Instrumented
public class ToolHeptitesbActivity extends BaseActivity {

    @InjectView(R.id.tool_heptitesb_rg_a)
    RadioGroup rgA;
    @InjectView(R.id.tool_heptitesb_rg_b)
    RadioGroup rgB;
    @InjectView(R.id.tool_heptitesb_rg_c)
    RadioGroup rgC;
    @InjectView(R.id.tool_heptitesb_rg_d)
    RadioGroup rgD;
    @InjectView(R.id.tool_heptitesb_rg_e)
    RadioGroup rgE;
    /**
     * These are the two answer codes: L_B means a group's first child button is checked, and R_B
     * means it is not.
     */
    private static final int L_B = 1;
    private static final int R_B = 2;

    /**
     * These start values are overwritten on every submit, so they matter only before the first
     * one.
     */
    private int choiceA = L_B;
    private int choiceB = L_B;
    private int choiceC = L_B;
    private int choiceD = L_B;
    private int choiceE = L_B;
    /**
     * Holds the result texts, indexed 0 to 20 by submit. The resource needs at least 21 entries,
     * or the patterns that use the high indexes throw ArrayIndexOutOfBoundsException.
     */
    private String[] resultArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must exist before Views.inject looks up the group ids in it. init then loads
        // the texts that submit reads.
        setContentView(R.layout.layout_tool_heptitiesb);
        Views.inject(this);
        init();
        new HeaderView(this).setTitle(getString(R.string.tool_heptitesb_title_header));
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }


    private void init() {
        resultArray = SimpleResGeter.getStringArray(this, R.array.tool_heptitesb_result);
    }

    /**
     * Reads only child 0 of each group and casts it to RadioButton, so each group's first child
     * must be a RadioButton. Anything other than that child being checked, including no selection
     * at all, is recorded as R_B.
     */
    private void getRgCheckState() {
        if (((RadioButton) rgA.getChildAt(0)).isChecked()) {
            choiceA = L_B;
        } else {
            choiceA = R_B;
        }
        if (((RadioButton) rgB.getChildAt(0)).isChecked()) {
            choiceB = L_B;
        } else {
            choiceB = R_B;
        }
        if (((RadioButton) rgC.getChildAt(0)).isChecked()) {
            choiceC = L_B;
        } else {
            choiceC = R_B;
        }
        if (((RadioButton) rgD.getChildAt(0)).isChecked()) {
            choiceD = L_B;
        } else {
            choiceD = R_B;
        }
        if (((RadioButton) rgE.getChildAt(0)).isChecked()) {
            choiceE = L_B;
        } else {
            choiceE = R_B;
        }
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Refreshes the answers from the views, because the choice fields are not updated when the
        // user taps.
        getRgCheckState();
        String resultString;
        // Branches are tested top to bottom and the first match wins. For example, B on its other
        // button and A, C, D, E on their first gives L_B,R_B,L_B,L_B,L_B, which selects index 10.
        if (choiceA == L_B && choiceB == L_B && choiceC == L_B
                && choiceD == L_B && choiceE == L_B) {
            resultString = resultArray[0];
        } else if (choiceA == L_B && choiceB == L_B && choiceC == L_B
                && choiceD == L_B && choiceE == R_B) {
            resultString = resultArray[1];
        } else if (choiceA == L_B && choiceB == L_B && choiceC == L_B
                && choiceD == R_B && choiceE == R_B) {
            resultString = resultArray[2];
        } else if (choiceA == L_B && choiceB == R_B && choiceC == L_B
                && choiceD == L_B && choiceE == L_B) {
            resultString = resultArray[10];
        } else if (choiceA == L_B && choiceB == R_B && choiceC == L_B
                && choiceD == R_B && choiceE == R_B) {
            resultString = resultArray[11];
        } else if (choiceA == R_B && choiceB == L_B && choiceC == L_B
                && choiceD == L_B && choiceE == R_B) {
            resultString = resultArray[3];
        } else if (choiceA == L_B && choiceB == R_B && choiceC == L_B
                && choiceD == L_B && choiceE == R_B) {
            resultString = resultArray[4];
        } else if (choiceA == R_B && choiceB == L_B && choiceC == L_B
                && choiceD == R_B && choiceE == R_B) {
            resultString = resultArray[12];
        } else if (choiceA == R_B && choiceB == L_B && choiceC == R_B
                && choiceD == L_B && choiceE == R_B) {
            resultString = resultArray[13];
        } else if (choiceA == R_B && choiceB == L_B && choiceC == L_B
                && choiceD == L_B && choiceE == L_B) {
            resultString = resultArray[5];
        } else if (choiceA == R_B && choiceB == L_B && choiceC == L_B
                && choiceD == R_B && choiceE == L_B) {
            resultString = resultArray[6];
        } else if (choiceA == L_B && choiceB == R_B && choiceC == L_B
                && choiceD == L_B && choiceE == L_B) {
            resultString = resultArray[14];
        } else if (choiceA == R_B && choiceB == L_B && choiceC == R_B
                && choiceD == R_B && choiceE == R_B) {
            resultString = resultArray[7];
        } else if (choiceA == R_B && choiceB == R_B && choiceC == L_B
                && choiceD == L_B) {
            // This condition and the next one ignore choiceE, so both E answers lead to the same
            // text. Here A and B are on the other button and C and D on the first, giving index 8.
            resultString = resultArray[8];
        } else if (choiceA == R_B && choiceB == R_B && choiceC == L_B
                && choiceD == R_B) {
            resultString = resultArray[15];
        } else if (choiceA == R_B && choiceB == R_B && choiceC == R_B
                && choiceD == L_B && choiceE == R_B) {
            resultString = resultArray[16];
        } else if (choiceA == L_B && choiceB == L_B && choiceC == R_B
                && choiceD == L_B && choiceE == L_B) {
            resultString = resultArray[9];
        } else if (choiceA == L_B && choiceB == L_B && choiceC == R_B
                && choiceD == L_B && choiceE == R_B) {
            resultString = resultArray[17];
        } else if (choiceA == L_B && choiceB == L_B && choiceC == R_B
                && choiceD == R_B && choiceE == R_B) {
            resultString = resultArray[18];
        } else if (choiceA == L_B && choiceB == R_B && choiceC == L_B
                && choiceD == R_B && choiceE == L_B) {
            resultString = resultArray[19];
        } else if (choiceA == L_B && choiceB == R_B && choiceC == R_B
                && choiceD == L_B) {
            // This one also leaves choiceE untested, and it reuses index 15, the same text as the
            // R_B,R_B,L_B,R_B pattern above.
            resultString = resultArray[15];
        } else if (choiceA == L_B && choiceB == L_B && choiceC == L_B
                && choiceD == R_B && choiceE == L_B) {
            resultString = resultArray[20];
        } else {
            // Any pattern not listed, such as all five on the other button, falls back to the same
            // text as all five on the first button.
            resultString = resultArray[0];
        }
        Intent intent = new Intent(ToolHeptitesbActivity.this,
                ToolResultActivity.class);
        // ToolResultActivity reads the text back from the intent under this same key.
        intent.putExtra(ToolListActivity.RESULT_STRING, resultString);
        startActivity(intent);
    }

}
