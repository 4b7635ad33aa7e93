/*
 * Lists a fixed set of emergency medicines. The entries come from the JSON array literal
 * rescueString, each with an id and a name. They are parsed into ListItemMedicineModel items and
 * shown through StringFactroyAdapter. Tapping a row opens MedicineDetailActivity with that entry's
 * id and name as class_id and class_name.
 */
package zj.health.patient.activitys.healthpedia.medicine;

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

import org.json.JSONArray;
import org.json.JSONException;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.StringFactroyAdapter;
import zj.health.patient.model.ListItemMedicineModel;
import zj.health.patient.model.ListItemTextCategoryModel;
import zj.health.patient.uitls.ParseUtil;

@Instrumented
public class MedicineFirstAidListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
/**
 * The order of objects here is the row order on screen. Each id is passed on unchanged as class_id
 * when its row is tapped.
 */
private static String rescueString = "[{\"id\":50,\"name\":\"肾上腺素\"}, {\"id\":89376,\"name\":\"重酒石酸去甲肾上腺素\"}, {\"id\":2528,\"name\":\"异丙肾上腺素\"}, {\"id\":1572,\"name\":\"多巴酚丁胺\"}, {\"id\":1531,\"name\":\"多巴胺\"}, {\"id\":54601,\"name\":\"间羟胺\"}, {\"id\":54483,\"name\":\"西地兰\"}, {\"id\":217,\"name\":\"胺碘酮\"}, {\"id\":3446,\"name\":\"利多卡因\"}, {\"id\":54233,\"name\":\"异搏定\"}, {\"id\":5368,\"name\":\"硝普钠\"}, {\"id\":1387,\"name\":\"硝酸甘油\"}, {\"id\":3699,\"name\":\"硫酸镁\"}, {\"id\":54747,\"name\":\"碳酸氢钠\"}, {\"id\":52050,\"name\":\"甲强龙\"}, {\"id\":52103,\"name\":\"艾司洛尔\"}, {\"id\":1995,\"name\":\"呋塞米\"}, {\"id\":526,\"name\":\"阿托品\"}, {\"id\":-1,\"name\":\"钙剂\"}, {\"id\":3548,\"name\":\"洛贝林\"}, {\"id\":4098,\"name\":\"尼可刹米\"}, {\"id\":3758,\"name\":\"甘露醇\"}, {\"id\":89224,\"name\":\"硝酸异山梨酯\"}, {\"id\":6862,\"name\":\"乌拉地尔\"}, {\"id\":53812,\"name\":\"地西泮\"}, {\"id\":4471,\"name\":\"氯化钾\"}, {\"id\":89228,\"name\":\"氨茶碱 \"}, {\"id\":50179,\"name\":\"丙戊酸钠\"}, {\"id\":88211,\"name\":\"氢化可的松\"}]";
@InjectView(R.id.list_view)
ListView listview;
private StringFactroyAdapter<ListItemTextCategoryModel> adapter;


@Override
protected void onCreate(Bundle savedInstanceState) {
	ActivityInfo.startTraceActivity(getClass().getName());
	super.onCreate(savedInstanceState);
	setContentView(R.layout.layout_top_listview);
	// Binds listview, which initDate needs, so it must come after setContentView and before
	// initDate.
	Views.inject(this);
	new HeaderView(this).setTitle(R.string.medicine_first_aid_title);
	initDate();
	ActivityInfo.endTraceActivity(getClass().getName());
}

private void initDate() {
	adapter = new StringFactroyAdapter<ListItemTextCategoryModel>(this);
	try {
		 // The string is parsed anew each time the activity is created.
		 adapter.addAll(ParseUtil.parseList(null, new JSONArray(rescueString),  ListItemMedicineModel.class));
	} catch (JSONException e) {
		e.printStackTrace();
	}
	listview.setOnItemClickListener(this);
	listview.setAdapter(adapter);
}

@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {
	CrashTrail.getInstance().onItemClickEnter(view, position, this);
	// The row item is read back from the list and cast to ListItemMedicineModel, matching the type
	// parsed in initDate.
	ListItemMedicineModel mode = (ListItemMedicineModel) listview.getItemAtPosition(position);
	Intent intent = new Intent(this, MedicineDetailActivity.class);
	intent.putExtra("class_id", mode.id);
	intent.putExtra("class_name", mode.name);
	startActivity(intent);
}
}
