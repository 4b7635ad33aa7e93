/*
 * Each call makes a new Toast and shows it at once, SHORT for show and LONG for showLong. The
 * resource overloads let Android look up the text through the context.
 */
package zj.health.patient.uitls;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts of a text or a string resource.
 */
public final class Toaster {

    private Toaster() {
    }

    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showLong(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
