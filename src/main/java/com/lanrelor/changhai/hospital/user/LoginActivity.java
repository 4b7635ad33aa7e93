/*
 * Login screen: the user enters a phone number and password, and submit validates them before
 * starting a LoginTask. onLoadFinish stores the returned user and writes the remember and
 * auto-login choices into AppConfig. It then either returns RESULT_CODE to the caller or opens
 * UserInfoActivity. On each creation, init fills the fields from AppConfig and decrypts the saved
 * password. It logs in at once when auto-login is on and both values validate. The two checkboxes
 * are linked: checking auto also checks remember, and unchecking remember clears auto.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.UserModel;
import com.lanrelor.changhai.hospital.user.task.LoginTask;
import com.pelvofen.analytics.Analytics;

import java.io.UnsupportedEncodingException;

import zj.health.patient.AppConfig;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.ImageCodeValidModel;
import zj.health.patient.task.ImageCodeValidTask;
import zj.health.patient.ui.SimpleDialogClickListener;
import zj.health.patient.ui.SimpleDialogFragment;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.AesUtils;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.UIHelper;
import zj.health.patient.uitls.ValidUtils;

@Instrumented
public class LoginActivity extends BaseLoadingActivity<UserModel> implements DialogInterface.OnClickListener, SimpleDialogClickListener {
    @InjectView(R.id.user_name)
    EditText name;
    @InjectView(R.id.user_pass)
    EditText pass;
    @InjectView(R.id.user_rember_psw)
    CheckBox rember;
    @InjectView(R.id.user_auto_login)
    CheckBox auto;
    @InjectView(R.id.submit)
    Button submit;

    /**
     * This is the result set for callers that opened the screen with a nonzero from.
     * UpdatePassActivity also uses it.
     */
    final public static int RESULT_CODE = 1002;
    /**
     * The caller marker is read from the from extra on a fresh start and kept in the saved
     * instance state. A value of 0 means success opens UserInfoActivity instead of returning a
     * result.
     */
    int from;

    private LoginTask loginTask;
    /**
     * Both text fields share this watcher, so submit is enabled only while neither is empty.
     * submit must already be injected before the first text change.
     */
    private TextWatcher login = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            submit.setEnabled(loginEnabled());
        }
    };

    SimpleDialogFragment simpleDialogFragment;
    ImageCodeValidModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_login);
        Views.inject(this);
        new HeaderView(this)
                .setTitle(R.string.user_login_title).setHome();
        init(savedInstanceState);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void init(Bundle state) {
        // A null state means a fresh start, so from comes from the intent, defaulting to 0.
        // Otherwise the saved value is restored.
        if (state == null) {
            from = getIntent().getIntExtra("from", 0);
        } else {
            Bundles.restoreInstanceState(this, state);
        }
        name.addTextChangedListener(login);
        pass.addTextChangedListener(login);
        simpleDialogFragment = new SimpleDialogFragment();
        simpleDialogFragment.setTitle("提示").setType("1");
        simpleDialogFragment.cancelable(true);
        simpleDialogFragment.setDialogClickListener(this);
        AppConfig config = AppConfig.getInstance(this);
        String rp = config.get("re_pass");
        // This local name shadows the EditText field, so the field is reached as this.name below.
        String name = config.get("user_name");
        String al = config.get("auto_login");
        this.name.setText(name);
        if ("1".equals(rp)) {
            rember.setChecked(true);
            try {
                // The saved user name is passed with the stored password value, matching
                // encryptPass(name, ...) in onLoadFinish. On an UnsupportedEncodingException the
                // password box keeps whatever it held.
                String pw = AesUtils.getPass(name,config.get("pass_word"));
                pass.setText(pw);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        if ("1".equals(al)) {
            auto.setChecked(true);
            // Auto-login runs only when both stored values pass the same checks that submit uses.
            // Otherwise the box stays checked and the user must tap submit.
            if (!ValidUtils.isValidPhoneNumber(this.name.getText().toString())) {
                return;
            }
            if (!ValidUtils.isValidPass(pass.getText().toString())) {
                return;
            }
            login();
        }
    }

    @Override
    public void onDialogLeftBtnClick(SimpleDialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDialogRightBtnClick(SimpleDialogFragment dialog,String phoneNum,String code, String uuid) {
        new ImageCodeValidTask(this,this).setClass("1", name.getText().toString(), uuid, phoneNum)
                .requestIndex();
    }

    @Override
    protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        Bundles.saveInstanceState(this, state);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent replaces the typed account with its phone extra and clears the password.
        name.setText(intent.getStringExtra("phone"));
        pass.setText(null);
    }

    private void login() {
        loginTask = new LoginTask(this, this);
        loginTask.setClass(name.getText().toString(), pass.getText().toString());
        loginTask.requestIndex();
    }

    private boolean loginEnabled() {
        return !TextUtils.isEmpty(name.getText()) && !TextUtils.isEmpty(pass.getText());
    }

    @OnClick(R.id.submit)
    public void submit() {
        if (!ValidUtils.isValidPhoneNumber(name.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
            return;
        }
        if (!ValidUtils.isValidPass(pass.getText().toString())) {
            Toaster.show(this, R.string.valid_pass);
            return;
        }
        login();
    }

    @OnClick(R.id.user_register)
    public void register() {
        startActivity(new Intent(this, UserRegisterActivity.class));
    }

    @OnClick(R.id.user_password_find)
    public void pass() {
        if (!ValidUtils.isValidPhoneNumber(name.getText().toString())) {
            Toaster.show(this, R.string.valid_phone);
            return;
        }
        UIHelper.getPass(this,this).show();
    }

    @OnClick(R.id.user_auto_login)
    public void auto(CheckBox tv) {
        //自动登录允许记住密码
        rember.setChecked(true);
    }

    @OnClick(R.id.user_rember_psw)
    public void rember() {
        // A CheckBox toggles before its click listener runs, so unchecked here means the user just
        // cleared it. Auto-login is then cleared too, since it relies on a saved password.
        if (!rember.isChecked()) {
            rember.setChecked(false);
            auto.setChecked(false);
        } else {
            rember.setChecked(true);
        }
    }

    @Override
    public void onLoadFinish(UserModel result) {
        result.sotre(this);
        AppConfig config = AppConfig.getInstance(this);

        String name = this.name.getText().toString();

        config.set("user_name", this.name.getText().toString());
        // Auto is tested first. With auto on, both flags become 1 and the password is encrypted
        // with the user name. With only remember on, the password is saved and auto_login is 0.
        // With neither, the stored password is set to empty.
        if (auto.isChecked()) {
            config.set("re_pass", "1");
            config.set("auto_login", "1");
            config.set("pass_word", AesUtils.encryptPass(name, this.pass.getText().toString()));
        } else if (rember.isChecked()) {
            config.set("re_pass", "1");
            config.set("auto_login", "0");
            config.set("pass_word", AesUtils.encryptPass(name, this.pass.getText().toString()));
        } else {
            config.set("re_pass", "0");
            config.set("auto_login", "0");
            config.set("pass_word", "");
        }
        // A nonzero from returns RESULT_CODE to the opener, while 0 opens UserInfoActivity. Either
        // way this screen then finishes.
        if (from != 0) {
            setResult(RESULT_CODE);
        } else {
            startActivity(new Intent(this, UserInfoActivity.class));
        }
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only the positive button opens the simple dialog; other buttons do nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            simpleDialogFragment.show(getSupportFragmentManager());
        }


    }
}
