/*
 * Shows the current list of chosen symptoms and lets the user remove entries, go back to add more,
 * or submit them to see possible diseases. On a fresh start the list is the AppContext symptom
 * list plus the intent's item; after recreation it comes from the saved bundle. Delete events
 * arrive over the bus while resumed, and check enables submit only when the list is non-empty. add
 * stores the list in AppContext before returning to SymptomCheckActivity, and submit sends the
 * flattened ids to PossibleDiseaseListActivity.
 */
package zj.health.patient.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.JSONArrayInstrumentation;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;

import org.json.JSONArray;

import zj.health.patient.AppContext;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.ListItemSymptomAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.uitls.ViewUtils;

@Instrumented
public class PossibleListAcvity extends BaseActivity {
    @InjectView(R.id.list_view)
    ListView listview;
    @InjectView(R.id.submit)
    Button submit;
    @InjectView(R.id.emptyview)
    TextView empty;
    /**
     * Kept across recreation through onSaveInstanceState under the key datas.
     */
    ArrayList<ListItemPossibleSymptomModel> datas;
    private ListItemSymptomAdapter adapter;
    private AppContext appContext;
    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        ViewUtils.setGone(findViewById(R.id.list_bottom_view), false);
        ViewUtils.setGone(findViewById(R.id.list_empty_view), false);
        Views.inject(this);
        appContext = AppContext.appContext();
        headerView = new HeaderView(this)
                .setRightBackgroud(R.drawable.btn_add_selector);
        headerView.setTitle(R.string.symptom_possible_title);
        // init must run before initUI because the adapter is built over datas.
        init(savedInstanceState);
        initUI();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initUI() {
        submit.setText(R.string.symptom_possible_watch);
        empty.setText(R.string.symptom_possible_empty_tip);
        adapter = new ListItemSymptomAdapter(this, datas);
        listview.setEmptyView(empty);
        listview.setAdapter(adapter);
        check();
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (datas == null) {
                datas = new ArrayList<ListItemPossibleSymptomModel>();
            }
            // The stored symptoms come first and the intent's item is appended last; if the intent
            // has no item extra, null is added.
            datas.addAll(appContext.getSymptomList());
            ListItemPossibleSymptomModel item = getIntent().getParcelableExtra("item");
            datas.add(item);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            datas = savedInstanceState.getParcelableArrayList("datas");
        }
    }

    private void check() {
        // The button state follows the adapter's count; this runs after setup and after every
        // delete.
        if (adapter.isEmpty()) {
            submit.setEnabled(false);
        } else {
            submit.setEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putParcelableArrayList("datas", datas);
    }

    @OnClick(R.id.header_right_small)
    public void add() {
        // The stored list is replaced by the one on screen, removals included. CLEAR_TOP with
        // SINGLE_TOP returns to an existing SymptomCheckActivity instead of stacking a new one.
        appContext.cleanSymptom();
        appContext.addSymptom(datas);
        Intent intent = new Intent(this, SymptomCheckActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Registered only between resume and pause, so delete events posted while paused are not
        // received.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void delete(ListItemPossibleSymptomModel e) {
        // ArrayList.remove uses equals and removes only the first match, so with duplicates one
        // entry goes per event.
        datas.remove(e);
        adapter.notifyDataSetChanged();
        check();
    }

    @OnClick(R.id.submit)
    public void submit() {
        // Only the AppContext list is cleared here; datas itself is kept for this screen.
        appContext.cleanSymptom();
        JSONArray symptom_id_list = new JSONArray();
        JSONArray question_option_id_list = new JSONArray();
        int size = datas.size();
        // Each model adds its id, and the option ids of all models are joined into one flat array.
        // Example: model A with ids [7, 8] and model B with none give symptom ids [A.id, B.id] and
        // options [7, 8].
        for (int i = 0; i < size; i++) {
            ListItemPossibleSymptomModel model = datas.get(i);
            symptom_id_list.put(model.id);
            if (model.ids != null && !model.ids.isEmpty()) {
                int lenght = model.ids.size();
                for (int j = 0; j < lenght; j++) {
                    question_option_id_list.put(model.ids.get(j));
                }
            }
        }
        Intent intent = new Intent(this, PossibleDiseaseListActivity.class);
        // Both arrays travel as JSON text, which PossibleDiseaseListActivity passes on to its
        // fragment.
        intent.putExtra("symptom_id_list", JSONArrayInstrumentation.toString(symptom_id_list));
        intent.putExtra("question_option_id_list", JSONArrayInstrumentation.toString(question_option_id_list));
        startActivity(intent);
    }
}
