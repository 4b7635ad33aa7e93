/*
 * Copies three fields of the survey content activity into a Bundle and back again, under keys that
 * all start with BASE_KEY. The save and restore methods must use the same key for each field, or a
 * restored value comes back empty.
 */
package com.lanrelor.changhai.hospital.investigate;

import android.os.Bundle;

import com.lanrelor.changhai.hospital.model.ListItemInvestigateModel;

/**
 * Icicle generated class. Do not modify.
 * @see com.lanrelor.changhai.hospital.investigate.InvestigateContentActivity
 */
final class InvestigateContentActivity$$Icicle {
  /**
   * The class-name prefix keeps these keys apart from any other entries in the same Bundle.
   */
  private static final java.lang.String BASE_KEY =
      "com.lanrelor.changhai.hospital.investigate.InvestigateContentActivity$$Icicle.";

  private InvestigateContentActivity$$Icicle() {
  }

  public static void saveInstanceState(com.lanrelor.changhai.hospital.investigate.InvestigateContentActivity target, android.os.Bundle outState) {
    outState.putSerializable(BASE_KEY + "item_model", target.item_model);
    outState.putString(BASE_KEY + "patient_id", target.patient_id);
    outState.putInt(BASE_KEY + "item_count", target.item_count);
  }

  /**
   * A null bundle returns at once and leaves the target's current field values as they are.
   */
  public static void restoreInstanceState(com.lanrelor.changhai.hospital.investigate.InvestigateContentActivity target, android.os.Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // getSerializable gives null for a missing key and getInt gives 0, so a bundle without these
    // keys clears item_model and patient_id and sets item_count to 0.
    target.item_model = (com.lanrelor.changhai.hospital.model.ListItemInvestigateModel) savedInstanceState.getSerializable(BASE_KEY + "item_model");
    target.patient_id = savedInstanceState.getString(BASE_KEY + "patient_id");
    target.item_count = savedInstanceState.getInt(BASE_KEY + "item_count");
  }
}
