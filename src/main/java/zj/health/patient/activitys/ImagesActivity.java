/*
 * Pages through an array of image URLs and titles the header "current/total". The URLs and
 * starting position come from the intent on first creation and from the saved Bundle afterwards.
 * onSaveInstanceState stores the array and the pager's current item, so a recreated activity
 * reopens on the page being viewed. The page listener rewrites the title on each selection, using
 * the count worked out once in onCreate.
 */
package zj.health.patient.activitys;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.adapter.PhotosViewPagerAdapter;
import com.pelvofen.widget.HackyViewPager;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class ImagesActivity extends BaseActivity {
	@InjectView(R.id.pager)
	HackyViewPager pager;
	String[] mUrls ;
	/**
	 * The starting page only. Page changes do not update it, which is why the saved state uses
	 * pager.getCurrentItem instead.
	 */
	int position;
	private HeaderView headerView;
	private int count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_images);
    	Views.inject(this);
    	// Must run before the adapter is built, because it fills mUrls and position.
    	init(savedInstanceState);
    	headerView = new HeaderView(this);
    	pager.setAdapter(new PhotosViewPagerAdapter(this,mUrls));
    	pager.setCurrentItem(position);
    	// Null URLs give a count of 0. Example: position 2 with 5 URLs shows "3/5", while no URLs
    	// show "1/0".
    	count = mUrls==null? 0:mUrls.length;
        headerView.setTitle((position+1)+"/"+count);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				CrashTrail.getInstance().onPageSelectedEnter(position, ImagesActivity.class);
				// This parameter hides the position field. The title is 1-based, so page 0 shows
				// "1/count".
				headerView.setTitle((position+1)+"/"+count);
			}
			
			@Override
			public void onPageScrolled(int position, float posiotionOffset,
					int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
        ActivityInfo.endTraceActivity(getClass().getName());
    }
    private void init(Bundle savedInstanceState){
    	if(savedInstanceState==null){
    		// The position defaults to 0 when the extra is absent. A missing "urls" extra leaves
    		// mUrls null.
    		mUrls = getIntent().getStringArrayExtra("urls");
    		position = getIntent().getIntExtra("position", 0);
    	}else{
    		mUrls = savedInstanceState.getStringArray("urls");
    		position = savedInstanceState.getInt("position", 0);
    	}
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray("urls", mUrls);
        // The pager's live page is saved rather than the starting position, so the view is
        // restored to the page that was being viewed.
        outState.putInt("position", pager.getCurrentItem());
    }
}
