/*
 * Shows discomfort records from the discomfort.list API in a ScrollListView, requesting them in
 * onCreate and again in every onResume. The header's add button opens UnwellAddActivity with
 * request 1001, and a returned record is inserted at the top. Editing opens UnwellEditActivity
 * with request 1000 and replaces the row at item_position with the returned record. Deleting sends
 * UnwellDeleteTask for the chosen row, and onLoadDeleteFinish then removes that row locally.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemUnwellAdapter;
import com.pelvofen.widget.ScrollListView;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemUnwell;
import zj.health.patient.activitys.hospital.healthrecords.task.UnwellDeleteTask;
import zj.health.patient.ui.RequestPagerBuilder;

/**
 * Lists the user's discomfort records. A long press opens a dialog to edit, delete or cancel, and
 * item_position carries that choice across the dialog and the edit screen.
 */
@Instrumented
public class UnwellMainActivity extends BaseLoadingActivity<ArrayList<ListItemUnwell>> implements View.OnClickListener {

    private Dialog operate_dialog;
    @InjectView(R.id.tip)
    TextView tip;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    ArrayList<ListItemUnwell> unwells;
    ListItemUnwellAdapter adapter;
    /**
     * Index of the last long-pressed row: edit and delete read it, and an edit result is written
     * back at this index.
     */
    int item_position;
    /**
     * Kept apart from item_position so that onLoadDeleteFinish removes the row that was sent for
     * deletion, even if another row is pressed meanwhile.
     */
    ListItemUnwell deleting_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_listview);
        Views.inject(this);
        initView();
        initDate();
        initOperateDialog();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void initDate() {
        // Requests all pages with user_type 0 and parses the "list" entry into ListItemUnwell
        // objects.
        new RequestPagerBuilder(this)
                .api("api.chyy.doctor.health.record.discomfort.list")
                .param("user_type", 0)
                .all()
                .setParse("list", ListItemUnwell.class)
                .requestIndex();
    }

    private void initView() {
        // The right button gets the add icon; its click goes to header_right_small through the
        // view binding.
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.record_main_item_4);
        headerView.setRightBackgroud(R.drawable.btn_add_selector);
        list_view.setEmptyView(empty);
        tip.setText(R.string.unwell_tip_1);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Registration here is paired with unregister in onPause, so bus events reach this screen
        // only while it is resumed. The list is also requested again on every resume, including
        // the first one right after onCreate.
        BusProvider.getInstance().register(this);
        initDate();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * right small button listens
     */
    @OnClick(R.id.header_right_small)
    public void header_right_small() {
        startActivityForResult(new Intent(this, UnwellAddActivity.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An edit result replaces the row at item_position in place. An add result is inserted at
        // index 0, but only once the list has loaded.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ListItemUnwell model = data.getParcelableExtra("model");
            unwells.set(item_position, model);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1001 && resultCode == RESULT_OK && unwells != null) {
            ListItemUnwell model = data.getParcelableExtra("model");
            unwells.add(0, model);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemUnwell> result) {
        // Each load replaces the list and builds a new adapter, so the earlier adapter and its
        // data are dropped.
        unwells = result;
        adapter = new ListItemUnwellAdapter(this, unwells);
        list_view.setAdapter(adapter);
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // The position is stored before the dialog opens because the dialog buttons do not
                // receive it. Returning true consumes the long press so no normal click follows.
                item_position = position;
                operate_dialog.show();
                return true;
            }
        });
    }

    /**
     * Removes the row sent with the delete request locally instead of reloading.
     */
    public void onLoadDeleteFinish(String model) {
        // The result string is not used; the row is removed by object, and the adapter refreshes
        // without a new request.
        unwells.remove(deleting_item);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    public void initOperateDialog() {
        // The dialog is centered at 70% of the screen width; for example, a 1080-pixel-wide screen
        // gives 756 pixels.
        operate_dialog = new Dialog(this, R.style.EditDialog);
        View take_picture = LayoutInflater.from(this)
                .inflate(R.layout.dialog_record_edit, null);
        TextView close_type_1 = (TextView) take_picture.findViewById(R.id.close_type_1);
        close_type_1.setOnClickListener(this);
        TextView close_type_2 = (TextView) take_picture.findViewById(R.id.close_type_2);
        close_type_2.setOnClickListener(this);
        TextView close_type_3 = (TextView) take_picture.findViewById(R.id.close_type_3);
        close_type_3.setOnClickListener(this);
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = (int) (metric.widthPixels * (0.7));
        operate_dialog.setContentView(take_picture, new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT));
        operate_dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = operate_dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.close_type_1:
                // The record goes to UnwellEditActivity under "model", the key its init reads,
                // with request code 1000, which onActivityResult handles.
                ListItemUnwell model = unwells.get(item_position);
                startActivityForResult(new Intent(this, UnwellEditActivity.class).putExtra("model", model), 1000);
                if (operate_dialog != null && operate_dialog.isShowing()) {
                    operate_dialog.dismiss();
                }
                break;

            case R.id.close_type_2:
                // Only the record's discomfort_id is sent with the delete request.
                deleting_item = unwells.get(item_position);
                new UnwellDeleteTask(this, this).setClass(deleting_item.discomfort_id).requestIndex();
                if (operate_dialog != null && operate_dialog.isShowing()) {
                    operate_dialog.dismiss();
                }
                break;

            case R.id.close_type_3:
                // The third option only closes the dialog.
                if (operate_dialog != null && operate_dialog.isShowing()) {
                    operate_dialog.dismiss();
                }
                break;

            default:
                break;
        }
    }
}
