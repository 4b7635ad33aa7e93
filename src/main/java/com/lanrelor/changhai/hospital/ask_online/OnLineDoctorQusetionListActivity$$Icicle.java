/*
 * Writes the doctor_item field of OnLineDoctorQusetionListActivity into a Bundle as a Serializable
 * under a BASE_KEY-prefixed key. On restore it reads the value back and casts it to
 * ListItemAskOnlineDoctor. A null Bundle leaves the field as it was.
 */
package com.lanrelor.changhai.hospital.ask_online;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.model.ListItemAskOnlineDoctor;

final class OnLineDoctorQusetionListActivity$$Icicle{
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.ask_online.OnLineDoctorQusetionListActivity$$Icicle.";

  private OnLineDoctorQusetionListActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineDoctorQusetionListActivity object, Bundle outState) {
    outState.putSerializable(BASE_KEY + "doctor_item", object.doctor_item);
  }

  public static void restoreInstanceState(com.lanrelor.changhai.hospital.ask_online.OnLineDoctorQusetionListActivity object, Bundle state) {
    if (state == null) {
      return;
    }
    // A Bundle without the key gives null here.
    object.doctor_item = (ListItemAskOnlineDoctor) state.getSerializable(BASE_KEY + "doctor_item");
  }
}
