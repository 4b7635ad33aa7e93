/*
 * Shows the hospital plan as a zoomable image and turns taps on it into navigation. onCreate loads
 * the picture, attaches the zoom helper with a tap listener, and parses the clickable polygons
 * from an XML resource. The listener scales each tap, finds the first polygon that contains it,
 * and calls startActivity with that area's id and alias name. onDestroy recycles the plan bitmap.
 */
package com.lanrelor.changhai.hospital.floor;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.imagemap.ParseMap;
import com.pelvofen.widget.imagemap.PolyArea;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.BitmapUtils;

@Instrumented
public class HospitalViewActivity extends BaseActivity {

    @InjectView(R.id.hospital_view_image)
    ImageView image;
    private PhotoViewAttacher mAttacher;
    private ArrayList<PolyArea> mAreaListu = null;
    private BitmapDrawable mdown = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_view);
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.hospital_view_title).setBack();
        mdown = BitmapUtils.loadDrawable(HospitalViewActivity.this, R.drawable.hospital_view);
        image.setImageDrawable(mdown);
        mAttacher = new PhotoViewAttacher(image);
        mAttacher.setOnPhotoTapListener(new PhotoTapListener());

        // Only the tap listener reads this list, so it must be filled before any tap is handled.
        mAreaListu = ParseMap.parsePoly(
                HospitalViewActivity.this, R.xml.hospital);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    // Maps a tap on the plan image to the area under it and opens that area
    private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // The zoom helper reports a tap as fractions of the image, and multiplying maps it
            // into the polygon coordinates. For example, a tap at 0.5, 0.25 becomes 160, 147.5.
            float xPercentage = x * 320.0F;
            float yPercentage = y * 590.0F;
            boolean b = false;
            PolyArea tp = null;
            // tp ends as the last area checked, so it is used only when b is true, which makes it
            // the first match. When nothing matches, nothing opens.
            for (PolyArea p : mAreaListu) {
                b = p.isInArea(xPercentage, yPercentage);
                tp = p;
                if (b) {
                    break;
                }
            }
            if (b) {
                startActivity(tp.id, tp.name, tp.aname);
            }
        }
    }

    private void startActivity(int id, String name, String aliasName) {
        // Area id 8 opens the single-image screen. Every other id goes to the floor list, which
        // receives the alias name as its title.
        if (id == 8) {
            Intent i = new Intent(HospitalViewActivity.this, HospitalView10Activity.class);
            startActivity(i);
        } else {
            Intent i = new Intent(HospitalViewActivity.this, FloorListActivity.class);
            i.putExtra("id", id);
            i.putExtra("name", aliasName);
            startActivity(i);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixels right away, and the isRecycled check stops a second
        // recycle. Nulling the field then drops the reference.
        if (mdown != null) {
            if (mdown.getBitmap() != null && !mdown.getBitmap().isRecycled()) {
                mdown.getBitmap().recycle();
            }
            mdown = null;
        }
    }
}
