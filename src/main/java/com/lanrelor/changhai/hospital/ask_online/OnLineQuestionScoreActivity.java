/*
 * Lets the user rate an answered question with stars and a written comment, and sends the rating.
 * onCreate sets the layout before Views.inject binds the fields, and then init fills question_id
 * from the launching intent or from saved state. submit rejects an empty comment, or else starts
 * OnLineQuestionScoreTask with the id, the star rating and the text. onLoadFinish shows the
 * returned message, sets RESULT_OK and closes the screen.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.ask_online.task.OnLineQuestionScoreTask;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class OnLineQuestionScoreActivity extends BaseLoadingActivity<String> {
    @InjectView(R.id.ratingBar)
    RatingBar ratingBar;
    @InjectView(R.id.content)
    EditText content;
    @InjectView(R.id.submit)
    Button submit;

    /**
     * The question being rated. It is 0 when the intent has no question_id extra, and
     * onSaveInstanceState keeps it across recreation.
     */
    int question_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ask_online_question_score);
        new HeaderView(this).setTitle(R.string.ask_online_question_score_title);
        // Must follow setContentView, since binding throws when a required view is not yet in the
        // hierarchy.
        Views.inject(this);
        init(savedInstanceState);
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        // A fresh start reads the intent extra, and a recreated activity takes the saved value
        // instead.
        if (savedInstanceState == null) {
            question_id = getIntent().getIntExtra("question_id", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @OnClick(R.id.submit)
    public void submit(View v){
        // Only an exactly empty string is rejected, so text made only of spaces passes. getRating
        // returns a float, for example 3.5 for three and a half stars.
        if (content.getText().toString().equals("")) {
            Toaster.show(this, R.string.ask_online_content_null);
            return;
        }
        new OnLineQuestionScoreTask(this,this)
                .setParams(question_id,
                        ratingBar.getRating(),
                        content.getText().toString())
                .requestIndex();
    }

    @Override
    public void onLoadFinish(String t) {
        Toaster.show(this, t);
        // Lets a caller that used startActivityForResult see that the score was sent before this
        // screen closes.
        setResult(RESULT_OK,null);
        finish();
    }
}
