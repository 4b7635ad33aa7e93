package zj.health.patient.uitls;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a screen, optionally with extras put by a listener. A screen already in the task is
 * brought back (CLEAR_TOP | SINGLE_TOP) and gets the intent in onNewIntent.
 */
public final class ActivityUtils {

    /**
     * Puts the extras into the intent before it is started.
     */
    public interface OnIntentPutListener {
        void put(Intent intent);
    }

    private ActivityUtils() {
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, null);
    }

    public static void startActivity(Activity activity, Class<?> cls, OnIntentPutListener listener) {
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (listener != null) {
            listener.put(intent);
        }
        activity.startActivity(intent);
    }
}
