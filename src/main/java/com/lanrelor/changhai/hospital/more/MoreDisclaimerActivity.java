/*
 * Shows a disclaimer web page inside a WebView. The page address is read from the "disclaimer"
 * entry of the raw resource web_config. A progress bar stays in view until the page finishes
 * loading, and then the page-finished callback swaps it for the web view.
 */
package com.lanrelor.changhai.hospital.more;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.WebViewInstrumentation;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.ViewUtils;

@Instrumented
public class MoreDisclaimerActivity extends BaseActivity {
	private WebView mWebView;
	private ProgressBar pb_loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_disclaimer);
		new HeaderView(this).setTitle(R.string.more_d);

		pb_loading = (ProgressBar) findViewById(R.id.pb_loading);
		mWebView = (WebView) findViewById(R.id.webview);
		// The page's address is the setting "disclaimer" of raw/web_config.
		Properties config = new Properties();
		InputStream configIn = null;
		try {
			// The raw resource is looked up by its name at run time, so the resource named
			// web_config must be present in this package.
			configIn = getResources().openRawResource(getResources().getIdentifier("web_config", "raw", getPackageName()));
			// Loads key=value lines from the resource into config; a read error leaves only the
			// entries loaded up to that point.
			config.load(configIn);
		} catch (IOException e) {
		} finally {
			// Closes the stream whether or not loading succeeded, and ignores an error raised
			// while closing.
			if (configIn != null) {
				try {
					configIn.close();
				} catch (IOException e) {
				}
			}
		}
		// If the file has no "disclaimer" entry, getProperty returns null and that null is what
		// gets passed to loadUrl.
		mWebView.loadUrl(config.getProperty("disclaimer"));

		WebViewClient webViewClient = new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {

				// Passes true for the progress bar and false for the web view, so that their
				// visibility is switched once the page has finished.
				ViewUtils.setGone(pb_loading, true);
				ViewUtils.setGone(mWebView, false);
				super.onPageFinished(view, url);
				// Reports the finished page to the instrumentation after the default handling has
				// run.
				WebViewInstrumentation.webViewPageFinished(MoreDisclaimerActivity.class, view);
			}
		};
		if (!(mWebView instanceof WebView)) {
			mWebView.setWebViewClient(webViewClient);
		} else {
			WebViewInstrumentation.setsetWebViewClient(mWebView, webViewClient);
		}
		// Closes the trace opened at the start of onCreate, so the trace covers the whole of the
		// screen's setup.
		ActivityInfo.endTraceActivity(this.getClass().getName());
	}
}
