package zj.health.patient.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * Shows a bank's page ("url") under "title". When the page goes to an address carrying a
 * "result" parameter, that result is handed back; leaving the page any other way hands back
 * "99" (payment cancelled). The caller always gets a result.
 */
@Instrumented
public class PayWapActivity extends BaseActivity {

	private String result = "99";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		getLayoutInflater().inflate(R.layout.layout_header, root, true);
		WebView webView = new WebView(this);
		root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(root);
		new HeaderView(this).setTitle(getIntent().getStringExtra("title"));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String r = Uri.parse(url).getQueryParameter("result");
				if (r != null) {
					result = r;
					finish();
					return true;
				}
				return false;
			}
		});
		webView.loadUrl(getIntent().getStringExtra("url"));
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	@Override
	public void finish() {
		setResult(RESULT_OK, new Intent().putExtra("result", result));
		super.finish();
	}
}
