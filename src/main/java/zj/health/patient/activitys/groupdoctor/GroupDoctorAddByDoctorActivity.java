/*
 * Sends a typed code to the "api.chyy.doctor.patient.invite.accept" API as "random_String". The
 * submit button is enabled only while the code field is non-empty. On a successful load the screen
 * closes and sets GroupDoctorMainActivity.isUpdate, so that screen reloads its list when it
 * resumes.
 */
package zj.health.patient.activitys.groupdoctor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;
import zj.health.patient.ui.TextWatcherAdapter;

@Instrumented
public class GroupDoctorAddByDoctorActivity extends BaseLoadingActivity<String> {

    @InjectView(R.id.code)
    EditText code;

    @InjectView(R.id.submit)
    Button submit;

    /**
     * Runs after every edit so the button follows the field. Nothing sets the button's state
     * before the first edit, so its starting state comes from the layout.
     */
    private TextWatcher login = new TextWatcherAdapter() {
        public void afterTextChanged(Editable gitText) {
            submit.setEnabled(loginEnabled());
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        com.bonree.agent.android.harvest.ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(bundle);
        setContentView(R.layout.layout_group_doctor_add_by_doctor);
        // Must run before initView, which adds the watcher to code; code stays null until
        // injection.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.group_doctor_add_tip_3);
        initView();
        com.bonree.agent.android.harvest.ActivityInfo.endTraceActivity(getClass().getName());
    }

    @OnClick(R.id.submit)
    public void submit() {
        // The builder gets this activity as both context and target. requestIndex sends the single
        // request with the current text of the field.
        new RequestPagerBuilder(this, this).api("api.chyy.doctor.patient.invite.accept").param("random_String", code.getText().toString()).requestIndex();
    }

    private void initView() {
        code.addTextChangedListener(login);
    }

    private boolean loginEnabled() {
        return !TextUtils.isEmpty(code.getText());
    }

    @Override
    public void onLoadFinish(String t) {
        this.finish();
        // Static flag read by GroupDoctorMainActivity.onResume, which reloads its list once and
        // clears the flag.
        GroupDoctorMainActivity.isUpdate=true;

    }
}
