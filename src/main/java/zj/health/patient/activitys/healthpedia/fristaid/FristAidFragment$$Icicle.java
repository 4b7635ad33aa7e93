/*
 * Copies FristAidFragment's type and id fields into a Bundle and reads them back, each under a key
 * built from BASE_KEY and the field name. restoreInstanceState returns early on a null bundle, so
 * a first start keeps the fields' current values.
 */
package zj.health.patient.activitys.healthpedia.fristaid;

import android.os.Bundle;

/**
 * Saves and restores the state fields of {@link FristAidFragment} in a {@link Bundle}.
 */
final class FristAidFragment$$Icicle {
  /**
   * The full class-name prefix keeps these keys apart from other entries in the same Bundle.
   */
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.fristaid.FristAidFragment$$Icicle.";

  private FristAidFragment$$Icicle() {}

  public static void saveInstanceState(FristAidFragment target, Bundle outState) {
    outState.putInt(BASE_KEY + "type", target.type);
    outState.putLong(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(FristAidFragment target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.type = savedInstanceState.getInt(BASE_KEY + "type");
    target.id = savedInstanceState.getLong(BASE_KEY + "id");
  }
}
