/*
 * Shows one ongoing online consultation and lets the user reply with text or a cropped photo, or
 * close the consultation. Every successful send, upload or open goes through load, which fetches
 * the whole thread again. onLoadFinish then refills answer_items, the list the adapter displays. A
 * photo goes from the picker to Crop, into the cache file photo, and then to the upload task.
 * Closing runs the finish task, then opens the score screen, and this screen finishes when that
 * one returns.
 */
package com.lanrelor.changhai.hospital.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.camera.Crop;
import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemAskOnlineQustionAnswerListAdapter;
import com.lanrelor.changhai.hospital.ask_online.OnLineQuestionScoreActivity;
import com.lanrelor.changhai.hospital.ask_online.task.OnLinePhotoReplySubmitTask;
import com.lanrelor.changhai.hospital.ask_online.task.OnLineQuestionFinishTask;
import com.lanrelor.changhai.hospital.ask_online.task.OnLineQuestionReplySubmitTask;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineQustionAnswer;
import com.lanrelor.changhai.hospital.user.task.UserAskOnlineTalkingTask;
import com.pelvofen.analytics.Analytics;
import com.pelvofen.utils.PickUtils;

import java.io.File;
import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.UIHelper;

/**
 * 用户问大夫-进行中的咨询：文字或图片回复，结束咨询后评价
 */
@Instrumented
public class UserAskOnlineTalkingActivity extends BaseLoadingActivity<ArrayList<ListItemAskOnlineQustionAnswer>> implements View.OnClickListener {

    /**
     * The three request codes must differ, because onActivityResult tells the picker, crop and
     * score results apart by code alone.
     */
    private static final int PICK_PICTURE = 1;
    private static final int CROP_PICTURE = 10;
    private static final int SCORE = 1000;

    private ListView list_view;
    private EditText edit;

    int question_id;
    /**
     * The adapter is built on this same list object, so onLoadFinish changes it in place instead
     * of replacing it.
     */
    private ArrayList<ListItemAskOnlineQustionAnswer> answer_items = new ArrayList<ListItemAskOnlineQustionAnswer>();
    private ListItemAskOnlineQustionAnswerListAdapter adapter;
    /**
     * One fixed file in the cache directory: each crop overwrites it, and the upload reads it.
     */
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ask_online_question_talking);
        list_view = (ListView) findViewById(R.id.list_view);
        edit = (EditText) findViewById(R.id.edit);
        findViewById(R.id.submit_question).setOnClickListener(this);
        findViewById(R.id.input_img).setOnClickListener(this);
        // The history list hands the id as an int, a push notification as a long.
        question_id = (int) getIntent().getLongExtra("question_id", getIntent().getIntExtra("question_id", 0));
        new HeaderView(this).setTitle(R.string.user_ask_online_talking)
                .setRightBackgroud(R.drawable.btn_ask_online_question_close);
        findViewById(R.id.header_right_small).setOnClickListener(this);
        adapter = new ListItemAskOnlineQustionAnswerListAdapter(this, answer_items, 1);
        // With TRANSCRIPT_MODE_NORMAL, new items scroll into view only while the list is already
        // showing its last row.
        list_view.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        list_view.setAdapter(adapter);
        photo = new File(getCacheDir(), "ask_online_reply.jpg");
        load();
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * Loads the whole conversation again.
     */
    private void load() {
        // This activity is passed as both activity and target, so the thread comes back through
        // onLoadFinish.
        new UserAskOnlineTalkingTask(this, this).setClass(question_id).requestIndex();
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemAskOnlineQustionAnswer> items) {
        answer_items.clear();
        answer_items.addAll(items);
        adapter.notifyDataSetChanged();
        // Jumps to the newest reply. With an empty thread the position passed is -1.
        list_view.setSelection(answer_items.size() - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_question:
                send();
                break;
            case R.id.input_img:
                PickUtils.pickImage(this, PICK_PICTURE);
                break;
            case R.id.header_right_small:
                close();
                break;
            default:
                break;
        }
    }

    private void send() {
        String text = edit.getText().toString().trim();
        // trim makes a reply of only spaces count as empty, so nothing is sent.
        if (text.length() == 0) {
            Toaster.show(this, R.string.ask_online_content_null);
            return;
        }
        // "00" marks a text reply, in the same place where the photo upload below passes "01".
        new OnLineQuestionReplySubmitTask(this, this).setParams(question_id, "00", text).requestIndex();
    }

    /**
     * Closing asks first; a closed consultation is then scored.
     */
    private void close() {
        // The finish task is started only from this dialog listener, so nothing is sent until the
        // user answers the dialog.
        UIHelper.finishAskOnline(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new OnLineQuestionFinishTask(UserAskOnlineTalkingActivity.this, UserAskOnlineTalkingActivity.this)
                        .setParams(question_id).requestIndex();
            }
        }).show();
    }

    /**
     * The input is cleared only here, when the reply task calls back, so the typed text stays in
     * place until then.
     */
    public void onQuestionSubmitFinish(String result) {
        edit.setText("");
        load();
    }

    public void onPhotoSubmitFinish(String result) {
        load();
    }

    /**
     * RESULT_OK is set before the score screen opens, so the screen that opened this one receives
     * OK when this one finishes after scoring.
     */
    public void onQuestionCloseFinish(String result) {
        setResult(Activity.RESULT_OK);
        startActivityForResult(new Intent(this, OnLineQuestionScoreActivity.class).putExtra("question_id", question_id), SCORE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the score screen, including a cancel, closes this screen.
        if (requestCode == SCORE) {
            finish();
        } else if (resultCode == RESULT_OK && requestCode == PICK_PICTURE && data != null && data.getData() != null) {
            new Crop(data.getData()).output(Uri.fromFile(photo)).withMazSize(640, 640).start(this);
        } else if (resultCode == RESULT_OK && requestCode == CROP_PICTURE) {
            // Uploads whatever the crop left in photo; "01" is the photo counterpart of the text
            // reply's "00".
            new OnLinePhotoReplySubmitTask(this, this).setParams(photo, question_id, "01").requestIndex();
        }
    }
}
