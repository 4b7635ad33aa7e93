/*
 * Shows the message list of one online question. onCreate restores question_id, status and
 * user_question, then builds the header; the score button appears only when status is "1". It then
 * creates a UserAskOnlineTalkingTask for the question, sends list scroll events to it through
 * ListViewScrollHeader, and requests the first page. Each page arrives in onLoadFinish and is
 * placed in front of answer_items. The first page creates the adapter and jumps to the last row;
 * later pages keep the view in place. A RESULT_OK from the score screen closes this screen with
 * RESULT_OK as well.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemAskOnlineQustionAnswerListAdapter;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineQustionAnswer;
import com.lanrelor.changhai.hospital.user.task.UserAskOnlineTalkingTask;
import com.pelvofen.analytics.Analytics;

import java.util.ArrayList;
import java.util.LinkedList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.list.ListViewScrollHeader;
import zj.health.patient.ui.HeaderFooterListAdapter;
import zj.health.patient.ui.ResourceLoadingIndicator;

/**
 * 用户问大夫历史
 */
@Instrumented
public class UserAskOnlineTalkingHistoryActivity extends BaseLoadingActivity<ArrayList<ListItemAskOnlineQustionAnswer>> {

    /**
     * Created on the first load and passed to the list adapter. Later pages are inserted at its
     * front before notifyDataSetChanged.
     */
    private LinkedList<ListItemAskOnlineQustionAnswer> answer_items;
    private ResourceLoadingIndicator indicator;
    private HeaderFooterListAdapter<ListItemAskOnlineQustionAnswerListAdapter> adapter;
    private UserAskOnlineTalkingTask task;
    @InjectView(R.id.list_view) ListView list_container;
    int question_id;
    /**
     * Boxed Boolean. msg unboxes it when the first page arrives, so init must set it before any
     * load can finish.
     */
    Boolean user_question;
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        Views.inject(this);
        init(savedInstanceState);
        // Putting the literal first lets a null status fall through to the plain header without a
        // NullPointerException.
        if ("1".equals(status)) {
            new HeaderView(this).setTitle(R.string.user_ask_online_talking)
                    .setRightBackgroud(R.drawable.btn_ask_online_question_score);
        } else {
            new HeaderView(this).setTitle(R.string.user_ask_online_talking);
        }
        initUI();
        // question_id is 0 when the intent had no extra.
        task = new UserAskOnlineTalkingTask(this, this).setClass(question_id);
        ListViewScrollHeader listViewScrollHeader = new ListViewScrollHeader(task, indicator);
        list_container.setOnScrollListener(listViewScrollHeader);
        // 第一次加载
        task.requestIndex();
        Analytics.onEvent(this,this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            question_id = getIntent().getIntExtra("question_id", 0);
            status = getIntent().getStringExtra("status");
            // hasExtra only checks that the key is present, so a status extra with a null value
            // still makes user_question true.
            user_question = getIntent().hasExtra("status");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            // Saved by onSaveInstanceState under the plain key "user_question", outside the Icicle
            // prefix; it defaults to false if absent.
            user_question = savedInstanceState.getBoolean("user_question", false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        // A null user_question is saved as false.
        outState.putBoolean("user_question", user_question != null && user_question);
    }

    private void initUI() {
        indicator = new ResourceLoadingIndicator(this, R.string.online_question_loading);
        // With TRANSCRIPT_MODE_NORMAL, the list scrolls to new bottom rows only when the last row
        // is already visible.
        list_container.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
    }

    @OnClick(R.id.header_right_small) public void button() {
        // Request code 1000. onActivityResult looks only at resultCode, not at this code.
        startActivityForResult(new Intent(this, OnLineQuestionScoreActivity.class).putExtra("question_id", question_id), 1000);
    }

    /**
     * While the task is on its first page, the work is left to BaseLoadingActivity.show; on later
     * loads the task is given the timestamp from time() instead.
     */
    public void show() {
        if (task.isIndex()) {
            super.show();
        } else {
            task.setTime(time());
        }
    }

    /**
     * If the indicator is showing, it is hidden and msg is ignored; otherwise the base class
     * handles dismissal with msg.
     */
    public void dismiss(Message msg) {
        if (indicator.isShow()) {
            indicator.setVisible(false);
        } else {
            // 非第一次加载列表页面
            super.dismiss(msg);
        }
    }

    /**
     * Picks a timestamp from the end of answer_items. It returns 0 when the list is empty.
     * Otherwise it returns the last item's time, except when the last item's type is 4 or 5 and
     * there are at least two items; then it returns the second-to-last item's time. Example: times
     * [10, 20, 30] give 20 if the last type is 4 and 30 if it is 1; a single item of type 5 gives
     * its own time.
     */
    private long time() {
        if (answer_items == null || answer_items.isEmpty()) {
            return 0;
        }
        ListItemAskOnlineQustionAnswer answer = answer_items.getLast();
        if ((answer.type != 4 && answer.type != 5) || answer_items.size() < 2) {
            return answer.time;
        }
        return answer_items.get(answer_items.size() - 2).time;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK, whatever the request code, passes RESULT_OK on and finishes this screen.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, null);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * data() must run first because answer_items is created lazily. Each page is then inserted at
     * index 0, ahead of the existing items, and msg gets the page size so it can restore the
     * position.
     */
    @Override
    public void onLoadFinish(ArrayList<ListItemAskOnlineQustionAnswer> items) {
        // 没数据
        data();
        answer_items.addAll(0, items);
        msg(items.size());
    }

    private void data() {
        if (answer_items == null) {
            answer_items = new LinkedList<ListItemAskOnlineQustionAnswer>();
        }
    }

    private void msg(int size) {
        if (adapter == null) {
            // The unboxed flag chooses the adapter's last argument: 1 when a status extra was
            // present at launch, 0 otherwise.
            if (user_question) {
                adapter = new HeaderFooterListAdapter<ListItemAskOnlineQustionAnswerListAdapter>(list_container,
                        new ListItemAskOnlineQustionAnswerListAdapter(this, answer_items, 1));
            } else {
                adapter = new HeaderFooterListAdapter<ListItemAskOnlineQustionAnswerListAdapter>(list_container,
                        new ListItemAskOnlineQustionAnswerListAdapter(this, answer_items, 0));
            }

            list_container.setAdapter(adapter);
            // After the first page is shown, the list jumps to the last row.
            list_container.setSelection(answer_items.size() - 1);
            indicator.setList(adapter, false, false);
        } else {
            keepPosition(size);
        }
    }

    /**
     * Reads the top offset of the first visible child before notifyDataSetChanged. It then places
     * position size, where old position 0 sits after the prepend, at that same offset. Example:
     * with 20 new items and the top child at -15px, position 20 is put at -15px. When the list has
     * no children, the offset is 0.
     */
    private void keepPosition(int size) {
        View cv = list_container.getChildAt(0);
        int pos = cv != null ? cv.getTop() : 0;
        adapter.getWrappedAdapter().notifyDataSetChanged();
        list_container.setSelectionFromTop(size, pos);
    }
}
