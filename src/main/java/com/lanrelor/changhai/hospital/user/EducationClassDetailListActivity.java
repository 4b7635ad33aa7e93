/*
 * Shows the items of one education group as a list. onCreate sets the layout, binds the list view,
 * restores saved state, takes the group id from the launching intent and starts a server request.
 * onLoadFinish receives the parsed items, shows them through an adapter and sets a click listener.
 * Tapping an item opens EducationDetailActivity with that item's content. The group_id and name
 * fields are saved and restored across recreation through Bundles.
 */
package com.lanrelor.changhai.hospital.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.Optional;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemEducationDetailMainAdapter;
import com.lanrelor.changhai.hospital.model.ListItemEducationDetailClass;

import java.util.ArrayList;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

@Instrumented
public class EducationClassDetailListActivity extends BaseLoadingActivity<ArrayList<ListItemEducationDetailClass>> {
    /**
     * Group whose items are requested. init sets it from the intent's "id" int extra, and it is 0
     * when that extra is absent.
     */
    @Optional
    int group_id;
    ListItemEducationDetailMainAdapter adapter;
    /**
     * Kept so the click listener can look up the tapped row by position. Each load replaces it
     * together with the adapter.
     */
    private ArrayList<ListItemEducationDetailClass> datas;
    @InjectView(android.R.id.list)
    ListView list;
    /**
     * The header title below is read directly from the intent, not from this field.
     */
    @InjectExtra("name")
    @Optional
    String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header_list);
        // Must follow setContentView, because the list view exists only once the layout is
        // inflated.
        Views.inject(this);
        init(savedInstanceState);
        HeaderView header = new HeaderView(this);
        // A missing "name" extra gives a null title.
        header.setTitle(getIntent().getStringExtra("name"));
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        // Restoring first lets the intent value on the next line take the place of any saved
        // group_id.
        Bundles.restoreInstanceState(this, savedInstanceState);
        group_id = getIntent().getIntExtra("id", 0);
        // Sends this group's id and user_type 1, and parses the response's "list" field into
        // ListItemEducationDetailClass items for onLoadFinish.
        new RequestPagerBuilder(this, this)
                .api("api.chyy.health.education.list")
                .param("group_id", group_id)
                .param("user_type",1)
                .setParse("list", ListItemEducationDetailClass.class)
                .requestIndex();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after the superclass save, so group_id and name go into the same outState and
        // survive recreation.
        Bundles.saveInstanceState(this, outState);
    }


    @Override
    public void onLoadFinish(final ArrayList<ListItemEducationDetailClass> t) {
        // datas and the adapter are built from the same list t, so a row's position matches its
        // index in datas.
        datas = t;
        adapter = new ListItemEducationDetailMainAdapter(
                getApplicationContext(), t);
        list.setAdapter(adapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View v, int i, long id) {
                CrashTrail.getInstance().onItemClickEnter(v,i,EducationClassDetailListActivity.class);

                Intent intent = new Intent();
                // Position i indexes datas directly. With three items, tapping the second row
                // sends datas.get(1).eduContent as the "content" extra.
                intent.putExtra("content", datas.get(i).eduContent);
                intent.setClass(getApplicationContext(), EducationDetailActivity.class);
                startActivity(intent);
            }
        });
    }


}
