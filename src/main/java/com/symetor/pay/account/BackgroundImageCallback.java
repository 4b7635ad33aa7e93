/*
 * Fills the check code image once its drawable has loaded, scaling it on narrower screens, and
 * falls back to a bundled failure image if anything throws. Both paths set checkCodeLoaded to
 * true, which SubmitClickListener reads before it will request another image. Both paths also swap
 * the loading view for the image view.
 */
package com.symetor.pay.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetor.pay.dialog.AssetDrawables;
import com.symetor.pay.dialog.ImageCallback;

final class BackgroundImageCallback implements ImageCallback {
	final AccountPayInputActivity activity;
	private final Context context;

	BackgroundImageCallback(AccountPayInputActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public final void onImageLoaded(Drawable d) {
		try {
			ImageView imageView = this.activity.checkCodeImage;
			if (imageView != null) {
				DisplayMetrics dm = new DisplayMetrics();
				this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				// Displays at least 1080 pixels wide show the drawable at its own size, with no
				// scaling.
				if (dm.widthPixels >= 1080) {
					this.activity.checkCodeImage.setImageDrawable(d);
				} else {
					TextView tv = new TextView(context);
					tv.setTextSize(14.0F);
					tv.measure(0, 0);
					// The target size comes from a line of text: a 14sp TextView measured at 40
					// pixels gives a height of 60 and a width of 120, so the image ends up twice
					// as wide as it is tall.
					int height=3 * tv.getMeasuredHeight() / 2;
					ImageView imageViewTemp = activity.checkCodeImage;
					int width=height << 1;
					
					//缩放背景
					Bitmap origBitmap = null;
					int w = d.getIntrinsicWidth();
					int h = d.getIntrinsicHeight();
			        // Non-opaque drawables get a bitmap with alpha; opaque ones use the smaller
			        // RGB_565 format.
			        Config c = d.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888
			                : Config.RGB_565;
			        origBitmap=Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), c);
			        Canvas canvas = new Canvas(origBitmap);
			        d.setBounds(0, 0, w, h);
			        d.draw(canvas);
			        Matrix matrix = new Matrix();
					// The factors map the intrinsic size to the target size, e.g. 240 by 80 scaled
					// to 120 by 60 uses 0.5 and 0.75.
					matrix.postScale((float)width/w, (float)height/h);
					Bitmap newBitmap = Bitmap.createBitmap(origBitmap, 0, 0, w, h, matrix, true);
					Drawable drawable = new BitmapDrawable(newBitmap);
					imageViewTemp.setImageDrawable(drawable);
				}
				// Marking the image loaded lets the refresh button request a new one.
				this.activity.checkCodeLoaded = true;
				this.activity.checkCodeImage.setVisibility(ImageView.VISIBLE);
				this.activity.loadingView.setVisibility(ImageView.INVISIBLE);
			}
		} catch (Exception e2) {
			// A drawable without a positive intrinsic size makes createBitmap throw and ends up
			// here, showing the failure image instead.
			this.activity.checkCodeImage.setImageDrawable(AssetDrawables.loadAssetDrawable(this.context,
					"image/ccb_pay_mcpfailcheckcode.png"));
			this.activity.checkCodeImage.setVisibility(ImageView.VISIBLE);
			this.activity.loadingView.setVisibility(ImageView.INVISIBLE);

			this.activity.checkCodeLoaded = true;
		}
	}
}
