/*
 * Lists the user's questionnaires. onCreate binds the views and starts a paged request to the
 * question list API, parsing its list entry into QuestionNaireModel items. When loading ends,
 * onLoadFinish calls setGone on the progress bar and the list and installs a new adapter. A tap on
 * an item opens QuestionNaireDetail with that item's title and url.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.QuestionNaireAdapter;
import com.lanrelor.changhai.hospital.model.QuestionNaireModel;
import zj.health.patient.uitls.ViewUtils;

import java.util.ArrayList;

import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

@Instrumented
public class QuestionNaireActivty extends BaseLoadingActivity<ArrayList<QuestionNaireModel>> {
    @InjectView(android.R.id.list)
    ListView listview;

    @InjectView(R.id.pb_loading)
    ProgressBar pd_loading;
    @InjectView(android.R.id.empty)
    TextView empty;

    private QuestionNaireAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        ActivityInfo.startTraceActivity(this.getClass().getName());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_simple_listview);
        Views.inject(this);
        // The header gets only a title here. The login screen also sets a home action.
        new HeaderView(this)
                .setTitle(R.string.user_questionnaire);

        initdata();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void initdata() {
        new RequestPagerBuilder(this,this).api("api.chyy.question.user.list").setParse("list", QuestionNaireModel.class).requestIndex();
    }

    @Override
    public void onLoadFinish(final ArrayList<QuestionNaireModel> list) {
        ViewUtils.setGone(pd_loading, true);
        ViewUtils.setGone(listview, false);


        // An empty result only sets the no-data text. The adapter is still built, so the list
        // simply shows no rows.
        if (list.size() == 0) {
            empty.setText(R.string.list_no_data);
        }

        adapter = new QuestionNaireAdapter(this, list);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                CrashTrail.getInstance().onItemClickEnter(view, i, QuestionNaireActivty.class);
                // QuestionNaireDetail loads the url extra after appending the session to it.
                startActivity(new Intent(AppContext.getAppContext(), QuestionNaireDetail.class).putExtra("name", list.get(i).questionTitle).putExtra("url", list.get(i).url));
            }
        });
    }
}
