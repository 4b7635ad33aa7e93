/*
 * Copies the two feedback strings of FeedBackActivity into a Bundle and back, each under a key
 * made of one fixed prefix plus the field's name.
 */
package com.lanrelor.changhai.hospital.more;

import android.os.Bundle;

/**
 * Generated helper that saves and restores {@link FeedBackActivity} state.
 */
final class FeedBackActivity$$Icicle {
  /**
   * The prefix keeps these keys apart from any other entries the activity or its base classes put
   * into the same Bundle.
   */
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.more.FeedBackActivity$$Icicle.";

  private FeedBackActivity$$Icicle() { } // Prevent instantiation.

  public static void saveInstanceState(FeedBackActivity target, Bundle bundle) {
    bundle.putString(BASE_KEY + "str_feedback_content", target.str_feedback_content);
    bundle.putString(BASE_KEY + "str_feedback_userinfo", target.str_feedback_userinfo);
  }

  public static void restoreInstanceState(FeedBackActivity target, Bundle bundle) {
    // With no saved state there is nothing to restore, so both fields keep their current values.
    if (bundle == null) {
      return;
    }
    // A key that is absent from the Bundle gives null here, so a field that was never saved comes
    // back as null.
    target.str_feedback_content = bundle.getString(BASE_KEY + "str_feedback_content");
    target.str_feedback_userinfo = bundle.getString(BASE_KEY + "str_feedback_userinfo");
  }
}
