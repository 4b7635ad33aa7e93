/*
 * Shows the user's medicine records in a list that is requested again on every resume, with a
 * header button that adds a record and a long-press dialog that edits or deletes one. Each load
 * result replaces takeMedicals and builds a new adapter from it. onActivityResult changes that
 * list in place for edit and add results (request codes 1000 and 1001), and the delete reply
 * removes deleting_item. onCreate must inject the views before initView runs and must build the
 * dialog before any long-press can show it.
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
import com.lanrelor.changhai.hospital.adapter.ListItemTakeMedicineAdapter;
import com.pelvofen.widget.ScrollListView;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemTakeMedicine;
import zj.health.patient.activitys.hospital.healthrecords.task.TakeMedicalDeleteTask;
import zj.health.patient.ui.RequestPagerBuilder;

/**
 * Lists medicine records. Long-pressing a row opens an edit/delete/cancel dialog, and
 * item_position carries that row into the edit result; deleting_item into the delete callback.
 */
@Instrumented
public class TakeMedicineMainActivity extends BaseLoadingActivity<ArrayList<ListItemTakeMedicine>> implements View.OnClickListener {
    @InjectView(R.id.tip)
    TextView tip;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.empty)
    TextView empty;

    /**
     * Built once in onCreate and reused for every long-press; each choice in the dialog dismisses
     * it.
     */
    private Dialog operate_dialog;
    /**
     * Row chosen by the last long-press. Edit, delete and the edit result index takeMedicals
     * with it, so it must not change between an edit request and its result.
     */
    int item_position;
    /**
     * Row sent with the last delete request; onLoadDeleteFinish removes this row.
     */
    ListItemTakeMedicine deleting_item;
    /**
     * Stays null until the first load finishes; onActivityResult skips its update until then, and
     * onLoadDeleteFinish assumes a load has already run.
     */
    ArrayList<ListItemTakeMedicine> takeMedicals;
    ListItemTakeMedicineAdapter adapter;

    /**
     * Views.inject has to come before initView, which uses tip, list_view and empty; the
     * ActivityInfo calls bracket the body for tracing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_listview);
        Views.inject(this);
        initView();
        initOperateDialog();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * Asks for the full list with user_type 0 and has the "list" field parsed as
     * ListItemTakeMedicine items; onLoadFinish takes a list of that type.
     */
    private void initDate() {
        new RequestPagerBuilder(this)
                .api("api.chyy.doctor.health.record.medicine.list")
                .param("user_type", 0)
                .all()
                .setParse("list", ListItemTakeMedicine.class)
                .requestIndex();
    }

    private void initView() {
        new HeaderView(this).setTitle(R.string.record_main_item_3)
                .setRightBackgroud(R.drawable.btn_add_selector);
        // The empty TextView takes the list's place while no rows are shown.
        list_view.setEmptyView(empty);
        tip.setText(R.string.take_medicine_tip_26);
    }

    @OnClick(R.id.header_right_small)
    public void header_right_small() {
        // Request code 1001 sends the new record to the prepend branch of onActivityResult.
        startActivityForResult(new Intent(this, TakeMedicineAddActivity.class), 1001);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Runs on first start and after every return from the add or edit screens, so the list is
        // fetched again even after onActivityResult has patched it.
        initDate();
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (takeMedicals == null || adapter == null) {
            return;
        }
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ListItemTakeMedicine model = intent.getParcelableExtra("model");
            // Replaces the row at the long-pressed index: long-pressing the third row sets
            // item_position to 2, and the edited model overwrites element 2.
            takeMedicals.set(item_position, model);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            ListItemTakeMedicine model = intent.getParcelableExtra("model");
            // New records go to the top, so [A, B] becomes [new, A, B].
            takeMedicals.add(0, model);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemTakeMedicine> t) {
        takeMedicals = t;
        // The adapter is built on the same list object that onActivityResult and
        // onLoadDeleteFinish later change before they call notifyDataSetChanged.
        adapter = new ListItemTakeMedicineAdapter(this, takeMedicals);
        list_view.setAdapter(adapter);
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // onClick reads this index when the user picks edit or delete.
                item_position = position;
                operate_dialog.show();
                // Returning true consumes the long-press.
                return true;
            }
        });
    }

    /**
     * Drops the local row sent with the delete request once it reports back; t is not read.
     */
    public void onLoadDeleteFinish(final String t) {
        // ArrayList.remove(Object) drops the first element that equals deleting_item under
        // ListItemTakeMedicine's equals. When none matches, the list stays as it is and the
        // refresh still runs.
        takeMedicals.remove(deleting_item);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    public void initOperateDialog() {
        operate_dialog = new Dialog(this, R.style.EditDialog);
        View take_picture = LayoutInflater.from(this).inflate(
                R.layout.dialog_record_edit, null);
        TextView close_type_1 = (TextView) take_picture.findViewById(R.id.close_type_1);
        // All three dialog entries share this activity's onClick, which tells them apart by view
        // id.
        close_type_1.setOnClickListener(this);
        TextView close_type_2 = (TextView) take_picture.findViewById(R.id.close_type_2);
        close_type_2.setOnClickListener(this);
        TextView close_type_3 = (TextView) take_picture.findViewById(R.id.close_type_3);
        close_type_3.setOnClickListener(this);
        // 获取屏幕分辨率，适配dialog布局
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // 70% of the screen width, truncated: a 1080-pixel-wide screen gives a 756-pixel dialog.
        int width = (int) (metric.widthPixels * 0.7);
        operate_dialog.setContentView(take_picture, new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT));
        operate_dialog.setCanceledOnTouchOutside(true);
        // 设置window属性
        Window dialogWindow = operate_dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The attributes are written back unchanged, so setGravity alone centers the dialog.
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.close_type_1:// 修改
                // Passes the row at item_position as the "model" extra with request code 1000;
                // onActivityResult writes the returned model back at the same index.
                ListItemTakeMedicine model = takeMedicals.get(item_position);
                startActivityForResult(new Intent(this, TakeMedicineEditActivity.class)
                        .putExtra("model", model), 1000);
                // 关闭dialog
                if (operate_dialog != null && operate_dialog.isShowing()) {
                    operate_dialog.dismiss();
                }
                break;
            case R.id.close_type_2: // 删除
                // Keeps the row object so that the delete reply removes that object, not whatever
                // sits at item_position when the reply arrives. The request names the record by
                // that same row's medicine_id.
                deleting_item = takeMedicals.get(item_position);
                new TakeMedicalDeleteTask(TakeMedicineMainActivity.this
                        , TakeMedicineMainActivity.this)
                        .setClass(takeMedicals.get(item_position).medicine_id)
                        .requestIndex();
                if (operate_dialog != null && operate_dialog.isShowing())
                    operate_dialog.dismiss();
                break;
            case R.id.close_type_3: // 取消
                // 关闭dialog
                if (operate_dialog != null && operate_dialog.isShowing())
                    operate_dialog.dismiss();
                break;

            default:
                break;
        }
    }
}
