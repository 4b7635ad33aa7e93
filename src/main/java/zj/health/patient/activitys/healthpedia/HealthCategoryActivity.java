/*
 * Shows the health encyclopedia's top-level categories in a list and opens a category's screen
 * when a row is tapped. onCreate sets the layout, binds the list view, sets the header, and then
 * fills the adapter from three array resources. onItemClick picks the target activity by row
 * position.
 */
package zj.health.patient.activitys.healthpedia;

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
import com.lanrelor.changhai.hospital.R;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.activitys.healthpedia.assay.AssayCategoryActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseCategroyListActivity;
import zj.health.patient.activitys.healthpedia.fristaid.FristAidFristListActivity;
import zj.health.patient.activitys.healthpedia.medicine.MedicineCategroyListActivity;
import zj.health.patient.activitys.healthpedia.tools.ToolListActivity;
import zj.health.patient.activitys.healthpedia.vaccine.VaccineActivity;
import zj.health.patient.adapter.ListIemCategoryAdapter;
import zj.health.patient.model.ListItemIcoCategoryModel;
import zj.health.patient.uitls.ArrayResLoadUitls;

@Instrumented
public class HealthCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.list_view)
    ListView listview;
    private ListIemCategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        // Binding must come before initDate, because initDate sets the adapter and the listener on
        // listview.
        Views.inject(this);
        new HeaderView(this).setHome().setTitle(R.string.health_padia_title_text);
        initDate();
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void initDate() {
        adapter = new ListIemCategoryAdapter(this, R.layout.list_item_image_category);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        // The type, text and image arrays are read as parallel resources and combined into one
        // list of category models.
        ArrayList<ListItemIcoCategoryModel> datas = ArrayResLoadUitls.loadCategoryRes(getApplicationContext(), R.array.health_padia_category_type, R.array.health_padia_category_text, R.array.health_padia_category_image);
        adapter.setItems(datas);
        datas.clear();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Records the click with the monitoring agent before the navigation is handled.
        CrashTrail.getInstance().onItemClickEnter(view, position, this);
        Intent intent = null;
        // The row order must match the order of the category arrays: 0 is disease, 1 medicine, 2
        // first aid, 3 assay, 4 tools and 5 vaccine. Any other position leaves intent null, so
        // nothing starts.
        switch (position) {
            case 0:
                intent = new Intent(this,DiseaseCategroyListActivity.class);
                break;
            case 1:
                intent = new Intent(this,MedicineCategroyListActivity.class);
                break;
            case 2:
                intent = new Intent(this,FristAidFristListActivity.class);
                break;
            case 3:
                intent = new Intent(this,AssayCategoryActivity.class);
                break;
            case 4:
                intent = new Intent(this,ToolListActivity.class);
                break;
            case 5:
                intent = new Intent(this,VaccineActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

}
