/*
 * Saves and restores SendSingleInstantMessageTask's msg_type in a Bundle. The key is BASE_KEY
 * followed by the field name.
 */
package zj.health.patient.activitys.groupdoctor;

import android.os.Bundle;

final class SendSingleInstantMessageTask$$Icicle {
  private SendSingleInstantMessageTask$$Icicle() {}

  private static final String BASE_KEY
      = "zj.health.patient.activitys.groupdoctor.SendSingleInstantMessageTask$$Icicle.";

  public static void saveInstanceState(zj.health.patient.activitys.groupdoctor.SendSingleInstantMessageTask target, Bundle outState) {
    outState.putString(BASE_KEY + "msg_type", target.msg_type);
  }

  public static void restoreInstanceState(zj.health.patient.activitys.groupdoctor.SendSingleInstantMessageTask target, Bundle savedInstanceState) {
    // A null bundle returns early and leaves msg_type as it was.
    if (savedInstanceState == null) {
      return;
    }
    // Bundle.getString gives null if the key was never saved.
    target.msg_type = savedInstanceState.getString(BASE_KEY + "msg_type");
  }
}
