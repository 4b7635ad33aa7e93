/*
 * Lists a fixed set of common diseases and opens the detail screen for a tapped one. The list is
 * not fetched: parse reads it from a JSON literal of 30 name/id objects. ParseUtil.parseList turns
 * each object into a ListItemDiseaseModel for DiseaseListAdapter. A tap sends the row's id and
 * name to DiseaseDetailActivity as "class_id" and "class_name".
 */
package zj.health.patient.activitys.healthpedia.disease;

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

import org.json.JSONArray;
import org.json.JSONException;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DiseaseListAdapter;
import zj.health.patient.model.ListItemDiseaseModel;
import zj.health.patient.uitls.ParseUtil;

@Instrumented
public class DiseaseCommonListActivity extends BaseActivity
    implements AdapterView.OnItemClickListener {

  @InjectView(R.id.list_view)
  ListView listview;

  private DiseaseListAdapter adapter;

  @Override
  protected void onCreate(Bundle bundle) {
      ActivityInfo.startTraceActivity(getClass().getName());
      super.onCreate(bundle);
      setContentView(R.layout.layout_top_listview);
      // Binding has to follow setContentView, since the injector throws when list_view is absent
      // from the current layout.
      Views.inject(this);
      new HeaderView(this).setTitle(R.string.disease_common_title);
      initDate();
      ActivityInfo.endTraceActivity(getClass().getName());
  }

  private void initDate() {
      adapter = new DiseaseListAdapter(this, parse());
      listview.setAdapter(adapter);
      listview.setOnItemClickListener(this);
  }

  // Builds the fixed list of common diseases
  private ArrayList<ListItemDiseaseModel> parse () {
      ArrayList<ListItemDiseaseModel> listItemModels = new ArrayList<ListItemDiseaseModel>();
      try {
          // Array order is display order, and each object holds a name and a quoted numeric id.
          JSONArray jsonArray = new JSONArray("[{\"name\":\"感冒\",\"id\":\"641\"},{\"name\":\"慢性支气管炎\",\"id\":\"350\"},{\"name\":\"冠状动脉性心脏病\",\"id\":\"855\"},{\"name\":\"慢性胃炎\",\"id\":\"104\"},{\"name\":\"消化性溃疡\",\"id\":\"114\"},{\"name\":\"尿路感染\",\"id\":\"663\"},{\"name\":\"糖尿病\",\"id\":\"213\"},{\"name\":\"甲亢\",\"id\":\"299\"},{\"name\":\"贫血\",\"id\":\"854\"},{\"name\":\"风湿性关节炎\",\"id\":\"156\"},{\"name\":\"病毒性肝炎\",\"id\":\"52\"},{\"name\":\"高血压\",\"id\":\"124\"},{\"name\":\"单纯性甲状腺肿\",\"id\":\"301\"},{\"name\":\"痔疮\",\"id\":\"839\"},{\"name\":\"中风\",\"id\":\"588\"},{\"name\":\"胆结石\",\"id\":\"199\"},{\"name\":\"急性阑尾炎\",\"id\":\"92\"},{\"name\":\"肾结石\",\"id\":\"457\"},{\"name\":\"前列腺增生\",\"id\":\"464\"},{\"name\":\"颈椎病\",\"id\":\"415\"},{\"name\":\"腰椎间盘突出症\",\"id\":\"265\"},{\"name\":\"乳腺增生\",\"id\":\"416\"},{\"name\":\"乳腺纤维瘤\",\"id\":\"403\"},{\"name\":\"子宫肌瘤\",\"id\":\"426\"},{\"name\":\"盆腔炎\",\"id\":\"393\"},{\"name\":\"小儿肺炎\",\"id\":\"510\"},{\"name\":\"小儿腹泻\",\"id\":\"856\"},{\"name\":\"皮肤过敏\",\"id\":\"698\"},{\"name\":\"白内障\",\"id\":\"433\"},{\"name\":\"青光眼\",\"id\":\"477\"}]");
          ParseUtil.parseList(listItemModels, jsonArray, ListItemDiseaseModel.class);
      } catch (JSONException e) {
          e.printStackTrace();
      }
      return listItemModels;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
      CrashTrail.getInstance().onItemClickEnter(arg1, position, this);
      // getItemAtPosition goes through the ListView, so the position counts any header rows the
      // same way the click does.
      ListItemDiseaseModel model = (ListItemDiseaseModel)listview.getItemAtPosition(position);
      Intent intent = new Intent(this, DiseaseDetailActivity.class);
      // These extras use the same "class_id"/"class_name" keys as the other disease screens in
      // this package.
      intent.putExtra("class_id", model.id);
      intent.putExtra("class_name", model.name);
      startActivity(intent);
  }

}
