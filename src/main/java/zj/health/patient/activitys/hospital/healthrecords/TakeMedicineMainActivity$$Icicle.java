/*
 * Saves TakeMedicineMainActivity's item_position into a Bundle under a key made of the
 * class-qualified BASE_KEY plus the field name, and reads it back on restore.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.os.Bundle;

final class TakeMedicineMainActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.hospital.healthrecords.TakeMedicineMainActivity$$Icicle.";

  private TakeMedicineMainActivity$$Icicle() {
    // This constructor is private so it can never be called.
  }

  public static void saveInstanceState(TakeMedicineMainActivity target, Bundle state) {
    state.putInt(BASE_KEY + "item_position", target.item_position);
  }

  public static void restoreInstanceState(TakeMedicineMainActivity target,
      Bundle savedInstanceState) {
    // A null Bundle leaves item_position untouched, and a Bundle without the key gives 0.
    if (savedInstanceState != null) {
      target.item_position = savedInstanceState.getInt(BASE_KEY + "item_position");
    }
  }
}
