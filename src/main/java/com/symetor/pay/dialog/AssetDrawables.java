/*
 * Loads images from the app's assets folder into Drawables, with one method for plain bitmaps and
 * one for nine-patch images. Both open the asset through the Context's AssetManager, decode the
 * stream and close it in a finally block. Either one returns null instead of throwing when opening
 * or closing the asset fails with an IOException.
 */
package com.symetor.pay.dialog;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.bonree.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.bonree.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.io.InputStream;

/**
 * 资源文件下drawable读取工具类
 */
@Instrumented
public final class AssetDrawables {
	/**
	 * 读取位于Assets文件夹下的普通图片资源
	 * @param context 关联到Activity的context
	 * @param path 图片所在Assets文件夹下的相对路径
	 * @return 读取到内存的Drawable
	 */
	public static Drawable loadAssetDrawable(Context context, String path) {
		AssetManager assetManager = context.getAssets();
		Drawable drawable;
		try {
			InputStream stream = assetManager.open(path);
			BitmapDrawable bitmap;
			try {
				bitmap = new BitmapDrawable(BitmapFactoryInstrumentation
						.decodeStream(stream));
			} finally {
				// Closing in finally releases the asset stream even if decoding throws; an
				// IOException from close also lands in the catch below and makes the result null.
				stream.close();
			}
			drawable = bitmap;
		} catch (IOException exception) {
			String message = new StringBuilder().append("assert").append(path).append("no exist")
					.toString();
			drawable = null;
		}
		return drawable;
	}

	/**
	 * 读取位于Assets文件夹下的点九图片资源
	 * @param context 关联到Activity的context
	 * @param path 图片所在Assets文件夹下的相对路径
	 * @return 读取到内存的Drawable
	 */
	public static Drawable loadNinePatchDrawable(Context context, String path) {
		AssetManager assetManager = context.getAssets();
		Drawable drawable;
		try {
			InputStream stream = assetManager.open(path);
			Bitmap bitmap;
			try {
				bitmap = BitmapFactoryInstrumentation.decodeStream(stream);
			} finally {
				stream.close();
			}
			// The chunk taken from the decoded bitmap supplies the stretch regions, and the empty
			// Rect passed next is the padding argument of NinePatchDrawable.
			byte[] buffer = bitmap.getNinePatchChunk();
			NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(bitmap, buffer, new Rect(),
					null);
			drawable = ninePatchDrawable;
		} catch (IOException exception) {
			String message = new StringBuilder().append("assert").append(path).append("no exist")
					.toString();
			drawable = null;
		}
		return drawable;
	}
}
