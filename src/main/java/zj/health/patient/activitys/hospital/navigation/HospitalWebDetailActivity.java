/*
 * Shows a hospital's detail page in a WebView, with three buttons that open the surrounding-area
 * map, the location map and the floor view. onCreate builds the layout and header and binds the
 * clicks. It loads the address read from a raw properties resource and keeps in-page navigation to
 * that exact address. locationModel holds the coordinates, name and city passed to the map screens
 * as the "model" extra. init fills it with fixed values, and onLoadFinish replaces it when a
 * HospitalDetail arrives; loadFinish gates all three buttons.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.WebViewInstrumentation;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.floor.HospitalViewActivity;
import com.pelvofen.utils.Utils;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.HospitalDetail;
import zj.health.patient.model.HospitalLocationModel;
import zj.health.patient.uitls.NumberUtils;

@SuppressLint("SetJavaScriptEnabled")
@Instrumented
public class HospitalWebDetailActivity extends BaseLoadViewActivity<HospitalDetail> {
	private HospitalLocationModel locationModel;
	private boolean loadFinish;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_description_1);
		// Binds the button clicks, so it must follow setContentView for the views to exist.
		Views.inject(this);
		new HeaderView(this).setTitle(R.string.hospital_detail_title).setHome();

		WebView wv = (WebView) findViewById(R.id.webview);
		WebSettings ws = wv.getSettings();
		ws.setJavaScriptEnabled(true);
		// Enters the loading state of BaseLoadViewActivity, which onProgressChanged ends once the
		// page reaches 100 percent.
		show();
		// The page's address is the setting "hospital" of raw/web_config.
		Properties config = new Properties();
		InputStream in = null;
		try {
			in = getResources().openRawResource(getResources().getIdentifier("web_config", "raw", getPackageName()));
			config.load(in);
		} catch (IOException e) {
		} finally {
			// Closed in finally whether or not load succeeded; a failing close is ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
		final String address = config.getProperty("hospital");
		wv.loadUrl(address);
		WebViewInstrumentation.setsetWebViewClient(wv, new WebViewClient() {

			// Any link other than the detail page itself is opened outside the web view
			@Override
			public boolean shouldOverrideUrlLoading(WebView webview, String url) {

				boolean hasLoad = false;
				// Exact string comparison: only the configured address stays in the WebView. The
				// same page with an added query or fragment counts as different, goes to
				// Utils.openUrl, and returns true so the WebView does not load it.
				if (url.equals(address))
					hasLoad = super.shouldOverrideUrlLoading(webview, url);
				else {
					Utils.openUrl(HospitalWebDetailActivity.this, url);
					hasLoad = true;
				}
				return hasLoad;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				WebViewInstrumentation.webViewPageFinished(HospitalWebDetailActivity.class, view);
			}
		});
		wv.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				// Intermediate progress values are ignored; only completion sends a Message with
				// what set to 200 to the base class's dismiss.
				if (newProgress == 100) {
					Message msg = Message.obtain();
					msg.what = 200;
					dismiss(msg);
				}
			}

		});
		init();
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	/**
	 * Sets loadFinish at once, so the buttons respond with fixed coordinates, name and city before
	 * any HospitalDetail arrives.
	 */
	private void init() {
		locationModel = new  HospitalLocationModel();
		locationModel.latitude = 31.315343;
		locationModel.longitude = 121.531879;
		locationModel.name = "示例诊所";

		locationModel.city = "上海市";
		loadFinish = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected int loadResId() {
		return R.id.hospital_detail_loading;
	}

	@Override
	protected int contentResId() {
		return R.id.webview;
	}

	@OnClick(R.id.hospital_detail_navigation_perihery)
	public void perhery() {
		if (loadFinish) {
			Intent j = new Intent(this, HospitalperiheryActivity.class);
			// The key "model" must match the one HospitalperiheryActivity reads in its init.
			j.putExtra("model", locationModel);
			startActivity(j);
		}
	}

	@OnClick(R.id.hospital_detail_navigation)
	public void navigation() {
		if (loadFinish) {
			Intent i = new Intent(this, HospitalLocationActivity.class);
			i.putExtra("model", locationModel);
			startActivity(i);
		}
	}
	
	@OnClick(R.id.hospital_detail_floor_navigation)
	public void floor() {
		if (loadFinish) {
			Intent i = new Intent(this, HospitalViewActivity.class);
			startActivity(i);
		}
	}

	@Override
	public void onLoadFinish(HospitalDetail result) {
		// Builds a new model from the result, converting latitude and longitude through
		// NumberUtils.d; the city stays fixed whatever the result holds.
		locationModel = new HospitalLocationModel();
		locationModel.latitude = NumberUtils.d(result.latitude);
		locationModel.longitude = NumberUtils.d(result.longitude);
		locationModel.name = result.name;
		locationModel.city = "上海市";
		loadFinish = true;
	}
}
