/*
 * Stand-in for the image crop library's Crop (an outside library whose crop screen is not
 * rebuilt): start(activity) reads the source image (a file or content Uri), scales it down to fit
 * the max size keeping its proportions, writes it as a JPEG to the output Uri, and then hands the
 * caller's onActivityResult request code 10 with RESULT_OK (RESULT_CANCELED when the image could not
 * be read or written) and an Intent whose data is the output Uri. The result is posted to the main
 * thread, so it arrives after the caller's current callback returns, as a finished crop screen's
 * result would; it is delivered by calling the activity's onActivityResult, which works the same in
 * an app and under Robolectric, with no activity to declare.
 */
package com.android.camera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Crop {

	private static final String TAG = "Crop";
	private static final int REQUEST_CROP = 10;
	private static final int JPEG_QUALITY = 90;

	private final Uri source;
	private Uri output;
	private int maxWidth;
	private int maxHeight;

	public Crop(Uri source) {
		this.source = source;
	}

	public Crop output(Uri output) {
		this.output = output;
		return this;
	}

	/** The largest width and height of the written image; 0 leaves that side free. */
	public Crop withMazSize(int width, int height) {
		maxWidth = Math.max(0, width);
		maxHeight = Math.max(0, height);
		return this;
	}

	public void start(final Activity activity) {
		boolean written = false;
		try {
			written = crop(activity);
		} catch (IOException | RuntimeException | OutOfMemoryError e) {
			Log.w(TAG, "Cannot crop " + source + " to " + output + ": " + e);
		}
		final int resultCode = written ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
		final Intent data = new Intent();
		if (written) {
			data.setData(output);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				deliver(activity, resultCode, data);
			}
		});
	}

	private boolean crop(Context context) throws IOException {
		if (source == null || output == null) {
			return false;
		}
		byte[] bytes = read(context, source); // read first: the output may be the source
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			return false;
		}
		BitmapFactory.Options decode = new BitmapFactory.Options();
		decode.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
		if (bitmap == null) {
			return false;
		}
		Bitmap scaled = fit(bitmap);
		OutputStream out = open(context, output);
		try {
			return scaled.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
		} finally {
			out.close();
			if (scaled != bitmap) {
				scaled.recycle();
			}
			bitmap.recycle();
		}
	}

	/** The largest power of two that keeps the decoded image at least the max size. */
	private int sampleSize(int width, int height) {
		if (maxWidth <= 0 && maxHeight <= 0) {
			return 1;
		}
		int sample = 1;
		while ((maxWidth <= 0 || width / (sample * 2) >= maxWidth)
				&& (maxHeight <= 0 || height / (sample * 2) >= maxHeight)) {
			sample *= 2;
		}
		return sample;
	}

	private Bitmap fit(Bitmap bitmap) {
		float scale = 1f;
		if (maxWidth > 0) {
			scale = Math.min(scale, maxWidth / (float) bitmap.getWidth());
		}
		if (maxHeight > 0) {
			scale = Math.min(scale, maxHeight / (float) bitmap.getHeight());
		}
		if (scale >= 1f) {
			return bitmap;
		}
		int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	private static byte[] read(Context context, Uri uri) throws IOException {
		InputStream in = isFile(uri) ? new FileInputStream(uri.getPath())
				: context.getContentResolver().openInputStream(uri);
		if (in == null) {
			throw new IOException("cannot open " + uri);
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toByteArray();
		} finally {
			in.close();
		}
	}

	private static OutputStream open(Context context, Uri uri) throws IOException {
		if (isFile(uri)) {
			File file = new File(uri.getPath());
			File dir = file.getParentFile();
			if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
				throw new IOException("cannot make " + dir);
			}
			return new FileOutputStream(file);
		}
		OutputStream out = context.getContentResolver().openOutputStream(uri);
		if (out == null) {
			throw new IOException("cannot open " + uri);
		}
		return out;
	}

	private static boolean isFile(Uri uri) {
		return uri.getScheme() == null || "file".equals(uri.getScheme());
	}

	/** Calls the activity's (protected) onActivityResult, which its own class may override. */
	private static void deliver(Activity activity, int resultCode, Intent data) {
		if (activity.isFinishing()) {
			return;
		}
		try {
			Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
			m.setAccessible(true);
			m.invoke(activity, REQUEST_CROP, resultCode, data);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Cannot deliver the crop result", e);
		}
	}
}
