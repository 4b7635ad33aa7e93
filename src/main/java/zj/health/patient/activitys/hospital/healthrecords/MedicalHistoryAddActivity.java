/*
 * Form for adding one medical history entry. The user picks a date from a wheel dialog and one of
 * three types from a toggled list, enters a name and optional details, then submits from the
 * header button. Submission runs MedicalHistoryAddTask, whose ListItemMedicalHistory result
 * reaches onLoadFinish. onLoadFinish returns the saved entry to the caller as extras with
 * RESULT_OK and closes the screen. The chosen type code is kept in the type field and saved
 * through Bundles across recreation.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import zj.health.patient.uitls.ViewUtils;
import com.pelvofen.widget.MarqueeTextView;
import com.pelvofen.widget.date.WheelDateDialog;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemMedicalHistory;
import zj.health.patient.activitys.hospital.healthrecords.task.MedicalHistoryAddTask;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class MedicalHistoryAddActivity extends BaseLoadingActivity<ListItemMedicalHistory> implements
        WheelDateDialog.WheelDateOnClickListener {

    @InjectView(R.id.time)
    TextView time_text;
    @InjectView(R.id.type)
    TextView type_text;
    @InjectView(R.id.detail)
    EditText detail_text;
    @InjectView(R.id.name)
    EditText name_text;
    @InjectView(R.id.type_layout)
    LinearLayout type_layout;
    @InjectView(R.id.type_1)
    TextView type_1;
    @InjectView(R.id.type_2)
    TextView type_2;
    @InjectView(R.id.type_3)
    TextView type_3;
    @InjectView(R.id.header_right_large)
    TextView right_btn;
    @InjectView(R.id.header_title)
    MarqueeTextView header_title;

    /**
     * Type code "1", "2" or "3", set by type_1 to type_3; it is null until one is picked, and it
     * is sent with the form.
     */
    String type;

    /**
     * Replaced by a new dialog on every time() call.
     */
    WheelDateDialog wheelDateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_medical_history_add);
        Views.inject(this);
        // Only the type field is restored this way, read back from its Bundle key.
        init(savedInstanceState);
        header_title.setText(getString(R.string.record_main_item_1_title));
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @OnClick(R.id.type)
    public void type() {
        // Toggles the list: when visible it calls setGone with true, otherwise with false. type_1
        // to type_3 pass true after a choice to close it again.
        if (type_layout.getVisibility() == LinearLayout.VISIBLE) {
            ViewUtils.setGone(type_layout, true);
        } else {
            ViewUtils.setGone(type_layout, false);
        }
    }

    @OnClick(R.id.time)
    public void time() {
        // Seeds the dialog with the current text, so an edit starts from the date already shown.
        wheelDateDialog = new WheelDateDialog(this, time_text.getText().toString());
        wheelDateDialog.setWindowOnClick(this);
        wheelDateDialog.show();
    }

    @OnClick(R.id.header_left_small)
    public void back() {
        finish();
    }

    @Override
    public void windowValue(String str, int type) {
        time_text.setText(str);
    }

    @OnClick(R.id.type_1)
    public void type_1() {
        ViewUtils.setGone(type_layout, true);
        type_text.setText(R.string.medical_history_tip_2);
        // Clearing the name forces a fresh entry for the new type, while the hint changes to match
        // it.
        name_text.setText(null);
        name_text.setHint(R.string.medical_history_tip_11);
        type = "1";
    }

    @OnClick(R.id.type_2)
    public void type_2() {
        ViewUtils.setGone(type_layout, true);
        type_text.setText(R.string.medical_history_tip_3);
        name_text.setText(null);
        name_text.setHint(R.string.medical_history_tip_12);
        type = "2";
    }

    @OnClick(R.id.type_3)
    public void type_3() {
        ViewUtils.setGone(type_layout, true);
        type_text.setText(R.string.medical_history_tip_4);
        name_text.setText(null);
        name_text.setHint(R.string.medical_history_tip_13);
        type = "3";
    }

    @OnClick(R.id.header_right_large)
    public void header_right_btn() {
        // Type, time and name must each be non-blank after trimming, while detail may be empty.
        // For example, a name of "   " trims to length 0, so the toast shows and nothing is sent.
        // The values sent are the untrimmed texts.
        if (type_text.getText().toString().trim().length() > 0 &&
                time_text.getText().toString().trim().length() > 0 &&
                name_text.getText().toString().trim().length() > 0) {
            new MedicalHistoryAddTask(this, this)
                    .setClass(time_text.getText().toString(), name_text.getText().toString(), detail_text.getText().toString(), type).requestIndex();
        } else {
            Toaster.show(this, R.string.medical_history_tip_15);
        }
    }

    private void init(Bundle savedInstanceState) {
        Bundles.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onLoadFinish(ListItemMedicalHistory data) {
        // A null result closes without setResult, so the caller sees the default RESULT_CANCELED.
        if (data == null) {
            finish();
        } else {
            // Returns the saved entry's time, name, detail, type and id from the server result,
            // and the caller reads them under these keys.
            Intent intent = new Intent();
            intent.putExtra("time", data.medical_time);
            intent.putExtra("name", data.medical_name);
            intent.putExtra("detail", data.medical_detail);
            intent.putExtra("type", data.type);
            intent.putExtra("id", data.medical_id);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
