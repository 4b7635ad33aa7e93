/*
 * Shows a searchable list of check classes. onCreate injects the views, starts a paged request and
 * wires the search box. onLoadFinish reorders the loaded items into type "1", "2" and "3" groups,
 * stores them in models and shows them through setAdapter. Each text change either restores the
 * full models list or filters it by name into a fresh list with group numbers and row layouts
 * recomputed. Tapping an item opens CheckType2AddActivity for type "1" and CheckType1AddActivity
 * otherwise, passing the item's name, id and type.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.ListItemCheckClassAdapter;
import zj.health.patient.uitls.ViewUtils;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheckClass;
import zj.health.patient.ui.RequestPagerBuilder;

@Instrumented
public class CheckClassListActivity extends BaseLoadingActivity<ArrayList<ListItemCheckClass>> implements TextWatcher {
    @InjectView(R.id.search_edit)
    EditText input;
    @InjectView(R.id.search_button)
    ImageButton search;
    @InjectView(R.id.search_quit)
    ImageView quit;
    @InjectView(R.id.list_view)
    StickyListHeadersListView list_view;

    /**
     * Full grouped list from the last load; it is null until onLoadFinish runs.
     */
    ArrayList<ListItemCheckClass> models;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_list_stick_with_search);
        // Must follow setContentView so the bound ids exist in the inflated layout; otherwise
        // injection throws.
        Views.inject(this);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(R.string.check_tip_17);

        // initDate only starts the request and the results arrive later, so models can still be
        // null while the user types.
        initDate();
        initView();

        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initView() {
        input.addTextChangedListener(this);
        input.setHint(R.string.check_tip_11);
        // Hides the search button because filtering runs on every text change instead.
        ViewUtils.setGone(search, true);
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemCheckClass> t) {
        ArrayList<ListItemCheckClass> models_temp = new ArrayList<ListItemCheckClass>();

        for (int i = 0; i < t.size(); i++) {
            if ("1".equals(t.get(i).type)) {
                ListItemCheckClass m = new ListItemCheckClass();
                m.types = 0;
                m.type = t.get(i).type;
                m.name = t.get(i).name;
                m.id = t.get(i).id;
                models_temp.add(m);
            }
        }

        for (int i = 0; i < t.size(); i++) {
            if ("2".equals(t.get(i).type)) {
                ListItemCheckClass m = new ListItemCheckClass();
                m.types = 1;
                m.type = t.get(i).type;
                m.name = t.get(i).name;
                m.id = t.get(i).id;
                models_temp.add(m);
            }
        }

        for (int i = 0; i < t.size(); i++) {
            if ("3".equals(t.get(i).type)) {
                ListItemCheckClass m = new ListItemCheckClass();
                m.types = 2;
                m.type = t.get(i).type;
                m.name = t.get(i).name;
                m.id = t.get(i).id;
                models_temp.add(m);
            }
        }

        // Later filtering searches this reordered list rather than the raw response.
        models = models_temp;
        setAdapter(models);

    }

    private void setAdapter(ArrayList<ListItemCheckClass> models) {
        // Each call creates a new adapter and a new click listener, so every keystroke that
        // filters rebuilds the list's adapter.
        ListItemCheckClassAdapter adapter = new ListItemCheckClassAdapter(this, models);
        list_view.setAdapter(adapter);

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CrashTrail.getInstance().onItemClickEnter(view, i, CheckClassListActivity.class);
                // The item is read through getItemAtPosition so it matches whichever list is
                // shown, filtered or full.
                ListItemCheckClass model = (ListItemCheckClass) list_view.getItemAtPosition(i);


                if ("1".equals(model.type)) {
                    startActivity(new Intent(CheckClassListActivity.this, CheckType2AddActivity.class).putExtra("name", model.name)
                            .putExtra("id", model.id)
                            .putExtra("type", model.type));
                } else {
                    startActivity(new Intent(CheckClassListActivity.this, CheckType1AddActivity.class).putExtra("name", model.name)
                            .putExtra("id", model.id)
                            .putExtra("type", model.type));
                }
            }
        });


    }

    @OnClick(R.id.search_quit)
    public void clean(ImageButton quit) {
        input.setText(null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text hides the quit icon and shows the full models list; any other text shows the
        // icon and filters.
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            ViewUtils.setGone(quit, true);
            setAdapter(models);
        } else {

            ViewUtils.setGone(quit, false);

            initAdapterFilter(editable.toString());

        }
    }

    private void initAdapterFilter(String s) {
        // Before the first load finishes there is nothing to filter, and the current adapter is
        // left in place.
        if (models == null) {
            return;
        }
        ArrayList<ListItemCheckClass> models_addr = new ArrayList<ListItemCheckClass>();
        // matches are grouped by types so each group stays together in order
        ArrayList<ListItemCheckClass> models_1 = new ArrayList<ListItemCheckClass>();
        ArrayList<ListItemCheckClass> models_2 = new ArrayList<ListItemCheckClass>();
        ArrayList<ListItemCheckClass> models_3 = new ArrayList<ListItemCheckClass>();

        // Matching is a case-sensitive substring test on name, and each match is wrapped in a new
        // ListItemCheckClass built from the stored item.
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).types == 0) {
                if (models.get(i).name.contains(s)) {
                    models_1.add(new ListItemCheckClass(models.get(i)));
                }
            } else if (models.get(i).types == 1) {
                if (models.get(i).name.contains(s)) {
                    models_2.add(new ListItemCheckClass(models.get(i)));
                }
            } else if (models.get(i).types == 2) {
                if (models.get(i).name.contains(s)) {
                    models_3.add(new ListItemCheckClass(models.get(i)));
                }
            }
        }


        // layout_type marks a row's place in its group: 0 when alone, 1 first, 2 middle and 3
        // last. Three matches get 1, 2, 3; two get 1, 3.
        if (models_1.size() > 0) {
            for (int i = 0; i < models_1.size(); i++) {
                ListItemCheckClass model = models_1.get(i);

                if (models_1.size() == 1) {
                    model.layout_type = 0;
                } else if (models_1.size() > 1) {
                    if (i == 0) {
                        model.layout_type = 1;
                    } else if (i > 0 && i < models_1.size() - 1) {
                        model.layout_type = 2;
                    } else {
                        model.layout_type = 3;
                    }
                }

                models_addr.add(model);
            }
        }

        if (models_2.size() > 0) {
            for (int i = 0; i < models_2.size(); i++) {
                ListItemCheckClass model = models_2.get(i);

                if (models_2.size() == 1) {
                    model.layout_type = 0;
                } else if (models_2.size() > 1) {
                    if (i == 0) {
                        model.layout_type = 1;
                    } else if (i > 0 && i < models_2.size() - 1) {
                        model.layout_type = 2;
                    } else {
                        model.layout_type = 3;
                    }
                }

                // With no type-0 matches, the second group is renumbered to 0 so the first group
                // shown always starts at 0.
                if (models_1.size() == 0) {
                    model.types = 0;
                }

                models_addr.add(model);
            }
        }

        if (models_3.size() > 0) {
            for (int i = 0; i < models_3.size(); i++) {
                ListItemCheckClass model = models_3.get(i);

                if (models_3.size() == 1) {
                    model.layout_type = 0;
                } else if (models_3.size() > 1) {
                    if (i == 0) {
                        model.layout_type = 1;
                    } else if (i > 0 && i < models_3.size() - 1) {
                        model.layout_type = 2;
                    } else {
                        model.layout_type = 3;
                    }
                }
                // types is renumbered to close gaps: 0 when neither earlier group matched,
                // unchanged (2) when both did, and 1 when exactly one did. For example, matches
                // only in the first and third groups end up as types 0 and 1.
                if (models_1.size() == 0 && models_2.size() == 0) {
                    model.types = 0;
                } else if (models_1.size() > 0 && models_2.size() > 0) {

                } else {
                    model.types = 1;
                }

                models_addr.add(model);
            }
        }
        // The filtered list gets its own adapter, and models keeps the full data for the next
        // filter.
        setAdapter(models_addr);
    }


    private void initDate() {
        // Parses each response's "list" array into ListItemCheckClass items, and requestIndex
        // starts from the first page.
        new RequestPagerBuilder(CheckClassListActivity.this)
                .all()
                .api("api.chyy.health.education.examreport.add.list")
                .setParse("list", ListItemCheckClass.class)
                .requestIndex();

    }
}
