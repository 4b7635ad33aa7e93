/*
 * Saves wheel_flag into a Bundle under a key prefixed with this class's full name, and reads it
 * back on restore. Restore does nothing when the Bundle is null, so on a first launch wheel_flag
 * keeps its default of 0.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.os.Bundle;

final class TakeMedicineAddActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.hospital.healthrecords.TakeMedicineAddActivity$$Icicle.";

  private TakeMedicineAddActivity$$Icicle() {
  }

  public static void saveInstanceState(TakeMedicineAddActivity target, Bundle outState) {
    outState.putInt(BASE_KEY + "wheel_flag", target.wheel_flag);
  }

  public static void restoreInstanceState(TakeMedicineAddActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.wheel_flag = savedInstanceState.getInt(BASE_KEY + "wheel_flag");
  }
}
