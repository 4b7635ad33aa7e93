/*
 * Shows a help image explaining the medical-record number. onCreate inflates the layout, binds the
 * view, sets the header title and decodes a drawable into a Bitmap kept in bmp. onDestroy releases
 * the view reference and recycles that Bitmap to free its pixel memory.
 */
package com.lanrelor.changhai.hospital.register;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 病历号帮助
 */
@Instrumented
public class RegisterDayHelpActivity extends BaseActivity {
    @InjectView(R.id.image_front)
    ImageView image_front;
    /**
     * Holds the decoded help image so that onDestroy can recycle it.
     */
    Bitmap bmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_help);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.report_patientcode_help);
        initUI();
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    private void initUI() {
        image_front = (ImageView) findViewById(R.id.image_front);
        // Decoding goes through the instrumentation wrapper so that it is monitored, and the
        // result is kept for recycling later.
        bmp = BitmapFactoryInstrumentation.decodeResource(getResources(),
                R.drawable.help_register_help);
        image_front.setImageBitmap(bmp);
    }

    @Override
    protected void onDestroy() {
        image_front = null;
        // The guard skips a bitmap that is null or has already been recycled. super.onDestroy runs
        // last, after the local cleanup.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
        super.onDestroy();
    }
}
