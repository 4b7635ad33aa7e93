/*
 * Saves CheckMainActivity's item_position into a Bundle and reads it back, under a key prefixed
 * with this class's name, so the selected row index survives the activity being recreated.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.os.Bundle;

final class CheckMainActivity$$Icicle {
  private static final String BASE_KEY =
      "zj.health.patient.activitys.hospital.healthrecords.CheckMainActivity$$Icicle.";

  private CheckMainActivity$$Icicle() {
  }

  public static void saveInstanceState(CheckMainActivity target, Bundle outState) {
    outState.putInt(BASE_KEY + "item_position", target.item_position);
  }

  public static void restoreInstanceState(CheckMainActivity target, Bundle state) {
    // A null bundle means there is no saved state, so item_position is left unchanged.
    if (state == null) {
      return;
    }
    target.item_position = state.getInt(BASE_KEY + "item_position");
  }
}
