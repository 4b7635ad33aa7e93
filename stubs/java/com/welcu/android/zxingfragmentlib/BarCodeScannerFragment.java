/*
 * Stand-in for welcu's zxing fragment library BarCodeScannerFragment (an outside library; the
 * camera is a device and is not rebuilt): a support Fragment whose "camera" is a picture named by
 * a setting, the raw resource scanner_config of the app (java.util.Properties: image = a path; a
 * relative one is taken from the working directory). The view shows that picture. Each time the
 * fragment resumes, the picture is decoded off the main thread with zxing core and a decoded
 * Result is handed to the callback on the main thread, unless the fragment has paused meanwhile.
 * setTorch keeps the torch state and shows it as a brighter preview.
 */
package com.welcu.android.zxingfragmentlib;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.Properties;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

public class BarCodeScannerFragment extends Fragment {

	public interface IResultCallback {
		void result(Result rawResult);
	}

	private static final String TAG = "BarCodeScannerFragment";
	private static final String SETTING = "scanner_config";

	private final Handler main = new Handler(Looper.getMainLooper());
	private IResultCallback mCallBack;
	private boolean torch;
	private ImageView preview;
	/** Counts resumes and pauses; a decode delivers only if none happened since it began. */
	private int session;

	public void setmCallBack(IResultCallback callBack) {
		mCallBack = callBack;
	}

	public void setTorch(boolean on) {
		torch = on;
		showTorch();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		preview = new ImageView(inflater.getContext());
		preview.setBackgroundColor(Color.BLACK);
		preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
		File image = imageFile(inflater.getContext());
		if (image != null) {
			preview.setImageBitmap(read(image));
		}
		showTorch();
		return preview;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		preview = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		final int scan = ++session;
		final File image = imageFile(getActivity());
		if (image == null) {
			return;
		}
		Thread decoder = new Thread(new Runnable() {
			@Override
			public void run() {
				final Result result = decode(image);
				if (result == null) {
					return;
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						if (scan == session && isResumed() && mCallBack != null) {
							mCallBack.result(result);
						}
					}
				});
			}
		}, "barcode-decoder");
		decoder.setDaemon(true);
		decoder.start();
	}

	@Override
	public void onPause() {
		session++;
		super.onPause();
	}

	private void showTorch() {
		if (preview == null) {
			return;
		}
		if (torch) {
			ColorMatrix lighter = new ColorMatrix();
			lighter.setScale(1.3f, 1.3f, 1.3f, 1f);
			preview.setColorFilter(new ColorMatrixColorFilter(lighter));
		} else {
			preview.clearColorFilter();
		}
	}

	/** The picture named by the setting, or null when there is no setting. */
	private static File imageFile(Context context) {
		if (context == null) {
			return null;
		}
		Resources res = context.getResources();
		int id = res.getIdentifier(SETTING, "raw", context.getPackageName());
		if (id == 0) {
			Log.w(TAG, "no raw/" + SETTING + ": nothing to scan");
			return null;
		}
		Properties p = new Properties();
		try {
			InputStream in = res.openRawResource(id);
			try {
				p.load(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w(TAG, "raw/" + SETTING + " unreadable: " + e);
			return null;
		}
		String path = p.getProperty("image");
		if (path == null || path.trim().length() == 0) {
			Log.w(TAG, "raw/" + SETTING + " names no image");
			return null;
		}
		File file = new File(path.trim());
		if (!file.isAbsolute()) {
			file = new File(System.getProperty("user.dir"), path.trim());
		}
		return file;
	}

	/**
	 * The picture, or null when it cannot be read. The bytes are read here and decoded from memory
	 * (BitmapFactory.decodeFile fails under Robolectric on Java 17 without --add-opens java.io).
	 */
	private static Bitmap read(File image) {
		try {
			InputStream in = new FileInputStream(image);
			try {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					bytes.write(buffer, 0, n);
				}
				byte[] data = bytes.toByteArray();
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
				if (bitmap == null) {
					Log.w(TAG, image + " is not a picture");
				}
				return bitmap;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Log.w(TAG, "cannot read " + image + ": " + e);
			return null;
		}
	}

	/** The code in the picture, or null when the picture cannot be read or holds none. */
	private static Result decode(File image) {
		Bitmap bitmap = read(image);
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		bitmap.recycle();
		BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		try {
			return new MultiFormatReader().decode(binary, hints);
		} catch (ReaderException e) {
			Log.w(TAG, "no code found in " + image);
			return null;
		}
	}
}
