/*
 * Edits one medication record: the record arrives as a parcelable model, fills the form, and the
 * save button sends the edited fields with the record's medicine_id as an update request. Start
 * and end dates come from a WheelDateDialog. wheel_flag records which field opened the dialog, and
 * windowValue uses it to keep the start date no later than the end date. The route of intake is
 * picked from a panel of eight choices that is toggled by tapping drug_way. When a result arrives,
 * the activity returns it to its caller with RESULT_OK and closes.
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
public class TakeMedicineEditActivity extends BaseLoadingActivity<ListItemTakeMedicine> implements WheelDateDialog.WheelDateOnClickListener {

    /*
     * text
     * */
    @InjectView(R.id.drug_name)
    EditText drug_name;
    @InjectView(R.id.start_time)
    TextView start_time;
    @InjectView(R.id.stop_time)
    TextView stop_time;
    @InjectView(R.id.drug_way)
    TextView drug_way;
    /*
     * edit
     * */
    @InjectView(R.id.frequency)
    EditText frequency;
    @InjectView(R.id.drug_dose)
    EditText drug_dose;
    @InjectView(R.id.unit)
    EditText unit;
    /*
     * layout
     * */
    @InjectView(R.id.type_layout)
    LinearLayout type_layout;

    /*
     * other
     * */
    @InjectView(R.id.header_title)
    MarqueeTextView title;


    /**
     * The record being edited. init reads it from the intent or from saved state, and it supplies
     * medicine_id at save time, so it must be set before initDate runs.
     */
    ListItemTakeMedicine model;
    WheelDateDialog wheelDateDialog;
    /**
     * 0 means the start date dialog was opened last and 1 the end date dialog; the Bundles helper
     * keeps it across recreation.
     */
    int wheel_flag;

    @OnClick(R.id.type_1)
    public void type_1() {
        // Each route choice closes the panel and shows its string in drug_way, the text that
        // header_right_btn later sends as the route.
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_9);
    }

    @OnClick(R.id.type_2)
    public void type_2() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_10);
    }

    @OnClick(R.id.type_3)
    public void type_3() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_11);
    }

    @OnClick(R.id.type_4)
    public void type_4() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_12);
    }

    @OnClick(R.id.type_5)
    public void type_5() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_13);
    }

    @OnClick(R.id.type_6)
    public void type_6() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_32);
    }

    @OnClick(R.id.type_7)
    public void type_7() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_33);
    }

    @OnClick(R.id.type_8)
    public void type_8() {
        ViewUtils.setGone(type_layout, true);
        drug_way.setText(R.string.take_medicine_tip_34);
    }

    @OnClick(R.id.start_time)
    public void start_time() {
        wheel_flag = 0;
        // The dialog starts from the field's current text, which may be empty.
        wheelDateDialog = new WheelDateDialog(this, start_time.getText().toString());
        wheelDateDialog.setWindowOnClick(this);
        wheelDateDialog.show();
    }

    @OnClick(R.id.stop_time)
    public void stop_time() {
        // The end date can be picked only once a start date exists, because windowValue compares
        // against it; otherwise a tip is shown and no dialog opens.
        if (start_time.getText().toString().trim().length() > 0) {
            wheel_flag = 1;
            wheelDateDialog = new WheelDateDialog(this, stop_time.getText().toString());
            wheelDateDialog.setWindowOnClick(this);
            wheelDateDialog.show();
        } else {
            Toaster.show(this, R.string.take_medicine_tip_23);
        }

    }

    @Override
    public void windowValue(String msg, int flag) {
        // Branches on the wheel_flag field rather than the flag argument. A new start date is
        // refused only when an end date exists and the start would fall after it.
        if (wheel_flag == 0) {
            if (stop_time.getText().toString().trim().length() > 0
                    && SexDateUtils.yearMonthDay(msg).after(SexDateUtils.yearMonthDay(stop_time.getText().toString()))) {
                Toaster.show(this, R.string.take_medicine_tip_24);
            } else {
                start_time.setText(msg);
            }
        } else {
            if (compDate(msg)) {
                stop_time.setText(msg);
            } else {
                Toaster.show(this, R.string.take_medicine_tip_24);
            }
        }
    }

    /**
     * Returns true when the start date is not after date, so a start and end on the same day give
     * after() false and the end is accepted.
     */
    private boolean compDate(String date) {
        Date date1 = SexDateUtils.yearMonthDay(start_time.getText().toString());
        Date date2 = SexDateUtils.yearMonthDay(date);
        return !date1.after(date2);
    }

    @OnClick(R.id.drug_way)
    public void drug_way() {
        // Toggles the route panel: when visible it goes through setGone(true), and from any other
        // state through setGone(false).
        if (type_layout.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(type_layout, true);
        } else {
            ViewUtils.setGone(type_layout, false);
        }
    }

    @OnClick(R.id.header_right_small)
    public void header_right_btn() {
        // Only the drug name and start date are required; the end date, dose, unit, frequency and
        // route may be blank and are sent as they are, with model.medicine_id naming the record.
        if (drug_name.getText().toString().trim().length() > 0 &&
                start_time.getText().toString().trim().length() > 0) {
            new MedicineHistoryAddTask(this,
                    this)
                    .setAPI("api.chyy.doctor.health.record.medicine.update")
                    .setClass(start_time.getText().toString(),
                            stop_time.getText().toString(),
                            drug_name.getText().toString(),
                            unit.getText().toString(),
                            drug_way.getText().toString(),
                            drug_dose.getText().toString(),
                            frequency.getText().toString(),
                            model.medicine_id)
                    .requestIndex();
        } else {
            Toaster.show(this, R.string.take_medicine_tip_25);
        }
    }

    @OnClick(R.id.header_left_small)
    public void header_left() {
        finish();
    }

    public void onUpdateFinish() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.bonree.agent.android.harvest.ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set before Views.inject so each id resolves, and init must fill model
        // before initDate reads it.
        setContentView(R.layout.layout_record_take_medical_main_add);
        Views.inject(this);
        init(savedInstanceState);
        title.setText(R.string.record_main_item_3);
        initDate();
        com.bonree.agent.android.harvest.ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void initDate() {
        // An end time of six characters or fewer after trimming is treated as absent and leaves
        // stop_time blank; longer values are shown.
        if (model.end_time.trim().length() > 6) {
            stop_time.setText(model.end_time);
        }
        drug_name.setText(model.medicine_name);
        start_time.setText(model.start_time);
        frequency.setText(model.medicine_frequency);
        drug_dose.setText(model.medicine_everyQuantity);
        unit.setText(model.medical_standard);
        drug_way.setText(model.medicine_manner);
    }

    private void init(Bundle savedInstanceState) {
        // A fresh start takes the record from the intent extra "model"; after recreation,
        // wheel_flag comes back through Bundles and the record from the same key in the saved
        // state.
        if (savedInstanceState == null) {
            model = (ListItemTakeMedicine) getIntent().getParcelableExtra("model");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            model = savedInstanceState.getParcelable("model");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        // Stored under "model", the key init reads back, so the two must stay in step.
        outState.putParcelable("model", model);
    }

    @Override
    public void onLoadFinish(ListItemTakeMedicine obj) {
        if (stop_time.getText().toString().length() == 0) {
        }
        // The result item goes back to the caller under "model" with RESULT_OK, then the activity
        // closes.
        Intent intent = new Intent();
        intent.putExtra("model", obj);
        setResult(RESULT_OK, intent);
        finish();
    }
}
