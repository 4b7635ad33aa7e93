/*
 * Copies the activity's dayItem, outpatientItem and order_no into a Bundle and back, each under
 * BASE_KEY plus the field name, so a recreated activity gets back its selected slot, its form copy
 * and its order number.
 */
package com.lanrelor.changhai.hospital.register;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;
import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;

final class RegisterSubmitActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changhai.hospital.register.RegisterSubmitActivity$$Icicle.";

  private RegisterSubmitActivity$$Icicle() { }

  public static void saveInstanceState(RegisterSubmitActivity target, Bundle state) {
    state.putSerializable(BASE_KEY + "dayItem", target.dayItem);
    state.putSerializable(BASE_KEY + "outpatientItem", target.outpatientItem);
    state.putString(BASE_KEY + "order_no", target.order_no);
  }

  public static void restoreInstanceState(RegisterSubmitActivity target, Bundle state) {
    // A null bundle leaves the fields as they are, while a bundle that lacks a key sets that field
    // to null.
    if (state == null) {
      return;
    }
    target.dayItem = (ListItemRegisterScheduling) state.getSerializable(BASE_KEY + "dayItem");
    target.outpatientItem = (ListItemRegisterOutpatientDay) state.getSerializable(BASE_KEY + "outpatientItem");
    target.order_no = state.getString(BASE_KEY + "order_no");
  }
}
