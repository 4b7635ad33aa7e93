/*
 * Saves PayGuideActivity's from field into a Bundle under a key that starts with BASE_KEY, and
 * reads it back; restoring from a null bundle leaves the field as it is.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

final class PayGuideActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.PayGuideActivity$$Icicle.";

  private PayGuideActivity$$Icicle() {
  } 

  public static void saveInstanceState(zj.health.patient.activitys.PayGuideActivity target, Bundle outState) {
    outState.putInt(BASE_KEY + "from", target.from);
  }

  public static void restoreInstanceState(zj.health.patient.activitys.PayGuideActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }

    // Bundle.getInt returns 0 when the key is absent, so a bundle saved without this key sets from
    // to 0.
    target.from = savedInstanceState.getInt(BASE_KEY + "from");
  }
}
