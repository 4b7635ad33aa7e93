package com.pelvofen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A picture loaded from a URL (through the image cache) that can be zoomed and dragged.
 */
public class PhotoCacheImageView extends NetworkedCacheableImageView {

	private PhotoViewAttacher attacher;

	public PhotoCacheImageView(Context context) {
		this(context, null);
	}

	public PhotoCacheImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		attacher = new PhotoViewAttacher(this);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// the zoom follows each new picture (the attacher is made after the first one)
		if (attacher != null) {
			attacher.update();
		}
	}
}
