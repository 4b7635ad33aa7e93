/*
 * Copies the required "id" and "type" extras from a source through the Dart finder into the
 * activity's fields, and stops with an IllegalStateException as soon as either one is absent.
 */
package zj.health.patient.activitys.hospital.healthrecords;

import com.f2prateek.dart.Dart;

public class CheckType1AddActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.CheckType1AddActivity target, Object source) {
    Object extra;

    // A null lookup result counts as missing. The value is then cast to String, so an extra of
    // another type would raise ClassCastException.
    extra = finder.getExtra(source, "id");
    if (null == extra) {
      throw new IllegalStateException("Required extra with key 'id' for field 'id' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.id = (java.lang.String) extra;

    extra = finder.getExtra(source, "type");
    if (null == extra) {
      throw new IllegalStateException("Required extra with key 'type' for field 'type' was not found. If this extra is optional add '@Optional' annotation.");
    }
    target.type = (java.lang.String) extra;
  }
}
