/*
 * Collects one medication record (drug name, start and stop dates, frequency, dose, unit and
 * route) and submits it. start_time and stop_time share one date-dialog callback, windowValue, and
 * wheel_flag tells it which field to fill. A stop date can be picked only after a start date, and
 * a choice is rejected if it would put the start after the stop. The route list in type_layout is
 * toggled by drug_way and closed by any type_N choice. onLoadFinish puts the model it receives
 * into the result Intent with RESULT_OK and closes the screen.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import java.util.Date;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemTakeMedicine;
import zj.health.patient.activitys.hospital.healthrecords.task.MedicineHistoryAddTask;
import zj.health.patient.uitls.SexDateUtils;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class TakeMedicineAddActivity extends BaseLoadingActivity<ListItemTakeMedicine> implements WheelDateDialog.WheelDateOnClickListener {

    @InjectView(R.id.drug_name)
    EditText drug_name;
    @InjectView(R.id.start_time)
    TextView start_time;
    @InjectView(R.id.stop_time)
    TextView stop_time;
    @InjectView(R.id.frequency)
    EditText frequency;
    @InjectView(R.id.drug_dose)
    EditText drug_dose;
    @InjectView(R.id.unit)
    EditText unit;
    @InjectView(R.id.drug_way)
    TextView drug_way;
    @InjectView(R.id.type_layout)
    LinearLayout type_layout;
    @InjectView(R.id.header_title)
    MarqueeTextView title;

    WheelDateDialog wheelDateDialog;

    /**
     * Tells windowValue which field the shared date dialog fills: 0 means start_time, any other
     * value means stop_time. Bundles saves and restores it when the activity is recreated.
     */
    int wheel_flag;

    /**
     * setContentView must come before Views.inject so the ids exist. inject must come before
     * title.setText, which would otherwise use a null field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_record_take_medical_main_add);
        Views.inject(this);
        init(savedInstanceState);
        title.setText(R.string.record_main_item_3);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * Passes true when the list is visible and false otherwise, so each tap flips type_layout.
     */
    @OnClick(R.id.drug_way) public void drug_way(){
        if (type_layout.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(type_layout, true);
        } else {
            ViewUtils.setGone(type_layout, false);
        }
    }

    @OnClick(R.id.header_left_small) public void header_left(){
        finish();
    }

    /**
     * Opens a new dialog each time, seeded with the current start text, which is empty on first
     * use. wheel_flag is set to 0 first so windowValue writes the result to start_time.
     */
    @OnClick(R.id.start_time) public void start_time(){
        wheel_flag = 0;
        wheelDateDialog = new WheelDateDialog(this, start_time.getText().toString());
        wheelDateDialog.setWindowOnClick(this);
        wheelDateDialog.show();
    }

    /**
     * compDate compares against the start date, so the dialog opens only once start_time has text;
     * otherwise a tip is shown. wheel_flag 1 sends the result to stop_time.
     */
    @OnClick(R.id.stop_time) public void stop_time(){
        if (start_time.getText().toString().trim().length() > 0) {
            wheel_flag = 1;
            wheelDateDialog = new WheelDateDialog(this, stop_time.getText().toString());
            wheelDateDialog.setWindowOnClick(this);
            wheelDateDialog.show();
        } else {
            Toaster.show(this, R.string.take_medicine_tip_23);
        }
    }

    /**
     * ri is not read. For a new start, the tip replaces the update only when a stop date exists
     * and the new start is strictly after it. For example, start on the 10th with stop on the 1st
     * is rejected, while start and stop on the same day is accepted.
     */
    @Override public void windowValue(String rText, int ri) {
        if (wheel_flag == 0) {
            if (stop_time.getText().toString().trim().length() > 0
                    && SexDateUtils.yearMonthDay(rText).after(SexDateUtils.yearMonthDay(stop_time.getText().toString()))) {
                Toaster.show(this, R.string.take_medicine_tip_24);
            } else {
                start_time.setText(rText);
            }
        } else {
            if (compDate(rText)) {
                stop_time.setText(rText);
            } else {
                Toaster.show(this, R.string.take_medicine_tip_24);
            }
        }
    }

    /**
     * Returns true when the start date is on or before date. Equal days pass because only a
     * strictly later start fails. start_time is non-empty here because stop_time opens the dialog
     * only in that case.
     */
    private boolean compDate(String date){
        Date d1 = SexDateUtils.yearMonthDay(start_time.getText().toString());
        Date d2 = SexDateUtils.yearMonthDay(date);
        return !d1.after(d2);
    }

    /**
     * Each type_N hides the route list and writes its own label into drug_way. header_right_btn
     * later sends that label text as the route, not an index.
     */
    @OnClick(R.id.type_1) public void type_1(){
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_9);
    }

    @OnClick(R.id.type_2) public void type_2(){
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_10);
    }

    @OnClick(R.id.type_3) public void type_3(){
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_11);
    }

    @OnClick(R.id.type_4) public void type_4(){
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_12);
    }

    @OnClick(R.id.type_5) public void type_5(){
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_13);
    }

    @OnClick(R.id.type_6) public void type_6(){
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_32);
    }

    @OnClick(R.id.type_7) public void type_7(){
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_33);
    }

    @OnClick(R.id.type_8) public void type_8(){
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_34);
    }

    /**
     * Only drug name and start date are required. The stop date, unit, route, dose and frequency
     * are sent as their current text, even when empty, and the last setClass argument is always an
     * empty string.
     */
    @OnClick(R.id.header_right_small) public void header_right_btn() {
        if (drug_name.getText().toString().trim().length() > 0 && start_time.getText().toString().trim().length() > 0) {
            new MedicineHistoryAddTask(this, this).setAPI("api.chyy.doctor.health.record.medicine.add")
                    .setClass(start_time.getText().toString(), stop_time.getText().toString(), drug_name.getText().toString(), unit.getText().toString(), drug_way.getText().toString(), drug_dose.getText().toString(), frequency.getText().toString(), "")
                    .requestIndex();
        } else {
            Toaster.show(this, R.string.take_medicine_tip_25);
        }
    }

    /**
     * Bundles reads wheel_flag back from a recreated activity's state; a null Bundle on first
     * launch leaves it 0.
     */
    private void init(Bundle savedInstanceState) {
        Bundles.restoreInstanceState(this, savedInstanceState);
    }

    /**
     * wheel_flag is written into the same Bundle that super fills, so init can read it back when
     * the activity is recreated.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Closes without calling setResult, so the caller gets Android's default RESULT_CANCELED
     * unless a result was set earlier.
     */
    public void onAddFinish() {
        finish();
    }

    @Override public void onLoadFinish(ListItemTakeMedicine model) {
        if (stop_time.getText().toString().length() == 0);

        // The caller reads the record from the extra "model" and can tell success from a plain
        // back press by RESULT_OK.
        Intent intent = new Intent();
        intent.putExtra("model", model);
        setResult(RESULT_OK, intent);
        finish();
    }
}
