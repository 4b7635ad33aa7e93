/*
 * Lists medical history records and lets the user add, edit or delete them. The list is requested
 * through RequestPagerBuilder on create and on every resume, and onLoadFinish installs a new
 * adapter over the returned records. A long press stores the row index in item_position and opens
 * a three-button dialog: edit starts MedicalHistoryEditActivity with request code 1000, delete
 * starts MedicalHistoryDeleteTask for that row, and the third button only closes the dialog.
 * Results from the edit screen and the add screen (code 1001) patch the current list at once,
 * before the reload from onResume replaces it.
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
import com.lanrelor.changhai.hospital.adapter.ListItemMdeicalHistoryAdapter;
import com.pelvofen.widget.ScrollListView;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemMedicalHistory;
import zj.health.patient.activitys.hospital.healthrecords.task.MedicalHistoryDeleteTask;
import zj.health.patient.ui.RequestPagerBuilder;

@Instrumented
public class MedicalHistoryMainActivity extends BaseLoadingActivity<ArrayList<ListItemMedicalHistory>> implements View.OnClickListener {
    @InjectView(R.id.tip)
    TextView tip;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    /**
     * Index of the last long-pressed row; package-private so the state helper in this package can
     * read and write it. The dialog buttons and the edit result all rely on it still pointing at
     * the same row.
     */
    int item_position;
    /**
     * Row chosen for deletion, kept so onLoadDeleteFinish removes that entry even if item_position
     * changes while the request runs.
     */
    private ListItemMedicalHistory delete_item;
    ListItemMdeicalHistoryAdapter adapter;
    /**
     * Null until the first list load finishes, so the add result is skipped before then.
     */
    ArrayList<ListItemMedicalHistory> medicalHistorys;
    private Dialog operate_dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_listview);
        Views.inject(this);
        initView();
        initDate();
        initOperateDialog();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initDate() {
        new RequestPagerBuilder(this).api("api.chyy.doctor.health.record.medical.list").param("user_type", 0).all().setParse("list", ListItemMedicalHistory.class).requestIndex();
    }

    private void initView() {
        new HeaderView(this).setTitle(R.string.record_main_item_1).setRightBackgroud(R.drawable.btn_add_selector);
        list_view.setEmptyView(empty);

        tip.setText(R.string.medical_history_tip_1);
    }

    @OnClick(R.id.header_right_small)
    public void header_right_small() {
        startActivityForResult(new Intent(this, MedicalHistoryAddActivity.class), 1001);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        // Reloading on each resume refreshes the list after the add or edit screen closes; on
        // first start this follows the load from onCreate, so two requests go out.
        initDate();
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 is the edit screen's result: the model at item_position is updated in place
        // from the returned extras, so it keeps its medical_id.
        if (requestCode == 1000 && resultCode == RESULT_OK && adapter != null) {
            ListItemMedicalHistory model = (ListItemMedicalHistory) list_view.getItemAtPosition(item_position);
            model.medical_name = data.getStringExtra("name");
            model.medical_detail = data.getStringExtra("detail");
            model.medical_time = data.getStringExtra("time");
            model.type = data.getStringExtra("type");
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1001 && resultCode == RESULT_OK && medicalHistorys != null && adapter != null) {
            ListItemMedicalHistory model = new ListItemMedicalHistory();
            model.medical_name = data.getStringExtra("name");
            model.medical_detail = data.getStringExtra("detail");
            model.create_time = data.getStringExtra("time");
            model.type = data.getStringExtra("type");
            medicalHistorys.add(0, model);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemMedicalHistory> result) {
        medicalHistorys = result;
        // A new adapter on each load drops any local changes made by onActivityResult.
        adapter = new ListItemMdeicalHistoryAdapter(this, medicalHistorys);
        list_view.setAdapter(adapter);

        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so no ordinary item click follows it.
                item_position = position;
                operate_dialog.show();
                return true;
            }
        });
    }

    /**
     * Called once the delete request finishes. It removes the entry that was chosen when the delete
     * was started.
     */
    public void onLoadDeleteFinish(final String result) {

        // ArrayList.remove(Object) drops the first entry equal to delete_item and does nothing if
        // none matches.
        medicalHistorys.remove(delete_item);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    public void initOperateDialog() {
        operate_dialog = new Dialog(this, R.style.EditDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View take_picture = inflater.inflate(R.layout.dialog_record_edit, null);
        TextView close_type_1 = (TextView) take_picture.findViewById(R.id.close_type_1);
        close_type_1.setOnClickListener(this);
        TextView close_type_2 = (TextView) take_picture.findViewById(R.id.close_type_2);
        close_type_2.setOnClickListener(this);
        TextView close_type_3 = (TextView) take_picture.findViewById(R.id.close_type_3);
        close_type_3.setOnClickListener(this);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // The dialog width is 70% of the screen width, truncated: a 1080-pixel-wide display gives
        // 756.
        int width = (int) (metric.widthPixels * 0.7);


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        operate_dialog.setContentView(take_picture, params);
        // Tapping outside closes the dialog without any action, the same as the third button.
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
                // The chosen row's fields go to the edit screen under the extra keys it reads;
                // request code 1000 routes its result to the in-place update.
                ListItemMedicalHistory model = medicalHistorys.get(item_position);
                startActivityForResult(new Intent(this, MedicalHistoryEditActivity.class).putExtra("id", model.medical_id).putExtra("time", model.medical_time).putExtra("type", model.type).putExtra("detail", model.medical_detail).putExtra("name", model.medical_name), 1000);
                if (operate_dialog != null && operate_dialog.isShowing()) {
                    operate_dialog.dismiss();
                }
                break;
            case R.id.close_type_2:
                // delete_item is captured before the task starts, so the later removal targets
                // this row.
                delete_item = medicalHistorys.get(item_position);
                new MedicalHistoryDeleteTask(this, this).setClass(delete_item.medical_id).requestIndex();
                if (operate_dialog != null && operate_dialog.isShowing()) {
                    operate_dialog.dismiss();
                }
                break;
            case R.id.close_type_3:
                if (operate_dialog != null && operate_dialog.isShowing()) {
                    operate_dialog.dismiss();
                }
                break;
        }
    }
}
