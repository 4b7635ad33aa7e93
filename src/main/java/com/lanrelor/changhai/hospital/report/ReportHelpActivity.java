/*
 * Displays a fixed help image decoded from the query_help drawable under a titled header, and
 * records an analytics event when the screen opens. The bitmap is decoded once into bmp during
 * onCreate and recycled in onDestroy, so this activity owns that bitmap for its whole life.
 */
package com.lanrelor.changhai.hospital.report;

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

@Instrumented
public class ReportHelpActivity extends BaseActivity {

    @InjectView(R.id.image_report_help)
    ImageView report_help_pic;
    private Bitmap bmp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_help);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.report_patientcode_help);
        initDate();
        // 添加统计
        Analytics.onEvent(this, this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    private void initDate() {
// Keeping the decoded Bitmap in a field gives onDestroy a handle to recycle it; the ImageView
// alone would not provide one.
bmp = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.query_help);
        report_help_pic.setImageBitmap(bmp);
    }

    @Override
    protected void onDestroy() {
        // The view reference is dropped before the bitmap is freed. The null check covers a decode
        // that returned null, and isRecycled prevents a second recycle.
        report_help_pic = null;
        if (bmp != null && ! bmp.isRecycled()) {
            bmp.recycle();
        }
        super.onDestroy();
    }
}
