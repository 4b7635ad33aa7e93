/*
 * Shows the user's check report list and lets the user open, add, edit or delete entries. onCreate
 * binds the views, builds the long-press dialog and requests the list. onLoadFinish stores the
 * loaded list in checks and installs the adapter and the row listeners. A long press records the
 * row in item_position and opens the dialog, whose buttons act on that row; a delete goes out
 * through CheckDeleteTask and comes back through onLoadDeleteFinish. The static update flag makes
 * onResume reload the list, and onLoadFinish clears that flag.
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
import com.lanrelor.changhai.hospital.adapter.ListItemCheckAdapter;
import com.pelvofen.widget.ScrollListView;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheck;
import zj.health.patient.activitys.hospital.healthrecords.task.CheckDeleteTask;
import zj.health.patient.ui.RequestPagerBuilder;

@Instrumented
public class CheckMainActivity extends BaseLoadingActivity<ArrayList<ListItemCheck>> implements View.OnClickListener {

    @InjectView(R.id.tip)
    TextView tip;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.empty)
    TextView empty;

    private Dialog operate_dialog;
    /**
     * Public and static, so it is shared by every instance; when set, the next onResume reloads,
     * and onLoadFinish resets it to false.
     */
    public static boolean update = false;

    /**
     * Null until the first onLoadFinish; the result, dialog and delete handlers all index into it,
     * so they rely on the list having loaded.
     */
    ArrayList<ListItemCheck> checks;

    /**
     * Row chosen by the last long press. Edit, delete and the 1000 result act on this index.
     */
    int item_position;
    /**
     * Row sent with the last delete request; onLoadDeleteFinish removes the row with its id.
     */
    ListItemCheck deleting_item;

    /**
     * Rebuilt on every onLoadFinish around the new checks list; code that changes checks calls
     * notifyDataSetChanged on it to refresh the rows.
     */
    ListItemCheckAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_record_listview);
        // Must run before initView, which uses the tip, list_view and empty fields that injection
        // fills.
        Views.inject(this);
        initView();
        // The dialog is built before any data arrives so the long-press listener can show it
        // later.
        initOperateDialog();
        initDate();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Asks the examreport list api for user_type 0, naming the list field and ListItemCheck for
     * parsing.
     */
    private void initDate() {
        new RequestPagerBuilder(this)
                .api("api.chyy.health.education.examreport.list")
                .param("user_type", 0)
                .setParse("list", ListItemCheck.class)
                .requestIndex();
    }
    private void initView() {
        new HeaderView(this)
                .setTitle(R.string.record_main_item_2)
                .setRightBackgroud(R.drawable.btn_add_selector);
        // The empty text view is shown in place of the list while the adapter has no rows.
        list_view.setEmptyView(empty);
        tip.setText(R.string.check_tip_1);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Reloads only when update is set; otherwise resuming keeps the current list and adapter.
        if (update) {
            initDate();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @OnClick(R.id.header_right_small)
    public void header_right_small(){
        // Request code 1001 marks an add; onActivityResult puts the returned model at the top of
        // the list.
        startActivityForResult(new Intent(this, CheckClassListActivity.class), 1001);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 1000 the row at item_position is replaced, and for 1001 the new model is
        // inserted at index 0; other codes or a cancelled result change nothing. Example: with
        // item_position 2, an OK result for 1000 overwrites checks[2].
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            ListItemCheck model = data.getParcelableExtra("model");
            checks.set(item_position, model);
            adapter.notifyDataSetChanged();
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            ListItemCheck model = data.getParcelableExtra("model");
            checks.add(0, model);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemCheck> t) {
        update = false;
        // The new list replaces the old one, so later item_position values index into this list.
        checks = t;
        adapter = new ListItemCheckAdapter(this, checks);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, CheckMainActivity.class);
                ListItemCheck model = (ListItemCheck) list_view.getItemAtPosition(position);
                // Opened with startActivity, so no result comes back to onActivityResult.
                startActivity(new Intent(CheckMainActivity.this, CheckHistoryDetailMainActivity.class)
                        .putParcelableArrayListExtra("list", model.detailList)
                        .putExtra("name", model.examreport_name)
                        .putExtra("image", model.examreport_image)
                        .putExtra("type", model.type)
                        .putExtra("id",model.examreport_user_id));
            }
        });
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // 长按弹出删除
                item_position = position;
                operate_dialog.show();
                // Returning true consumes the long press so the item click does not also fire.
                return true;
            }
        });
    }

    public void onLoadDeleteFinish(String t) {
        // Found by its id, since a reload may have swapped in a new list while the delete ran.
        for (int i = 0; i < checks.size(); i++) {
            // Only the first matching row is removed; if none matches, the list is left as it is
            // and only refreshed.
            if (checks.get(i).examreport_user_id == deleting_item.examreport_user_id) {
                checks.remove(i);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("InflateParams")
    public void initOperateDialog() {
        operate_dialog = new Dialog(this, R.style.EditDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_record_edit, null);

        // All three buttons route to this activity's onClick, which tells them apart by view id.
        TextView close_type_1 = (TextView) view.findViewById(R.id.close_type_1);
        close_type_1.setOnClickListener(this);

        TextView close_type_2 = (TextView) view.findViewById(R.id.close_type_2);
        close_type_2.setOnClickListener(this);

        TextView close_type_3 = (TextView) view.findViewById(R.id.close_type_3);
        close_type_3.setOnClickListener(this);


        DisplayMetrics d = new DisplayMetrics(); // 获取屏幕的参数
        getWindowManager().getDefaultDisplay().getMetrics(d);
        // Example: a screen 1080 pixels wide gives a dialog 756 pixels wide, while the height
        // wraps the content.
        int w = (int) (d.widthPixels * 0.7); // 宽度为屏幕的0.7

        operate_dialog.setContentView(view, new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.WRAP_CONTENT)); // 设置宽高
        operate_dialog.setCanceledOnTouchOutside(true);

        // 获得窗口属性
        Window dialogWindow = operate_dialog.getWindow();
        // The attributes are read and then written back unchanged, with the centred gravity set in
        // between.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        // 保存属性
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        CrashTrail.getInstance().onClickEventEnter(view, this);
        // The edit and delete cases read checks.get(item_position), the row from the last long
        // press.
        switch (view.getId()) {
            case R.id.close_type_1:// 编辑
                ListItemCheck model =  checks.get(item_position);
                startActivity(new Intent(this, CheckType2EditActivity.class)
                        .putParcelableArrayListExtra("list",  model.detailList)
                        .putExtra("name",  model.examreport_name)
                        .putExtra("image",  model.examreport_image)
                        .putExtra("time",  model.examreport_time)
                        .putExtra("type", model.type)
                        .putExtra("id",model.examreport_user_id));

                if ("1".equals(model.type)) {
                }
                // The dialog is closed after the action starts, so it hides once a choice is made.
                if (operate_dialog != null && operate_dialog.isShowing()) {
                    operate_dialog.dismiss();
                }
                break;
            case R.id.close_type_2:// 删除
                // Stored before the request is sent, because onLoadDeleteFinish reads its id when
                // the reply arrives.
                deleting_item = checks.get(item_position);
                new CheckDeleteTask(this, this)
                        .setClass(deleting_item.examreport_user_id)
                        .requestIndex();
                if (operate_dialog != null && operate_dialog.isShowing()) {
                    operate_dialog.dismiss();
                }
                break;
            // Cancel only closes the dialog; item_position keeps its value until the next long
            // press.
            case R.id.close_type_3:// 取消
                if (operate_dialog != null && operate_dialog.isShowing()) {
                    operate_dialog.dismiss();
                }
                break;
        }
    }
}
