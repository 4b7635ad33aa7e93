package zj.health.patient;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;

/**
 * Saves and restores the fields that a screen's $$Icicle helper names.
 */
public final class InstanceStateHelper {

    private InstanceStateHelper() {
    }

    public static void saveInstanceState(Object target, Bundle outState) {
        Bundles.saveInstanceState(target, outState);
    }

    public static void restoreInstanceState(Object target, Bundle savedInstanceState) {
        Bundles.restoreInstanceState(target, savedInstanceState);
    }
}
