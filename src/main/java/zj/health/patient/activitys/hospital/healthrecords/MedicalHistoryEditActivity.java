/*
 * Edits one medical history record passed in by the caller: the id, time, type, detail and name
 * arrive as Intent string extras and fill the form on create, and the type choices and date dialog
 * then change them in place. Tapping the right header button checks that all four texts are
 * non-blank and sends them with the record id and type code to the update API; if any field is
 * blank it only shows a toast. When the request finishes, onLoadFinish hands the edited values
 * back through setResult(RESULT_OK) and closes the screen.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.content.Intent;
import android.os.Bundle;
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

import org.json.JSONObject;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class MedicalHistoryEditActivity extends BaseLoadingActivity<String> implements
        WheelDateDialog.WheelDateOnClickListener {
    @InjectView(R.id.time)
    TextView time_text;
    @InjectView(R.id.type)
    TextView type_text;
    @InjectView(R.id.detail)
    TextView detail_text;
    @InjectView(R.id.name)
    TextView name_text;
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
     * A new dialog is built on each tap of the time view; this activity is its listener and gets
     * the chosen date in windowValue.
     */
    WheelDateDialog wheelDateDialog;
    /**
     * Type code "1", "2" or "3" once a type button is tapped, otherwise whatever the caller
     * passed, possibly null; it is sent as the type parameter and returned to the caller.
     */
    private String type;
    /**
     * Record id from the caller; never shown, only passed through unchanged as medical_id.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_medical_history_add);
        Views.inject(this);
        init(savedInstanceState);
        header_title.setText(getString(R.string.record_main_item_1));
        // type has to be read before initDate, which picks the hint and the type label from it; id
        // is read here so right() can send it.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        initDate();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initDate() {
        time_text.setText(getIntent().getStringExtra("time"));
        detail_text.setText(getIntent().getStringExtra("detail"));
        name_text.setText(getIntent().getStringExtra("name"));
        // Codes map to hint and label pairs: "1" gives tip_11 and tip_2, "2" gives tip_12 and
        // tip_3, and any other value, including a null extra, falls through to tip_13 and tip_4.
        name_text.setHint("1".equals(type) ? R.string.medical_history_tip_11 : "2".equals(type)? R.string.medical_history_tip_12 : R.string.medical_history_tip_13);
        type_text.setText("1".equals(type) ? R.string.medical_history_tip_2 : "2".equals(type)? R.string.medical_history_tip_3 : R.string.medical_history_tip_4);
    }

    @OnClick(R.id.type)
    public void type() {
        // Visibility 0 is View.VISIBLE; the argument to setGone follows the current state, so
        // repeated taps alternate between the two calls.
        if (type_layout.getVisibility() == 0) {
            ViewUtils.setGone(type_layout, true);
        } else {
            ViewUtils.setGone(type_layout, false);
        }
    }

    @OnClick(R.id.header_left_small)
    public void back() {
        finish();
    }

    @OnClick(R.id.time)
    public void time() {
        // The dialog starts from the current time text, so reopening it begins at the last picked
        // date.
        wheelDateDialog = new WheelDateDialog(this, time_text.getText().toString());
        wheelDateDialog.setWindowOnClick(this);
        wheelDateDialog.show();
    }

    @Override
    public void windowValue(String time, int year) {
        // Only the formatted time string is kept; the year argument is ignored.
        time_text.setText(time);
    }

    @OnClick(R.id.type_1)
    public void type_1() {
        ViewUtils.setGone(type_layout, true);
        type_text.setText(R.string.medical_history_tip_2);
        // The name is cleared because each type has its own hint, so text typed for one type does
        // not carry over to another.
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

    @OnClick(R.id.header_right_large) public void right() {

        // Trimming is used only for this emptiness test; the values sent below keep their spaces,
        // so " x " passes and is sent as typed.
        if ((type_text.getText().toString().trim().length() > 0)&&(time_text.getText().toString().trim().length() > 0)
                &&(name_text.getText().toString().trim().length() > 0)&&(detail_text.getText().toString().trim().length() > 0)) {
            new RequestBuilder(this).api("api.chyy.doctor.health.record.medical.update").ok(-1)
                    .param("medical_time", time_text.getText().toString())
                    .param("medical_id", id)
                    .param("medical_name", name_text.getText().toString())
                    .param("medical_detail", detail_text.getText().toString())
                    .param("type", type)
                    .setParse(new RequestBuilder.RequestParse() {

                        // Only completion matters, so the response body is dropped; onLoadFinish
                        // ignores its argument and rebuilds the result from the form.
                        @Override
                        public String parse(JSONObject json) {
                            return "";
                        }
                    }).requestIndex();
        } else {
            // Any blank field stops the submit here with a toast and nothing is sent.
            Toaster.show(MedicalHistoryEditActivity.this, R.string.medical_history_tip_15);
        }
    }

    /**
     * restore instance state when activity rebuilt
     *
     * @param savedInstanceState bundle of instance state
     */
    private void init(Bundle savedInstanceState) {
        Bundles.restoreInstanceState(this, savedInstanceState);
    }

    /**
     * save instance state when activity destory
     *
     * @param outState bundle of instance state
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onLoadFinish(String result) {
        // The keys time, name, detail and type match what the list screen reads for its edit
        // result; id is not returned because the list updates its existing entry in place.
        Intent intent = new Intent();
        intent.putExtra("time", time_text.getText().toString());
        intent.putExtra("name", name_text.getText().toString());
        intent.putExtra("detail", detail_text.getText().toString());
        intent.putExtra("type", type);
        setResult(RESULT_OK, intent);

        finish();
    }

}
