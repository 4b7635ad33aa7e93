/*
 * Hosts a barcode scanner fragment from the capture layout, under a header titled from a string
 * resource, with a flash toggle button and an add_code text view. One click handler serves both
 * views: add_code opens GroupDoctorAddByDoctorActivity, while the button flips torchState, updates
 * its own text and background, and passes the new state to the scanner fragment. Each lifecycle
 * override reports to ActivityInfo, with calls placed before or after the super call.
 */
package com.pelvofen.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.welcu.android.zxingfragmentlib.BarCodeScannerFragment;

import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.groupdoctor.GroupDoctorAddByDoctorActivity;

@Instrumented
public class BarCodeActivity extends FragmentActivity
{
	BarCodeScannerFragment mScannerFragment;

	Button mToggleButton;

	TextView addcode;

	/**
	 * Starts false, so the first button tap turns the torch on and shows the light_close text.
	 */
	boolean torchState = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);

		// The fragment is looked up from the layout, not created here; it is held so onClick can
		// send torch changes to it.
		mScannerFragment = (BarCodeScannerFragment) getSupportFragmentManager().findFragmentById(R.id.scanner_fragment);
		mToggleButton = (Button) findViewById(R.id.button_flash);
		// The same listener is given to both views; a tap on add_code opens the add screen without
		// touching the torch or the button text.
		mToggleButton.setOnClickListener(createToggleFlashListener());
		addcode=(TextView)findViewById(R.id.add_code);
		addcode.setOnClickListener(createToggleFlashListener());
		HeaderView header=new HeaderView(this);
		header.setTitle(R.string.barcode_title);
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	
	/**
	 * Each call returns a new listener object, but all of them read and write the activity's
	 * single torchState field.
	 */
	private View.OnClickListener createToggleFlashListener()
	{
		return new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				CrashTrail.getInstance().onClickEventEnter(v, BarCodeActivity.class);
				// Only the add_code view opens the add screen, and it does so instead of changing
				// the torch.
				if(R.id.add_code==v.getId()){
					BarCodeActivity.this.startActivity(new Intent(AppContext.getAppContext(),GroupDoctorAddByDoctorActivity.class));
					return;
				}
				// Worked case: false becomes true, the text becomes light_close, the background
				// becomes 0x30FFFFFF (white at alpha 0x30), and setTorch(true) is called.
				torchState = !torchState;
				if (torchState)
				{
					mToggleButton.setText(getResources().getText(R.string.light_close).toString());
					mToggleButton.setBackgroundColor(0x30FFFFFF);
				}
				else
				{
					mToggleButton.setText(getResources().getText(R.string.light_open).toString());
					mToggleButton.setBackgroundColor(0xFFFFFFFF);
				}
				// The torch change comes after the button has been updated, and it uses the same
				// flipped value.
				mScannerFragment.setTorch(torchState);
				
			}
		};
	}
	
	@Override
	public void finish()
	{
		super.finish();
		ActivityInfo.finishActivity(getClass().getName());
	}
	
	@Override
	public void onPause()
	{
		ActivityInfo.pauseActivity(getClass().getName());
		super.onPause();
	}
	
	@Override
	public void onRestart()
	{
		super.onRestart();
		ActivityInfo.onReStartTrace();
	}
	
	@Override
	public void onResume()
	{
		// The resume is traced on both sides of super.onResume().
		ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
		super.onResume();
		ActivityInfo.endResumeTrace(getClass().getName());
	}
	
	@Override
	public void onStart()
	{
		ActivityInfo.onStartTrace(getClass().getSimpleName());
		super.onStart();
		ActivityInfo.endStartTrace(getClass().getSimpleName());
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
		ActivityInfo.stopActivity();
	}
	
}
