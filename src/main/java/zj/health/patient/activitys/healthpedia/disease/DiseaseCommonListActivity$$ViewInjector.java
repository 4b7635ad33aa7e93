/*
 * Binds the list_view view of DiseaseCommonListActivity to its listview field, and reset sets the
 * field back to null.
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class DiseaseCommonListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.disease.DiseaseCommonListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    // Throws IllegalStateException when the view is absent, so the activity's layout must include
    // list_view.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (android.widget.ListView) view;
  }

  public static void reset(zj.health.patient.activitys.healthpedia.disease.DiseaseCommonListActivity target) {
    target.listview = null;
  }
}
