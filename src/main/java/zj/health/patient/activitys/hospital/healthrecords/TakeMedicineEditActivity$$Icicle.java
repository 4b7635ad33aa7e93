package zj.health.patient.activitys.hospital.healthrecords;

import android.os.Bundle;

/**
 * Saves only wheel_flag; the activity saves its model itself. The key carries the class name so
 * it does not clash with other Bundle entries.
 */
final class TakeMedicineEditActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.hospital.healthrecords.TakeMedicineEditActivity$$Icicle.";

  private TakeMedicineEditActivity$$Icicle() {
  }

  public static void saveInstanceState(TakeMedicineEditActivity target, Bundle state) {
    state.putInt(BASE_KEY + "wheel_flag", target.wheel_flag);
  }

  public static void restoreInstanceState(TakeMedicineEditActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.wheel_flag = state.getInt(BASE_KEY + "wheel_flag");
  }
}
