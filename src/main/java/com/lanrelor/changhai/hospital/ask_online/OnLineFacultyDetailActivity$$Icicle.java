/*
 * Keeps the dayItem field of OnLineFacultyDetailActivity across recreation. It stores the field as
 * a Serializable in the Bundle under a BASE_KEY-prefixed key and casts it back to ListItemModel on
 * restore. A null Bundle leaves the field unchanged.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;

import zj.health.patient.model.ListItemModel;

final class OnLineFacultyDetailActivity$$Icicle{
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.ask_online.OnLineFacultyDetailActivity$$Icicle.";

  private OnLineFacultyDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineFacultyDetailActivity object, Bundle outState) {
    outState.putSerializable(BASE_KEY + "dayItem", object.dayItem);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineFacultyDetailActivity object, Bundle state) {
    if (state == null) {
      return;
    }
    // A Bundle without the key gives null here.
    object.dayItem = (ListItemModel) state.getSerializable(BASE_KEY + "dayItem");
  }
}
