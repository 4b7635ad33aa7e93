/*
 * Copies ShowImgActivity's img_url into a saved-state Bundle and back. The key carries the
 * BASE_KEY prefix, which keeps it apart from other entries in the same Bundle.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;

final class ShowImgActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.ask_online.ShowImgActivity$$Icicle.";

  private ShowImgActivity$$Icicle() {
  }

  public static void saveInstanceState(ShowImgActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "img_url", target.img_url);
  }

  public static void restoreInstanceState(ShowImgActivity target, Bundle savedInstanceState) {
    // A null Bundle means there is nothing to restore, so img_url keeps whatever value it already
    // has.
    if (savedInstanceState == null) {
      return;
    }
    target.img_url = savedInstanceState.getString(BASE_KEY + "img_url");
  }
}
