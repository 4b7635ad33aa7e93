/*
 * Loads every disease in one request and shows them under sticky letter headers, with a letter
 * column for jumping and a search box for filtering. onCreate wires the list, the adapter, the
 * letter column and the search view. It then builds a request for "api.disease.list" that asks for
 * all items and parses the "list" array. The result arrives in onLoadFinish, which adds it to the
 * adapter. A tap on a row opens the disease screen with that row's id and name.
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.LetterListView;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.adapter.DiseaseLetterAdapter;
import zj.health.patient.model.ListItemDiseaseModel;
import zj.health.patient.ui.RequestPagerBuilder;

/**
 * All diseases under the first letter of their keywords. The letter column jumps to a letter, and
 * the search box filters the list by name as it is typed.
 */
@Instrumented
public class DiseaseLetterListActivity extends BaseLoadingActivity<ArrayList<ListItemDiseaseModel>>
        implements AdapterView.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {

    @InjectView(R.id.list_view)
    StickyListHeadersListView listview;

    @InjectView(R.id.letterlistview)
    LetterListView letterListView;

    private DiseaseLetterAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The trace start and end calls wrap the whole setup, so any new onCreate work belongs
        // between them.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_search_sticky_listview);
        // Views.inject fills the @InjectView fields from the layout set just above. It must come
        // after setContentView and before listview or letterListView is used.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.disease_letter_title);
        adapter = new DiseaseLetterAdapter(this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        letterListView.setOnTouchingLetterChangedListener(this);
        // The search view filters through the adapter's own filter, so what is typed narrows the
        // rows the adapter already holds.
        new CustomSearchView(this).setGoneButton(true).setHint(R.string.disease_search_tip)
                .setFilter(adapter.getFilter());
        // all() together with requestIndex fetches the full list in one go instead of page by
        // page, which the letter sections need to cover every disease.
        new RequestPagerBuilder(this).api("api.disease.list").all()
                .setParse("list", ListItemDiseaseModel.class).requestIndex();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemDiseaseModel> list) {
        adapter.addAll(list);
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        // The sections are null or empty before the data arrives, and the loop then does nothing.
        Character[] sections = adapter.getSections();
        for (int i = 0; sections != null && i < sections.length; i++) {
            // Only the section letter is upper-cased before the compare, not the touched one. A
            // touched "B" therefore matches a section 'b' or 'B', and the list jumps to the first
            // row of that section.
            if (letter.charAt(0) == Character.toUpperCase(sections[i])) {
                listview.setSelection(adapter.getPositionForSection(i));
                return;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CrashTrail.getInstance().onItemClickEnter(view, position, this);
        ListItemDiseaseModel model = (ListItemDiseaseModel) listview.getItemAtPosition(position);
        Intent intent = new Intent(this, DiseaseDetailActivity.class);
        // The disease screen reads the id and name from "class_id" and "class_name".
        intent.putExtra("class_id", model.id);
        intent.putExtra("class_name", model.name);
        startActivity(intent);
    }
}
