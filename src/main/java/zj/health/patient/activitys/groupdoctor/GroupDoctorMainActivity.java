/*
 * Shows a doctor list in a grid and opens a chat screen for a tapped entry. The list comes from
 * "api.chyy.doctor.patient.list" with type 0, parsed from "list" into ListItemMyDoctor objects.
 * onLoadFinish stores it and builds a new adapter. A reload happens when a new intent carries
 * update=true or when onResume finds the static isUpdate set. The right header button opens a
 * barcode screen with type "1". A result with request code 200 sets flag, which makes the next
 * onLoadFinish skip its list and reset flag.
 */
package zj.health.patient.activitys.groupdoctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.MarqueeTextView;
import com.pelvofen.zxing.BarCodeActivity;

import java.util.ArrayList;

import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.adapter.ListItemMyDoctorAdapter;
import zj.health.patient.model.ListItemMyDoctor;
import zj.health.patient.ui.RequestPagerBuilder;

@Instrumented
public class GroupDoctorMainActivity extends BaseLoadingActivity<ArrayList<ListItemMyDoctor>> {

    @InjectView(R.id.grid_view)
    GridView grid_view;

    @InjectView(R.id.header_title)
    MarqueeTextView titile;

    ListItemMyDoctorAdapter adapter;
    ArrayList<ListItemMyDoctor> doctor_list;
    public int doctor_position;
    /**
     * Static so GroupDoctorAddByDoctorActivity can request a reload. onResume reloads the list
     * once and resets it.
     */
    public static boolean isUpdate;

    @Override
    protected void onCreate(Bundle bundle) {
        com.bonree.agent.android.harvest.ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(bundle);
        setContentView(R.layout.layout_group_doctor_mian);
        Views.inject(this);
        // Clears any stale request left in the static field, so onResume does not start a second
        // load on top of the one initDate starts here.
        isUpdate=false;
        titile.setText(getString(R.string.home_item_6_text));
        initDate();
        // flag starts at 0 so the first load fills the grid.
        flag=0;
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CrashTrail.getInstance().onItemClickEnter(view, i, GroupDoctorMainActivity.class);
                doctor_list.get(i);
                startChat(i);

            }
        });

        com.bonree.agent.android.harvest.ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void startChat(int position) {
        // The chat screen gets type 1, the entry's relation_id as target and its doctor_name.
        // position indexes doctor_list, the same list the adapter was built from in initView.
        startActivity(new Intent(this, NewsInstantMessagingTalkActivity.class).putExtra("type", 1).putExtra("target", doctor_list.get(position).relation_id).putExtra("name", doctor_list.get(position).doctor_name));
    }

    private void onItemDelete(ListItemMyDoctor model) {

    }

    private void onItemNewsDelete(ListItemMyDoctor model) {

    }

    private void initDate() {
        // setParse reads the response's "list" array into ListItemMyDoctor objects for this
        // activity.
        new RequestPagerBuilder(this).all().api("api.chyy.doctor.patient.list").param("type", 0).setParse("list", ListItemMyDoctor.class).requestIndex();
    }

    private void initView() {
        // Each load gets a new adapter instead of updating the old one, so the grid shows the list
        // from the latest onLoadFinish.
        adapter = new ListItemMyDoctorAdapter(this, doctor_list);
        grid_view.setAdapter(adapter);

    }

    @OnClick(R.id.header_right_small)
    public void addDoctor() {
        startActivity(new Intent(this,BarCodeActivity.class).putExtra("type","1"));
    }

    @OnClick(R.id.header_left_small)
    public void back() {
        this.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent with update=true triggers a reload; other new intents change nothing
        // here.
        Boolean update = intent.getBooleanExtra("update", false);
        if (update) {
            initDate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 sets flag to 1, so the next list result is dropped and the grid keeps
        // its current data.
        if (200 == requestCode) {
            data.getStringExtra("barcode");
            flag=1;
        }
    }
    private int flag;

    @Override
    protected void onResume() {
        com.bonree.agent.android.harvest.ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // The flag is reset before initDate, so each request leads to one reload even if onResume
        // runs again before the load finishes.
        if (isUpdate){
            isUpdate=false;
            initDate();
        }
        com.bonree.agent.android.harvest.ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemMyDoctor> t) {
        // Example: after a 200 result, flag is 1, so this call only sets flag back to 0. The next
        // call, with flag 0, replaces doctor_list and rebuilds the adapter.
        if (flag==1){
            flag=0;
        }else {
            doctor_list = t;
            initView();
        }
    }
}
