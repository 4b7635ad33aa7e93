/*
 * Screen where the user sets a payment preference with a check box. onCreate binds the views,
 * takes from from the intent on first launch or from saved state after that, and sets the box from
 * AppConfig's pay_type. go_to stores the guide flag and pay_type, then leaves. pay_agreement opens
 * PayWapActivity with an address read from a raw properties resource.
 */
package zj.health.patient.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;

import zj.health.patient.AppConfig;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class PayGuideActivity extends BaseActivity {
	private static final String KEY_GUIDE_ACTIVITY = "guide_activity";
	@InjectView(R.id.check_box)
	CheckBox check_box;
	/**
	 * Is 0 when the activity starts without a from extra, which makes go_to open HomeActivity; any
	 * other value only finishes back to the caller.
	 */
	int from;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.layout_pay_guide);
	        Views.inject(this);
	        init(savedInstanceState);
	        initView();
	        ActivityInfo.endTraceActivity(getClass().getName());
    }
	private void initView() {
		String flag= AppConfig.getInstance(this).get("pay_type");
		// Only the exact string "1" checks the box; a missing value or any other string leaves it
		// unchecked.
		if(flag!=null&&flag.equals("1")){
			check_box.setChecked(true);
		}else{
			check_box.setChecked(false);
		}
	}
	private void init(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			from = getIntent().getIntExtra("from",0);
		} else {
		     Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}
	@Override
    protected void onSaveInstanceState(Bundle outState) {
	   super.onSaveInstanceState(outState);
	   Bundles.saveInstanceState(this, outState);
     }
	 @OnClick(R.id.go_to)
	 public void go_to(){
		 setGuided();
		 setPayType();
		 // Example: launched with from=2, go_to saves both settings and finishes without starting
		 // HomeActivity.
		 if(from==0){
			 startActivity(new Intent(this,HomeActivity.class));
		 }
		 finish();
	 }
	 
	 @OnClick(R.id.pay_agreement)
	 public void pay_agreement(){
		 Intent intent = new Intent(this, PayWapActivity.class);
		 // The agreement's address is the setting "agreement" of raw/pay_config.
		 Properties config = new Properties();
		 InputStream in = null;
		 // If reading fails, the IOException is caught, config stays empty and getProperty returns
		 // null for the url extra.
		 try {
			 in = getResources().openRawResource(getResources().getIdentifier("pay_config", "raw", getPackageName()));
			 config.load(in);
		 } catch (IOException e) {
		 } finally {
			 if (in != null) {
				 try {
					 in.close();
				 } catch (IOException e) {
				 }
			 }
		 }
		 intent.putExtra("url", config.getProperty("agreement"));
		 intent.putExtra("title", getResources().getString(R.string.register_bank_pay_pingan_agreement));
		 startActivity(intent);
	 }
	 private void setPayType() {
		 if(check_box.isChecked()){
			 AppConfig.getInstance(this).set("pay_type","1");
		 }else{
			 AppConfig.getInstance(this).set("pay_type","0");
		 }
		 
	}
	private void setGuided(){
		SharedPreferences settings = getSharedPreferences("changhai", MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Stores the string "false" under guide_activity in the private changhai preferences;
		// commit writes it before go_to goes on.
		editor.putString(KEY_GUIDE_ACTIVITY, "false");
		editor.commit();
	}
}
