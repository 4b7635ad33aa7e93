/*
 * Flips from one PhotoViewAttacher's image view to another's in two halves of DURATION
 * milliseconds each. The out half turns the shown view from start to end degrees around its centre
 * while accelerating. When it ends, that view is hidden, the other one is shown, and the in half
 * turns it from -end back to start while decelerating. Rotate3dAnimation does the turning through
 * a Camera. With start 0 and end 90, the first view turns 0 to 90 until it is edge-on, then the
 * second turns -90 to 0.
 */
package com.pelvofen.widget.imagemap;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Flips between two pictures: the shown one turns from start to end degrees around the y axis and
 * is hidden, then the other one turns in from -end to start.
 */
public final class AnimationAply {

	/**
	 * Length of each half in milliseconds, so a whole flip takes 600.
	 */
	private static final long DURATION = 300;

	private AnimationAply() {
	}

	public static void applyRotation(PhotoViewAttacher from, PhotoViewAttacher to, float start, float end) {
		final ImageView fromView = from.getImageView();
		final ImageView toView = to.getImageView();
		// The in half starts at the mirror of end; end 90 gives -90, so the new view enters
		// edge-on from the far side and comes to rest at start.
		final float inStart = -end;
		final float inEnd = start;
		// The pivot is the centre of fromView, using the size it has right now.
		Rotate3dAnimation out = new Rotate3dAnimation(start, end, fromView.getWidth() / 2f, fromView.getHeight() / 2f);
		out.setDuration(DURATION);
		out.setInterpolator(new AccelerateInterpolator());
		out.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The views swap visibility only once the out half has finished, and only then
				// does the in half start.
				fromView.setVisibility(View.GONE);
				toView.setVisibility(View.VISIBLE);
				Rotate3dAnimation in = new Rotate3dAnimation(inStart, inEnd, toView.getWidth() / 2f, toView.getHeight() / 2f);
				in.setDuration(DURATION);
				in.setInterpolator(new DecelerateInterpolator());
				toView.startAnimation(in);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		fromView.startAnimation(out);
	}

	/**
	 * Turns a view around its vertical centre line.
	 */
	private static class Rotate3dAnimation extends Animation {

		private final float fromDegrees;
		private final float toDegrees;
		private final float centerX;
		private final float centerY;
		/**
		 * Created in initialize, which the animation framework calls before any
		 * applyTransformation.
		 */
		private Camera camera;

		Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) {
			this.fromDegrees = fromDegrees;
			this.toDegrees = toDegrees;
			this.centerX = centerX;
			this.centerY = centerY;
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			camera = new Camera();
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			// Linear blend of the two angles; an interpolatedTime of 0.5 from 0 to 90 gives 45.
			float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
			Matrix matrix = t.getMatrix();
			// save and restore keep each frame's rotation from adding onto the previous one.
			camera.save();
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			// Moving the centre to the origin before the rotation and back after it makes the turn
			// happen around (centerX, centerY) rather than the top-left corner.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}
}
