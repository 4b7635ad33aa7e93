/*
 * Shows the details of a registration — department, date, fee, patient name, queue number, ID card
 * and a note built from start and end — and sends the user to the home screen on leaving. onCreate
 * inflates the layout, binds the views and loads the values, either from the launching intent or
 * from the saved bundle, before filling the views. That is why InitDate has to come after both
 * Views.inject and init. Both the on-screen button and the hardware Back key go through back(),
 * which brings HomeActivity forward instead of returning to the previous screen.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class RegisterDetailActivity extends BaseActivity {

    /**
     * These are the values shown in the views. They are also written to and read from the
     * saved-state bundle, each under its own name as the key.
     */
    String depart, date, fee, name, number, idcard, start, end;
    @InjectView(R.id.register_depart_text)
    TextView departText;
    @InjectView(R.id.register_date_text)
    TextView dateText;
    @InjectView(R.id.register_fee_text)
    TextView feeText;
    @InjectView(R.id.register_name_text)
    TextView nameText;
    @InjectView(R.id.register_number_text)
    TextView numberText;
    @InjectView(R.id.register_idcard_text)
    TextView idcardText;
    @InjectView(R.id.register_note)
    TextView register_note;
    @InjectView(R.id.register_back)
    Button register_back;
    /**
     * A value of 1 hides the queue-number row. Any other value, including the default 0, keeps the
     * row visible.
     */
    int vs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);

        // This must follow setContentView, because binding throws IllegalStateException if any
        // required view is absent.
        Views.inject(this);

        init(savedInstanceState);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.register_info).setHome();
        InitDate();
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());

    }

    private void InitDate() {
        departText.setText(depart);
        dateText.setText(date);
        // fee and number are not shown as they are but substituted into format strings. For
        // example, fee "10" fills register_price_temp. start and end fill the two arguments of
        // tip_register_success.
        feeText.setText(getString(R.string.register_price_temp, fee));
        nameText.setText(name);
        numberText.setText(getString(R.string.tip_register_number, number));
        idcardText.setText(idcard);
        register_note.setText(getString(R.string.tip_register_success, start, end));
        register_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, RegisterDetailActivity.class);
                back();
            }
        });
        if (vs == 1) {
            findViewById(R.id.register_detail_number_layout).setVisibility(View.GONE);
        }
    }

    /**
     * On first creation every value comes from intent extras: an absent string extra becomes null,
     * and vs defaults to 0. On recreation the keys read here match those written in
     * onSaveInstanceState.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            depart = getIntent().getStringExtra("depart");
            date = getIntent().getStringExtra("date");
            fee = getIntent().getStringExtra("fee");
            name = getIntent().getStringExtra("name");
            number = getIntent().getStringExtra("number");
            idcard = getIntent().getStringExtra("idcard");
            start = getIntent().getStringExtra("start");
            end = getIntent().getStringExtra("end");
            vs = getIntent().getIntExtra("vs", 0);

        } else {
            depart = savedInstanceState.getString("depart");
            date = savedInstanceState.getString("date");
            fee = savedInstanceState.getString("fee");
            name = savedInstanceState.getString("name");
            number = savedInstanceState.getString("number");
            idcard = savedInstanceState.getString("idcard");
            start = savedInstanceState.getString("start");
            end = savedInstanceState.getString("end");
            vs = savedInstanceState.getInt("vs");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("depart", depart);
        outState.putString("date", date);
        outState.putString("fee", fee);
        outState.putString("name", name);
        outState.putString("idcard", idcard);
        outState.putString("number", number);
        // Every field is saved, so init can fully rebuild the screen from this bundle without the
        // intent.
        outState.putInt("vs", vs);
        outState.putString("start", start);
        outState.putString("end", end);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default Back handling does not also run; the
        // navigation in back() replaces it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The current screen is finished before home is started. With CLEAR_TOP and SINGLE_TOP, if a
     * HomeActivity is already in the task, the activities above it are cleared and that instance
     * receives the intent instead of a new one being created.
     */
    private void back() {
        finish();
        Intent it = new Intent(this, HomeActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(it);
    }
}
