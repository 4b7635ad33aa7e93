/*
 * Passes keyboard hiding on to ViewUtils and reads the display width in pixels from the context's
 * resources.
 */
package zj.health.patient.uitls;

import android.app.Activity;
import android.content.Context;

public final class Utils {

    private Utils() {
    }

    public static void hideInputPanel(Activity activity) {
        ViewUtils.hideInputPanel(activity);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
