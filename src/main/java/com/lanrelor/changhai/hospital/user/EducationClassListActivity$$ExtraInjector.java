/*
 * Copies the optional "patient_id" extra into the activity's patient_id field, unboxing it from
 * Long. An absent extra leaves the field unchanged.
 */
package com.lanrelor.changhai.hospital.user;

import com.f2prateek.dart.Dart;

public class EducationClassListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EducationClassListActivity target, Object source) {
    Object value = null;

    value = finder.getExtra(source, "patient_id");
    if (value != null) {
      target.patient_id = (Long) value;
    }
  }
}
