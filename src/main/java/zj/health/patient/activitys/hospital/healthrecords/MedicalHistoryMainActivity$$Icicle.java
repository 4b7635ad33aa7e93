/*
 * Saves and restores MedicalHistoryMainActivity's item_position, the index of the last
 * long-pressed row, in a Bundle under a key made of BASE_KEY followed by item_position.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.os.Bundle;

final class MedicalHistoryMainActivity$$Icicle {
    private MedicalHistoryMainActivity$$Icicle() {
    }

    private static final java.lang.String BASE_KEY = "zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryMainActivity$$Icicle.";

    public static void saveInstanceState(zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryMainActivity target, Bundle outState) {
        outState.putInt("zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryMainActivity$$Icicle.item_position", target.item_position);
    }

    public static void restoreInstanceState(zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryMainActivity target, Bundle savedInstanceState) {
        // A null bundle means a fresh start, so item_position keeps its current value; a bundle
        // without the key gives 0 from getInt.
        if (savedInstanceState == null) {
            return;
        }
        target.item_position = savedInstanceState.getInt("zj.health.patient.activitys.hospital.healthrecords.MedicalHistoryMainActivity$$Icicle.item_position");
    }
}
