/*
 * Thin wrappers over Context resource lookups; an unknown id raises Resources.NotFoundException,
 * as the underlying calls do.
 */
package zj.health.patient.uitls;

import android.content.Context;

/**
 * Reads strings and string arrays from the resources.
 */
public final class SimpleResGeter {

    private SimpleResGeter() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }
}
