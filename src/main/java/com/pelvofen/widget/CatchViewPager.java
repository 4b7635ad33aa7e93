/*
 * Adds optional timed auto-paging to the support ViewPager: when enabled and an adapter is set, a
 * Handler post advances one page every changeTime milliseconds, wrapping from last to first, and
 * each advance reschedules itself through startChange. onPause, detaching and a touch-down cut
 * this chain; onResume, attaching, a touch-up and setChange(true) restart it. Page selections are
 * forwarded to an optional OnPageChange callback.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.bonree.agent.android.harvest.crash.CrashTrail;

import java.lang.ref.WeakReference;

import zj.health.patient.AppConfig;

public class CatchViewPager extends ViewPager{
	
	private static final String TAG = "CatchViewPager";
	private static final boolean DEBUG = AppConfig.DEBUG;
	
	private final Handler mHandler = new Handler();
	private WeakRunnable weakRunnable;
	private boolean isChange;
	/**
	 * Delay in milliseconds between advances; a new value applies from the next scheduling, not to
	 * a post already queued.
	 */
	private int changeTime = 5000;
	
	private OnPageChange onPageChange;
	
	private OnPageChangeListener changeListener = new OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int position) {
			CrashTrail.getInstance().onPageSelectedEnter(position, CatchViewPager.class);
			if(DEBUG) Log.d(TAG, "page selected position: " + position);
			if(onPageChange != null){
				onPageChange.onChange(position);
			}
		}
		
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}
		
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}
	};
	
	public CatchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Registered at construction so pages selected by swiping and by the timer alike reach
		// onPageChange.
		setOnPageChangeListener(changeListener);
	}
	
	public void setOnPageChange(OnPageChange onPageChange) {
		this.onPageChange = onPageChange;
	}
	
	public OnPageChange getOnPageChange() {
		return onPageChange;
	}
	
	public boolean isChange() {
		return isChange;
	}
	
	public void setChange(boolean isChange) {
		this.isChange = isChange;
		if(isChange) startChange();
	}
	
	public void onPause() {
		stop();
	}

	public void onResume() {
		if(isChange) startChange();
	}
	
	public Parcelable onSaveInstanceState(){
		Log.d(TAG, "start onSaveInstanceState");
		return super.onSaveInstanceState();
	}
	
	public void onRestoreInstanceState(Parcelable state){
		super.onRestoreInstanceState(state);
		Log.d(TAG, "start onRestoreInstanceState");
	}
	
	public void setChangeTime(int changeTime) {
		this.changeTime = changeTime;
	}
	
	private void startChange() {
		if(DEBUG) Log.d(TAG, "start change");
		PagerAdapter adapter = getAdapter();
		// Without an adapter nothing is scheduled, and setAdapter does not retry, so rotation
		// begins only at a later setChange, resume, attach or touch-up.
		if(isChange && adapter != null){
			if(weakRunnable == null){
				weakRunnable = new WeakRunnable(this);
			}
			// Removing before posting keeps at most one advance queued, so repeated calls
			// (touch-up, resume, attach) restart the full delay instead of stacking extra page
			// turns.
			mHandler.removeCallbacks(weakRunnable);
			mHandler.postDelayed(weakRunnable, changeTime);
		}
	}
	
	private void stop() {
		if(isChange){
			if(DEBUG) Log.d(TAG, "stop change");
			mHandler.removeCallbacks(weakRunnable);
		}
	}
	
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if(DEBUG) Log.d(TAG, "onAttachedToWindow");
		if(isChange){
			startChange();
		}
	};
	
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		if(DEBUG) Log.d(TAG, "setAdapter");
	}
	
	protected void onDetachedFromWindow(){
		super.onDetachedFromWindow();
		if(DEBUG) Log.d(TAG, "onDetachedFromWindow");
		stop();
	}
	
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Any exception from the ViewPager's own handling is swallowed and the event reported as
		// not intercepted.
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (Exception e) {}
		return false;
	}
	
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			switch (ev.getAction()) {
			// A finger down pauses rotation so the page does not turn mid-drag; lifting it
			// restarts the full delay.
			case MotionEvent.ACTION_DOWN:
				if(DEBUG) Log.d(TAG, "on touch down");
				stop();
				break;
			case MotionEvent.ACTION_UP:
				if(DEBUG) Log.d(TAG, "on touch up");
				startChange();
				break;
			}
			return super.onTouchEvent(ev);
		} catch (Exception e) {}
		return false;
	}
	
	private static class WeakRunnable implements Runnable{
		
		/**
		 * Weak so a queued post does not keep a detached pager from being collected; run does
		 * nothing once it is gone.
		 */
		private WeakReference<CatchViewPager> target;
		
		public WeakRunnable(CatchViewPager target) {
			this.target = new WeakReference<CatchViewPager>(target);
		}

		@Override
		public void run() {
			CatchViewPager p = target.get();
			if(p != null){
				PagerAdapter adapter = p.getAdapter();
				// nothing to rotate through without pages
				if(adapter == null || adapter.getCount() == 0) return;
				int position = p.getCurrentItem();
				int count = adapter.getCount();
				if(DEBUG) Log.d(TAG, "start change, current position: " + position + " count: " + count);
				// Wraps at the end: with 3 pages and position 2, (2 + 1) % 3 selects page 0.
				p.setCurrentItem((position + 1) % count);
				p.startChange();
			}
		}
		
	}
	
	public interface OnPageChange{
		void onChange(int position);
	}
}
