/*
 * Saves voicetime and mediatime of the talk activity into a Bundle and reads them back, each under
 * a key built from one shared prefix, so the two entries stay apart from other keys in the same
 * Bundle.
 */
package zj.health.patient.activitys.groupdoctor;

import android.os.Bundle;

final class NewsInstantMessagingTalkActivity$$Icicle {
  private NewsInstantMessagingTalkActivity$$Icicle() { 
  }

  private static final java.lang.String BASE_KEY = "zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity$$Icicle.";

  public static void saveInstanceState(zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity target, Bundle outState) {
    outState.putInt(BASE_KEY + "voicetime", target.voicetime);
    outState.putInt(BASE_KEY + "mediatime", target.mediatime);
  }

  public static void restoreInstanceState(zj.health.patient.activitys.groupdoctor.NewsInstantMessagingTalkActivity target, Bundle savedInstanceState) {
    // A null Bundle means a fresh start, so both fields keep their current values; a key missing
    // from a non-null Bundle reads back as 0.
    if (savedInstanceState == null) {
      return;
    }
    target.voicetime = savedInstanceState.getInt(BASE_KEY + "voicetime");
    target.mediatime = savedInstanceState.getInt(BASE_KEY + "mediatime");
  }
}
