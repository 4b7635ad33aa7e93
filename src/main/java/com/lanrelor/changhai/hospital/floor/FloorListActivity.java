/*
 * Shows the entries of one floor as a list. The floor id and title arrive as intent extras or from
 * saved state. The id picks a string resource holding a JSON array, and each object in the array
 * becomes a FloorModel row in a FloorListAdapter. onCreate injects the views before init and
 * initData, because parse sets the adapter on the injected list view.
 */
package com.lanrelor.changhai.hospital.floor;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.FloorListAdapter;
import zj.health.patient.model.FloorModel;

@Instrumented
public class FloorListActivity extends BaseActivity {
    /**
     * The index is the floor id minus one, so ids 1 to 7 map to entries 0 to 6.
     */
    private static int[] xmls = new int[7];

    static {
        xmls[0] = R.string.hospital_floor_1;
        xmls[1] = R.string.hospital_floor_5;
        xmls[2] = R.string.hospital_floor_6;
        xmls[3] = R.string.hospital_floor_11;
        xmls[4] = R.string.hospital_floor_20;
        xmls[5] = R.string.hospital_floor_21;
        xmls[6] = R.string.hospital_floor_1_1;

    }

    @InjectView(R.id.list_view)
    ListView listview;
    private FloorListAdapter adapter;
    private ArrayList<FloorModel> datas;
    int id;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        // Injection must follow setContentView so that R.id.list_view exists to bind.
        Views.inject(this);
        init(savedInstanceState);
        initData();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void init(Bundle savedInstanceState) {
        // A fresh launch reads the extras, with id defaulting to 0, which shows no list. A
        // recreated activity reads the keys that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            id = getIntent().getIntExtra("id", 0);
            name = getIntent().getStringExtra("name");
        } else {
            id = savedInstanceState.getInt("id");
            name = savedInstanceState.getString("name");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id", id);
        outState.putString("name", name);
    }

    private void initData() {
        datas = new ArrayList<FloorModel>();
        // The header title is the name from the intent or saved state, so it is null if neither
        // supplied one.
        new HeaderView(this).setTitle(name);
        parse();
    }

    private void parse() {
        // Ids outside 1 to 7, such as 0 or 8, leave the list without an adapter.
        if (id >= 1 && id <= xmls.length) {
            // For example, id 3 reads xmls[2], the hospital_floor_6 string.
            String liststr = getString(xmls[id - 1]);
            try {
                JSONArray list = new JSONArray(liststr);
                int len = list.length();
                for (int i = 0; i < len; i++) {
                    datas.add(new FloorModel(list.optJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            adapter = new FloorListAdapter(FloorListActivity.this, datas);
            listview.setAdapter(adapter);
        }
    }
}
