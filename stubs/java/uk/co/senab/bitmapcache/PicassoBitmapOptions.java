/*
 * Stand-in for bitmapcache's PicassoBitmapOptions (an outside library that no registry serves in
 * the form the app calls): the load options of one image view, read by NetworkedCacheableImageView.
 * A target size of 0 leaves that side free; a resource id of 0 means none.
 */
package uk.co.senab.bitmapcache;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class PicassoBitmapOptions {

	/**
	 * Turns the decoded bitmap into the one shown (a circle crop, for example). key() names the
	 * transformation in the cache key.
	 */
	public interface Transformation {
		Bitmap transform(Bitmap source);

		String key();
	}

	private final ImageView view;
	private int placeholder;
	private int error;
	private int targetWidth;
	private int targetHeight;
	private Transformation transformation;
	private String key;

	public PicassoBitmapOptions(ImageView view) {
		this.view = view;
	}

	public PicassoBitmapOptions placeholder(int resId) {
		placeholder = resId;
		return this;
	}

	public PicassoBitmapOptions error(int resId) {
		error = resId;
		return this;
	}

	public PicassoBitmapOptions setTargetWidth(int width) {
		targetWidth = Math.max(0, width);
		return this;
	}

	public PicassoBitmapOptions setTargetHeight(int height) {
		targetHeight = Math.max(0, height);
		return this;
	}

	public PicassoBitmapOptions setTransformation(Transformation transformation) {
		this.transformation = transformation;
		return this;
	}

	public PicassoBitmapOptions setKey(String key) {
		this.key = key;
		return this;
	}

	public ImageView getImageView() {
		return view;
	}

	public int getPlaceholder() {
		return placeholder;
	}

	public int getError() {
		return error;
	}

	public int getTargetWidth() {
		return targetWidth;
	}

	public int getTargetHeight() {
		return targetHeight;
	}

	public Transformation getTransformation() {
		return transformation;
	}

	public String getKey() {
		return key;
	}

	/**
	 * What, besides the url, makes two loads give different bitmaps: the key, the target size and
	 * the transformation's key.
	 */
	public String cacheSuffix() {
		StringBuilder b = new StringBuilder();
		b.append('|').append(targetWidth).append('x').append(targetHeight);
		if (key != null) {
			b.append('|').append(key);
		}
		if (transformation != null) {
			b.append('|').append(transformation.key());
		}
		return b.toString();
	}
}
