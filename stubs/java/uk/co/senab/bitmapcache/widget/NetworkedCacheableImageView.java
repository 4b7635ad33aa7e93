/*
 * Stand-in for bitmapcache's NetworkedCacheableImageView (an outside library that no registry
 * serves in the form the app calls): an ImageView that loads the image at a URL (the stand-in
 * server, over HTTP; a file:// URL or an absolute path is read from disk) on a worker thread,
 * decodes it with BitmapFactory, fits it to the options' target size, runs the options'
 * transformation and shows it on the main thread. The placeholder shows while loading and the error
 * image on failure. Finished bitmaps are kept in a memory cache keyed by the url and the options.
 */
package uk.co.senab.bitmapcache.widget;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class NetworkedCacheableImageView extends ImageView {

	/**
	 * Told on the main thread when a load ends: success is false when the error image (or the
	 * placeholder) is left showing.
	 */
	public interface OnImageLoadedListener {
		void onImageLoaded(NetworkedCacheableImageView view, boolean success);
	}

	private static final String TAG = "NetworkedCacheableImage";
	private static final int CONNECT_TIMEOUT = 10000;
	private static final int READ_TIMEOUT = 15000;

	private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, new ThreadFactory() {
		private final AtomicInteger count = new AtomicInteger();

		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "image-loader-" + count.incrementAndGet());
			t.setDaemon(true);
			return t;
		}
	});

	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
			(int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	/** Each load gets the next number; a finished load shows only if it is still the latest. */
	private final AtomicInteger loads = new AtomicInteger();

	public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Starts loading url into this view. May be called from any thread. Returns true when the
	 * image was already in the memory cache (it is then shown at once on the main thread).
	 */
	public boolean loadImage(final String url, final PicassoBitmapOptions options,
			final OnImageLoadedListener listener) {
		final int load = loads.incrementAndGet();
		if (url == null || url.trim().length() == 0) {
			onMain(new Runnable() {
				@Override
				public void run() {
					finish(load, null, options, listener);
				}
			});
			return false;
		}
		final String key = url + (options != null ? options.cacheSuffix() : "");
		Bitmap cached = CACHE.get(key);
		if (cached != null && !cached.isRecycled()) {
			final Bitmap shown = cached;
			onMain(new Runnable() {
				@Override
				public void run() {
					finish(load, shown, options, listener);
				}
			});
			return true;
		}
		onMain(new Runnable() {
			@Override
			public void run() {
				if (load != loads.get()) {
					return;
				}
				if (options != null && options.getPlaceholder() != 0) {
					setImageResource(options.getPlaceholder());
				} else {
					setImageDrawable(null);
				}
			}
		});
		LOADER.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = fetch(url, options);
				} catch (IOException | RuntimeException | OutOfMemoryError e) {
					Log.w(TAG, "Cannot load " + url + ": " + e);
				}
				if (bitmap != null) {
					CACHE.put(key, bitmap);
				}
				final Bitmap result = bitmap;
				onMain(new Runnable() {
					@Override
					public void run() {
						finish(load, result, options, listener);
					}
				});
			}
		});
		return false;
	}

	private void finish(int load, Bitmap bitmap, PicassoBitmapOptions options, OnImageLoadedListener listener) {
		if (load != loads.get()) {
			return; // a later loadImage owns the view now
		}
		if (bitmap != null) {
			setImageBitmap(bitmap);
		} else if (options != null && options.getError() != 0) {
			setImageResource(options.getError());
		}
		if (listener != null) {
			listener.onImageLoaded(this, bitmap != null);
		}
	}

	private static void onMain(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			new Handler(Looper.getMainLooper()).post(r);
		}
	}

	/** Reads, decodes, fits and transforms the image; null when the bytes are not an image. */
	private static Bitmap fetch(String url, PicassoBitmapOptions options) throws IOException {
		byte[] data = read(url);
		int targetWidth = options != null ? options.getTargetWidth() : 0;
		int targetHeight = options != null ? options.getTargetHeight() : 0;

		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
		if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
			throw new IOException("not an image (" + data.length + " bytes)");
		}
		BitmapFactory.Options decode = new BitmapFactory.Options();
		decode.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, targetWidth, targetHeight);
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
		if (bitmap == null) {
			throw new IOException("cannot decode the image");
		}
		bitmap = fit(bitmap, targetWidth, targetHeight);
		if (options != null && options.getTransformation() != null) {
			bitmap = options.getTransformation().transform(bitmap);
			if (bitmap == null) {
				throw new IOException("the transformation " + options.getTransformation().key() + " gave no bitmap");
			}
		}
		return bitmap;
	}

	/** The largest power of two that keeps each set target side covered. */
	private static int sampleSize(int width, int height, int targetWidth, int targetHeight) {
		if (targetWidth <= 0 && targetHeight <= 0) {
			return 1;
		}
		int sample = 1;
		while ((targetWidth <= 0 || width / (sample * 2) >= targetWidth)
				&& (targetHeight <= 0 || height / (sample * 2) >= targetHeight)) {
			sample *= 2;
		}
		return sample;
	}

	/** Scales down, keeping the aspect ratio, so that the bitmap fits the set target sides. */
	private static Bitmap fit(Bitmap bitmap, int targetWidth, int targetHeight) {
		float scale = 1f;
		if (targetWidth > 0) {
			scale = Math.min(scale, targetWidth / (float) bitmap.getWidth());
		}
		if (targetHeight > 0) {
			scale = Math.min(scale, targetHeight / (float) bitmap.getHeight());
		}
		if (scale >= 1f) {
			return bitmap;
		}
		int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
		if (scaled != bitmap) {
			bitmap.recycle();
		}
		return scaled;
	}

	private static byte[] read(String url) throws IOException {
		if (url.startsWith("http://") || url.startsWith("https://")) {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			try {
				int code = connection.getResponseCode();
				if (code != HttpURLConnection.HTTP_OK) {
					throw new IOException("HTTP " + code);
				}
				InputStream in = connection.getInputStream();
				try {
					return readAll(in);
				} finally {
					in.close();
				}
			} finally {
				connection.disconnect();
			}
		}
		String path = url.startsWith("file://") ? url.substring("file://".length()) : url;
		InputStream in = new FileInputStream(path);
		try {
			return readAll(in);
		} finally {
			in.close();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
