/*
 * Lets the user type feedback text and a contact detail, and sends both to the server through
 * FeedBackTask. Both edit boxes share one text watcher, which enables the submit button only while
 * neither box is empty. On submit, the contact must pass a phone-number or email check before the
 * request is made. The two copied strings survive activity recreation through Bundles, which saves
 * and restores them.
 */
package com.lanrelor.changhai.hospital.more;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.more.task.FeedBackTask;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

@Instrumented
public class FeedBackActivity extends BaseLoadingActivity<String> {

    @InjectView(R.id.feedback_content)
    EditText feedback_content;

    @InjectView(R.id.feedback_userinfo)
    EditText feedback_userinfo;

    @InjectView(R.id.feedback_submit)
    Button feedback_submit;

    /**
     * Copies of the edit box text taken at the last submit; these two fields, not the edit boxes,
     * are what get saved and restored.
     */
    String str_feedback_content;

    String str_feedback_userinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_feedback);
        // Injection must come after setContentView, because the views are looked up in the layout
        // that has just been set.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.more_feedback);
        getContent();
        // init attaches watchers to the injected edit boxes, so it must run after Views.inject.
        init(savedInstanceState);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }


    private void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Restores only the two copied strings; the edit boxes' own text is not set from them
            // here.
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // One watcher serves both boxes, so any edit in either box re-checks the pair together.
        feedback_content.addTextChangedListener(feed);
        feedback_userinfo.addTextChangedListener(feed);
    }

    private void getContent() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @OnClick(R.id.feedback_submit)
    public void feedback() {
        // The text is read fresh at submit time, so the saved copies always match what was last
        // sent or rejected.
        str_feedback_content = feedback_content.getText().toString();
        str_feedback_userinfo = feedback_userinfo.getText().toString();

        // The contact is accepted when either check passes; if both fail, a message is shown and
        // no request is made.
        if (ValidUtils.isValidPhoneNumber(str_feedback_userinfo) || ValidUtils.isValidEmail(str_feedback_userinfo)) {
            // The activity is passed both as the task's context and as its callback; the task's
            // result handler then finishes its activity.
            new FeedBackTask(this, this).setClass(str_feedback_content, str_feedback_userinfo).requestIndex();
        } else {
            Toaster.show(this, R.string.more_feedback_2);
        }
    }

    @Override
    public void onLoadFinish(String data) {

    }

    private TextWatcher feed = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every change, so clearing either box disables the button again.
            feedback_submit.setEnabled(loginEnabled());
        }
    };

    /**
     * Returns true only when both boxes hold at least one character; for example, content "Slow"
     * with an empty contact gives false.
     */
    private boolean loginEnabled() {
        return !TextUtils.isEmpty(feedback_content.getText()) &&
                !TextUtils.isEmpty(feedback_userinfo.getText());
    }

}
