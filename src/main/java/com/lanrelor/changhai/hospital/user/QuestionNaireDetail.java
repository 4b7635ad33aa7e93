/*
 * Shows one questionnaire page in a WebView. onCreate binds the view, sets the header title, and
 * loads the url extra with the app session string appended.
 */
package com.lanrelor.changhai.hospital.user;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class QuestionNaireDetail extends BaseActivity {
    /**
     * Holds the full address that was loaded, kept in a public field after it is built.
     */
    public String url;

    @InjectView(R.id.webview)
    WebView wb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity(this.getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionnaire_detail);
        // Injection must come before wb is used by loadUrl.
        Views.inject(this);
        new HeaderView(this)
                .setTitle(R.string.user_center_question_naire);
        url = getIntent().getStringExtra("url") + AppContext.getAppContext().getSession();
        wb.loadUrl(url);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }


}
