/*
 * getCircleBitmap returns a new bitmap and leaves the source for the caller to recycle. The
 * recycle helpers accept null and skip bitmaps that are already recycled, so they can be called
 * more than once on the same drawable.
 */
package zj.health.patient.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

/**
 * Loads drawables as bitmap drawables and makes round pictures.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The middle square of bitmap, cut to a circle.
     */
    public static Bitmap getCircleBitmap(Bitmap bitmap) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The opaque circle is drawn first, and SRC_IN then keeps the picture's pixels only where
        // the circle already is, so this order matters.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Centres the square crop: a 200x120 bitmap gives size 120, left 40 and top 0, so the
        // source rectangle runs from 40,0 to 160,120.
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void recycle(BitmapDrawable drawable) {
        if (drawable != null) {
            // Recycles the bitmap held by the drawable, so the drawable must not be drawn again.
            recycle(drawable.getBitmap());
        }
    }

    public static BitmapDrawable loadDrawable(Context context, int resId) {
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), resId));
    }

    /**
     * Decoded in RGB_565, half the memory of the default.
     */
    public static BitmapDrawable loadLowDrawable(Context context, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 has no alpha channel, so transparent areas are lost.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), resId, options));
    }
}
