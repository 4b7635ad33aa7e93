/*
 * Binds the list_view ListView of the first-aid medicine screen to its listview field, and clears
 * that field again.
 */
package zj.health.patient.activitys.healthpedia.medicine;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class MedicineFirstAidListActivity$$ViewInjector {
  /**
   * Finds list_view in source through the finder. If it is absent, an IllegalStateException is
   * thrown instead of leaving listview null.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.medicine.MedicineFirstAidListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ListView) view;
  }

  public static void reset(zj.health.patient.activitys.healthpedia.medicine.MedicineFirstAidListActivity target) {
    // Releases the ListView reference held by the target.
    target.listview = null;
  }
}
