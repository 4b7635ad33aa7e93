/*
 * Shows one image given by a path from the intent, under a header titled from the intent. onCreate
 * sets the layout, injects image_view and restores saved state through Bundles. It then reads path
 * and title directly from the intent extras and loads the image into PhotoCacheImageView with
 * Picasso size and error options. onSaveInstanceState saves the activity's state through Bundles,
 * calling super first.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.f2prateek.dart.InjectExtra;
import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.PhotoCacheImageView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import com.github.frankiesardo.icepick.bundle.Bundles;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class ImageShowActivity extends BaseActivity{
	@InjectExtra("path")
	String path;
	@InjectExtra("title")
	String title;
	@InjectView(R.id.image_view)
	PhotoCacheImageView image_view;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_online_image_show);
		// Binds image_view, which must happen before the PicassoBitmapOptions built below use it.
		Views.inject(this);
    	init(savedInstanceState);
    	// These reads come after the restore, so the intent values replace any restored path or
    	// title.
    	path = getIntent().getStringExtra("path");
    	title = getIntent().getStringExtra("title");
    	new HeaderView(this).setTitle(title);
        PicassoBitmapOptions opts = new PicassoBitmapOptions(image_view);
        // Asks for a 78×78 target size and sets the drawable that Picasso shows if the load fails.
        opts.setTargetHeight(78).setTargetWidth(78).error(R.drawable.ico_record_check_defont);
        image_view.loadImage(path, opts, null);
        ActivityInfo.endTraceActivity(getClass().getName());
	}
	private void init(Bundle savedInstanceState) {
        Bundles.restoreInstanceState(this,savedInstanceState);
    }
	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this,outState);
    }
}
