/*
 * Saves and restores UnwellMainActivity.item_position in a Bundle under a key prefixed with this
 * class's full name, which keeps it apart from other entries.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import android.os.Bundle;

final class UnwellMainActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.hospital.healthrecords.UnwellMainActivity$$Icicle.";

  private UnwellMainActivity$$Icicle() {
  }

  public static void saveInstanceState(zj.health.patient.activitys.hospital.healthrecords.UnwellMainActivity target, Bundle bundle) {
    bundle.putInt(BASE_KEY + "item_position", target.item_position);
  }

  public static void restoreInstanceState(zj.health.patient.activitys.hospital.healthrecords.UnwellMainActivity target, Bundle bundle) {
    // A null bundle leaves item_position as it is.
    if (bundle == null) {
      return;
    }
    target.item_position = bundle.getInt(BASE_KEY + "item_position");
  }
}
