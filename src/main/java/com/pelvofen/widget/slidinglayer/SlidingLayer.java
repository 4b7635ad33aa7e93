package com.pelvofen.widget.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * A panel that slides in over the screen from the right edge and out again. It starts closed
 * (gone); isOpened tells the state as soon as openLayer or closeLayer is called.
 */
public class SlidingLayer extends FrameLayout {

	private static final int DURATION = 250;

	private boolean opened;

	public SlidingLayer(Context context) {
		this(context, null);
	}

	public SlidingLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setVisibility(View.GONE);
	}

	public boolean isOpened() {
		return opened;
	}

	/**
	 * Shows the panel; smooth slides it in.
	 */
	public void openLayer(boolean smooth) {
		opened = true;
		clearAnimation();
		setVisibility(View.VISIBLE);
		if (smooth) {
			Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
			in.setDuration(DURATION);
			startAnimation(in);
		}
	}

	/**
	 * Hides the panel; smooth slides it out first.
	 */
	public void closeLayer(boolean smooth) {
		opened = false;
		clearAnimation();
		if (smooth && getVisibility() == View.VISIBLE) {
			Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f,
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
			out.setDuration(DURATION);
			out.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// A reopen during the slide keeps the panel shown.
					if (!opened) {
						setVisibility(View.GONE);
					}
				}
			});
			startAnimation(out);
		} else {
			setVisibility(View.GONE);
		}
	}
}
