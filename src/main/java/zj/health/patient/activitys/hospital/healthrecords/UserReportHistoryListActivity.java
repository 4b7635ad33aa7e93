/*
 * Lists the user's past reports and opens a detail screen or a delete dialog for an entry.
 * onCreate binds the views, restores saved state, sets the header and empty view, and then
 * initDate requests the report list. The loaded list arrives in onLoadFinish, which builds the
 * adapter and installs the click and long-click listeners. A long press stores the entry's id in
 * report_id and shows a dialog whose delete option passes that id to ReportDeleteTask.
 * onLoadDeleteFinish then raises HealthRecordsMainActivity.IS_UPTE and closes the screen.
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
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemUerReportAdapter;
import com.lanrelor.changhai.hospital.report.HealthRecordsReportJYDetailActivity;
import zj.health.patient.uitls.ViewUtils;
import com.pelvofen.widget.ScrollListView;

import java.util.ArrayList;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemHisReport;
import zj.health.patient.activitys.hospital.healthrecords.task.ReportDeleteTask;
import zj.health.patient.ui.RequestPagerBuilder;

@Instrumented
public class UserReportHistoryListActivity extends BaseLoadingActivity<ArrayList<ListItemHisReport>> implements View.OnClickListener{

    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.empty)
    TextView empty;
    @InjectView(R.id.tip)
    TextView tip;
    /**
     * A new dialog is built on each long press in initOperateDialog.
     */
    private Dialog operate_dialog;
    /**
     * Id of the long-pressed entry; deleteItem sends it.
     */
    private int report_id;
    /**
     * Latest loaded list; the long-click handler reads ids from it by position.
     */
    private ArrayList<ListItemHisReport> data;
    /**
     * When true, onResume requests the list again.
     */
    public static boolean update=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header);
        Views.inject(this);
        // Restoring state before the views are filled lets saved fields be applied first.
        init(savedInstanceState);
        new HeaderView(this).setTitle(R.string.report_his_main);
        initView();
        initDate();
        ActivityInfo.endTraceActivity(getClass().getName());

    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // The flag is only read here, so it stays as set by other code.
        if(update){
            initDate();
        }


        ActivityInfo.endResumeTrace(getClass().getName());


    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Requests every page of the report list for user_type 0 and parses the "list" field into
     * ListItemHisReport objects.
     */
    private void initDate() {
        new RequestPagerBuilder(this)
                .api("api.chyy.doctor.health.record.report.list")
                .param("user_type", 0)
                .all()
                .setParse("list", ListItemHisReport.class)
                .requestIndex();
    }

    private void initView() {
        // The empty label replaces the list whenever the adapter holds no rows.
        list_view.setEmptyView(empty);
        tip.setText(R.string.report_his_main_tip_4);


    }
    /**
     * The click handler reads the final parameter t, while the long-click handler reads the field
     * data. Both hold the same list until the next load replaces data.
     */
    @Override
    public void onLoadFinish(final ArrayList<ListItemHisReport> t) {
        data =t;
        ListItemUerReportAdapter adapter=new ListItemUerReportAdapter(this, t);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position,
                                    long id) {
                CrashTrail.getInstance().onItemClickEnter(view, position, UserReportHistoryListActivity.class);
                // Uses only the first examination entry of the record. This check and the lab
                // check below are independent, so a record with both lists starts both screens.
                if(!t.get(position).xml.exmlist.isEmpty()) {
                    startActivity(new Intent(getApplicationContext(), UserReportHistoryJCDetailActivity.class)
                            .putExtra("test_no", t.get(position).xml.exmlist.get(0).exam_id)
                            .putExtra("test_type", t.get(position).xml.exmlist.get(0).exam_class)
                            .putExtra("test_part", t.get(position).xml.exmlist.get(0).exam_item_name)
                            .putExtra("test_result", t.get(position).xml.exmlist.get(0).exam_result)
                    );
                }
                // Lab entries go to a different screen, which receives the first entry's items as
                // a parcelable list.
                if(!t.get(position).xml.lablist.isEmpty()){
                    startActivity(new Intent(getApplicationContext(), HealthRecordsReportJYDetailActivity.class)

                            .putExtra("test_no", t.get(position).xml.lablist.get(0).test_no)
                            .putExtra("specimen", t.get(position).xml.lablist.get(0).specimen)
                            .putParcelableArrayListExtra("list", t.get(position).xml.lablist.get(0).items)
                    );
                }

            }
        });
        // Returning true consumes the long press, so no click follows it.
        list_view.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                initOperateDialog();
                operate_dialog.show();
                // Set after show, but still before any dialog button can be tapped, so deleteItem
                // sees this position's id.
                report_id=data.get(position).id;
                return true;
            }
        });


    }
    /**
     * The activity is passed both as context and as the task's receiver.
     */
    private void deleteItem() {
        new ReportDeleteTask(this,this)
                .setClass(report_id)
                .requestIndex();
    }

    @SuppressLint("InflateParams")
    public void initOperateDialog() {
        operate_dialog = new Dialog(this, R.style.EditDialog);
        View dialogView = LayoutInflater.from(this).inflate(
                R.layout.dialog_record_edit, null);
        TextView close_type_1 = (TextView) dialogView
                .findViewById(R.id.close_type_1);
        ViewUtils.setGone(close_type_1, true);
        close_type_1.setOnClickListener(this);
        TextView close_type_2 = (TextView) dialogView
                .findViewById(R.id.close_type_2);
        close_type_2.setOnClickListener(this);
        TextView close_type_3 = (TextView) dialogView
                .findViewById(R.id.close_type_3);
        close_type_3.setOnClickListener(this);

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        // Seventy percent of the screen width, for example 1080 px wide gives 756 px.
        int width = (int) (metric.widthPixels * 0.7); // 宽度
        operate_dialog.setContentView(dialogView, new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // Tapping outside the dialog dismisses it without deleting.
        operate_dialog.setCanceledOnTouchOutside(true);// 外部点击取消

        Window dialogWindow = operate_dialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View arg0) {
        CrashTrail.getInstance().onClickEventEnter(arg0, this);
        // Ids not listed here, including the hidden first option, do nothing.
        switch (arg0.getId()) {

            // Starts the delete request for report_id, then closes the dialog at once without
            // waiting for the result.
            case R.id.close_type_2:
                deleteItem();
                operate_dialog.dismiss();
                break;
            // Checks for null and visibility before dismissing, so a repeated tap is harmless.
            case R.id.close_type_3:
                if (operate_dialog != null && operate_dialog.isShowing())
                    operate_dialog.dismiss();
                break;

            default:
                break;
        }

    }

    /**
     * Marks the main records screen for refresh through its static flag, then finishes this
     * activity instead of reloading the list.
     */
    public void onLoadDeleteFinish(String t) {
        HealthRecordsMainActivity.IS_UPTE=true;
        UserReportHistoryListActivity.this.finish();
    }

}
