/*
 * Shows the registration entry screen: four buttons and a note panel that can be folded open and
 * shut. onCreate sets the layout, binds the views with Views.inject, loads the two toggle icons
 * and makes this activity the one click listener for all bound views. onClick routes by view id.
 * The first three buttons open the department, period or day list screens, but only when login()
 * confirms a signed-in user with a saved real name and ID card. The fourth button opens the call
 * number list with no such check. The toggle text shows or hides the note panel.
 */
package com.lanrelor.changhai.hospital.register;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.user.LoginActivity;
import com.lanrelor.changhai.hospital.user.UpdateUserInfoActivity;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class RegisterNoteActivity extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.register_submit_1)
    Button register_submit_1;
    @InjectView(R.id.register_submit_2)
    Button register_submit_2;
    @InjectView(R.id.register_submit_3)
    Button register_submit_3;
    @InjectView(R.id.register_submit_4)
    Button register_submit_4;
    @InjectView(R.id.register_note_layout)
    LinearLayout register_note_layout;
    @InjectView(R.id.register_open)
    TextView register_open;

    private Drawable img_on, img_off;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    // The ActivityInfo trace calls bracket the whole creation so that the traced span covers
    // layout, binding and listener setup.
    ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_note);
        // Binding must come after setContentView, since the views are looked up in that layout.
        // initDate then relies on every field being non-null.
        Views.inject(this);
        new HeaderView(this).setHome().setTitle(R.string.register_title);
        getView();
        // Registers this activity as the listener of all six bound views. The note panel itself
        // has no case in onClick, so its clicks fall to default and do nothing.
        initDate();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void getView() {
        Resources res = this.getResources();
        img_on = res.getDrawable(R.drawable.ico_content_open);
        img_off = res.getDrawable(R.drawable.ico_content_close);
    }

    private void initDate() {
        register_submit_1.setOnClickListener(this);
        register_submit_2.setOnClickListener(this);
        register_submit_3.setOnClickListener(this);
        register_submit_4.setOnClickListener(this);

        register_note_layout.setOnClickListener(this);
        register_open.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v,this);
        // Only the three submit buttons that open list screens go through login(). When login()
        // returns false, it has already started the login or profile screen itself, so the case
        // just breaks.
        switch (v.getId()) {
            case R.id.register_submit_1:
                if (login()) {
                    startActivity(new Intent(this, RegisterDepartListActivity.class));
                }
                break;
            case R.id.register_submit_2:
                if (login()) {
                    startActivity(new Intent(this, RegisterDepartPeriodsListActivity.class));
                }
                break;
            case R.id.register_submit_3:
                if (login()) {
                    startActivity(new Intent(this, RegisterDepartDayListActivity.class));
                }
                break;
            case R.id.register_submit_4:
                Intent intent = new Intent(this, CallNumberListActivity.class);
                startActivity(intent);
                break;
            // Works as a toggle. When the panel is visible it is hidden, and the text switches to
            // the open label with img_on. Otherwise the panel is shown with the close label and
            // img_off. setBounds is needed because setCompoundDrawables draws a drawable only
            // within bounds set beforehand.
            case R.id.register_open:
                if (register_note_layout.getVisibility() == View.VISIBLE) {
                    register_note_layout.setVisibility(View.GONE);
                    register_open.setText(R.string.register_note_open);
                    img_on.setBounds(0, 0, img_on.getMinimumWidth(), img_on.getMinimumHeight());
                    register_open.setCompoundDrawables(img_on, null, null, null);
                } else {
                    register_note_layout.setVisibility(View.VISIBLE);
                    register_open.setText(R.string.register_note_close);
                    img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
                    register_open.setCompoundDrawables(img_off, null, null, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when AppContext.isLogin is set and both real_name and id_card in AppConfig
     * are non-null and non-empty. A user who is not logged in is sent to LoginActivity for result
     * (request code 1001, extra from=1) and gets false. A logged-in user with a missing name or ID
     * card gets false and is sent to UpdateUserInfoActivity. For example, id_card "" with
     * real_name set opens the profile screen.
     */
    private boolean login() {
        boolean cando = false;
        if (!AppContext.isLogin) {
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("from", 1);
            startActivityForResult(i, 1001);
        } else {
            String real_name = AppConfig.getInstance(this).get("real_name");
            String id_card = AppConfig.getInstance(this).get("id_card");
            if (real_name == null || id_card == null || ("").equals(id_card) || ("").equals(real_name)) {
                // finish() only asks for this activity to close, so the startActivity below still
                // runs. The user ends up on UpdateUserInfoActivity, and Back does not return to
                // this screen.
                finish();
                startActivity(new Intent(this, UpdateUserInfoActivity.class));
            } else {
                cando = true;
            }
        }
        return cando;
    }
}
