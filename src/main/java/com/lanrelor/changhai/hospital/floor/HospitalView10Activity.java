/*
 * Shows one fixed plan image in a zoomable view, under a title taken from a string resource. The
 * image is loaded through BitmapUtils and set on the injected view, and then the zoom helper is
 * attached. Trace calls mark the start and end of onCreate.
 */
package com.lanrelor.changhai.hospital.floor;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.BitmapUtils;

@Instrumented
public class HospitalView10Activity extends BaseActivity {

    private BitmapDrawable mdown = null;
    @InjectView(R.id.hospital_view_image)
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_view);
        // Injection must come after setContentView so the image view exists to bind.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.hospital_view_11_title);
        mdown = BitmapUtils.loadDrawable(HospitalView10Activity.this, R.drawable.bg_hospital_view_10);
        image.setImageDrawable(mdown);
        // The zoom helper is attached after the drawable is set, and no reference to it is kept.
        new PhotoViewAttacher(image);
        ActivityInfo.endTraceActivity(getClass().getName());
    }
}
