/*
 * Displays one image loaded from a URL. onCreate sets the layout and binds photo. It then reads
 * img_url, from the launching intent's "img_url" extra on a fresh start or from the saved Bundle
 * when the activity is recreated, and finally starts the load. onSaveInstanceState writes img_url
 * back so a recreated activity shows the same image, and pressing back finishes the activity
 * directly.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.analytics.Analytics;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class ShowImgActivity extends BaseActivity {

    /**
     * Filled by Views.inject through the generated ShowImgActivity$$ViewInjector; it is null until
     * that call.
     */
    @InjectView(R.id.imageView) NetworkedCacheableImageView photo;
    /**
     * Saved and restored through Bundles using the generated Icicle class; it is null if the
     * intent had no "img_url" extra.
     */
    String img_url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end trace calls bracket all of onCreate, so the trace covers layout,
        // binding and the start of the load.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_show_pic);
        // Views.inject must run before loadBitmap, because the load uses the bound photo view.
        Views.inject(this);
        init(savedInstanceState);

        loadBitmap();
        Analytics.onEvent(this,this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    /**
     * The Bundle chooses the source: null means a new launch, so the intent is read; otherwise the
     * value saved by onSaveInstanceState is used.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            img_url = getIntent().getStringExtra("img_url");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Starts loading img_url into photo on the UI thread, which the view's calls need; the view
     * fetches the image in the background itself. ico_image_default is the placeholder.
     */
    private void loadBitmap(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                photo.loadImage(img_url, new PicassoBitmapOptions(photo)
                        .placeholder(R.drawable.ico_image_default), null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Requests a garbage collection and then finishes without calling super.onBackPressed.
        System.gc();
        finish();
    }
}
