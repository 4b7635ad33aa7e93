/*
 * Shows one first-aid entry as HTML in a WebView. onCreate reads class_id and class_name from the
 * launching intent, or from saved state. It titles the header with the name, configures the
 * WebView and starts FristAidDetailTask for that id. The task hands its result back through
 * onLoadFinish, which renders the model's c field. The id and name are written back in
 * onSaveInstanceState, so a recreated activity requests the same entry.
 */
package zj.health.patient.activitys.healthpedia.fristaid;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.WebViewInstrumentation;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.activitys.healthpedia.fristaid.task.FristAidDetailTask;
import zj.health.patient.model.FristAidDetailModel;

@Instrumented
public class FristAidDetailActivity extends BaseLoadViewActivity<FristAidDetailModel> {
@InjectView(R.id.frist_aid_detail_body)
WebView body;
long class_id;
String class_name;

@Override
@SuppressLint("SetJavaScriptEnabled")
protected void onCreate(Bundle savedInstanceState) {
	ActivityInfo.startTraceActivity(getClass().getName());
	super.onCreate(savedInstanceState);
	setContentView(R.layout.layout_fristaid_detail);
	// Injection must follow setContentView, because the body view is looked up in the layout that
	// was just set.
	Views.inject(this);
	// init runs before the header is built, because the title comes from class_name.
	init(savedInstanceState);
	new HeaderView(this).setTitle(class_name);
	body.getSettings().setJavaScriptEnabled(true);
	WebViewInstrumentation.setsetWebViewClient(body, new WebViewClient());
	body.getSettings().setDefaultTextEncodingName("UTF-8");
	// The WebView is configured before the request starts, so the HTML that arrives in
	// onLoadFinish renders with JavaScript enabled and UTF-8 as the default encoding.
	new FristAidDetailTask(this, this).setClass(class_id).requestIndex();
	ActivityInfo.endTraceActivity(getClass().getName());
}

private void init(Bundle savedInstanceState) {
	if (null == savedInstanceState) {
		// Missing extras give an id of 0 and a null name.
		class_id = getIntent().getLongExtra("class_id", 0);
		class_name = getIntent().getStringExtra("class_name");
	} else {
		Bundles.restoreInstanceState(this, savedInstanceState);
		class_id = savedInstanceState.getLong("class_id", 0);
		class_name = savedInstanceState.getString("class_name");
	}

}

@Override
protected void onSaveInstanceState(Bundle outState) {
	super.onSaveInstanceState(outState);
	Bundles.saveInstanceState(this, outState);
	outState.putLong("class_id", class_id);
	outState.putString("class_name", class_name);
}

@Override
protected int loadResId() {
	return R.id.frist_aid_detail_loading;
}

@Override
protected int contentResId() {
	return R.id.frist_aid_detail_scroll;
}

@Override
public void onLoadFinish(FristAidDetailModel result) {
	// Renders the returned HTML string directly instead of fetching a URL.
	body.loadDataWithBaseURL(null, result.c, "text/html",
			"UTF-8", null);
}
}
