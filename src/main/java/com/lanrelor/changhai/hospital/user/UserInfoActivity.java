/*
 * Shows the logged-in account and opens the user-centre screens, each from its own button. The
 * account label is rebuilt in every onResume from AppConfig. Only the password change is started
 * for a result, and a matching result leads to LoginActivity. Logout clears the static login state
 * in AppContext and turns auto_login off before this screen finishes.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 用户中心：显示登录账号，进入修改资料、修改密码、预约/挂号记录、我的咨询、健康宣教、问卷调查，
 * 以及退出登录。
 * 修改密码成功后(结果码 1002)用户已退出，转到登录页。
 */
@Instrumented
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Only the password screen is started with this code; onActivityResult checks it together with
     * LoginActivity.RESULT_CODE.
     */
    private static final int REQUEST_CHANGE_PASS = 1000;

    private TextView loginName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_information);
        new HeaderView(this).setHome().setTitle(R.string.user_info_center_title);
        loginName = (TextView) findViewById(R.id.login_name);
        // One listener serves all eight buttons; onClick tells them apart by view id.
        int[] ids = {R.id.change_info, R.id.change_pass, R.id.register_history, R.id.register_time_history,
                R.id.ask_online_history, R.id.health_consult, R.id.questionnaire, R.id.submit};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // 修改资料后回到这里时刷新显示
        AppConfig config = AppConfig.getInstance(this);
        String name = config.get("real_name");
        String phone = config.get("user_name");
        // If real_name is null or empty, only user_name is shown. Otherwise both are shown with
        // two spaces between them, for example "A" and "B" give "A  B".
        loginName.setText(name == null || name.length() == 0 ? phone : name + "  " + phone);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onClick(View v) {
        // Records the click for the crash trail before the switch, so every button is traced,
        // including ones the switch ignores.
        CrashTrail.getInstance().onClickEventEnter(v, UserInfoActivity.class);
        switch (v.getId()) {
            case R.id.change_info:
                startActivity(new Intent(this, UpdateUserInfoActivity.class));
                break;
            case R.id.change_pass:
                startActivityForResult(new Intent(this, UpdatePassActivity.class), REQUEST_CHANGE_PASS);
                break;
            case R.id.register_history:
                startActivity(new Intent(this, UserRegisterHistoryActivity.class));
                break;
            case R.id.register_time_history:
                startActivity(new Intent(this, UserRegisterTimeHistoryActivity.class));
                break;
            case R.id.ask_online_history:
                startActivity(new Intent(this, UserAskOnlineHistoryActivity.class));
                break;
            case R.id.health_consult:
                startActivity(new Intent(this, EducationClassListActivity.class));
                break;
            case R.id.questionnaire:
                startActivity(new Intent(this, QuestionNaireActivty.class));
                break;
            case R.id.submit:
                logout();
                break;
        }
    }

    /**
     * 退出登录：清除会话，并关闭自动登录，下次进入主页不再自动登录。
     */
    private void logout() {
        AppContext.isLogin = false;
        // Both static fields are reset, so other screens that read AppContext see the user as
        // logged out.
        AppContext.session = null;
        // Stored as the string "0", not as a boolean.
        AppConfig.getInstance(this).set("auto_login", "0");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result from the password screen, or any result under another code, leaves this
        // screen as it is.
        if (requestCode == REQUEST_CHANGE_PASS && resultCode == LoginActivity.RESULT_CODE) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }
}
