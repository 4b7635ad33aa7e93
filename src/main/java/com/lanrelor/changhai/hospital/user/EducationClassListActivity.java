/*
 * Lists the education groups. onCreate sets the layout, binds the list view, restores patient_id
 * from saved state and requests the group list. onLoadFinish receives the parsed groups, shows
 * them through an adapter and sets a click listener. Tapping a group opens
 * EducationClassDetailListActivity with the group's title as "name" and its id as "id". That
 * activity uses "name" for its header title and "id" for its own list request.
 */
package com.lanrelor.changhai.hospital.user;

import android.app.Dialog;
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
import com.lanrelor.changhai.hospital.adapter.ListItemEducationMainAdapter;

import java.util.ArrayList;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.ListItemEducationClass;
import zj.health.patient.ui.RequestPagerBuilder;

@Instrumented
public class EducationClassListActivity extends BaseLoadingActivity<ArrayList<ListItemEducationClass>> {
    ListItemEducationMainAdapter adapter;
    /**
     * Held so the click listener can map a tapped position back to its group. Each load replaces
     * it along with the adapter.
     */
    private ArrayList<ListItemEducationClass> datas;
    @InjectView(android.R.id.list)
    ListView list;
    private Dialog deleteDialog;

    /**
     * Saved and restored across recreation by Bundles, and 0 when nothing supplied it.
     */
    @InjectExtra("patient_id")
     @Optional
    long patient_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_listview_header_list);
        // Must come after setContentView, since the list view exists only after the layout is
        // inflated.
        Views.inject(this);
        init(savedInstanceState);
        new HeaderView(this).setTitle(R.string.user_health_edu_title);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    /**
     * Sends user_type as the string "1" and parses the response's "list" field into
     * ListItemEducationClass items handed to onLoadFinish. It is public, so calling it again
     * repeats the request.
     */
    public void initdata(){
        new RequestPagerBuilder(this, this)
                .api("api.chyy.health.education.group.list")
                .param("user_type","1")
                .setParse("list", ListItemEducationClass.class)
                .requestIndex();
    }

    private void init(Bundle savedInstanceState) {
        // Saved state is restored before the request starts.
        Bundles.restoreInstanceState(this, savedInstanceState);

       initdata();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemEducationClass> t) {
        // datas and the adapter share the list t, so the list positions and datas indexes line up.
        datas = t;
        adapter = new ListItemEducationMainAdapter(
                getApplicationContext(), t);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p, View v, int i, long id) {
                CrashTrail.getInstance().onItemClickEnter(v,i,EducationClassListActivity.class);
                Intent intent = new Intent();
                // With groups A and B, tapping row 1 sends B's groupTitle and groupId.
                intent.putExtra("name", datas.get(i).groupTitle);
                // The detail screen reads "id" with getIntExtra, which returns its default 0
                // unless an int is stored under that key.
                intent.putExtra("id", datas.get(i).groupId);
                intent.setClass(getApplicationContext(), EducationClassDetailListActivity.class);
                startActivity(intent);
            }
        });
    }



}
