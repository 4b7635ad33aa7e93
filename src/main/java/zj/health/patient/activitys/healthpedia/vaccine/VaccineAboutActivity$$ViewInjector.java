/*
 * Binds the list view of VaccineAboutActivity: inject looks up the list_view view in the given
 * source and stores it in the activity's listview field, and reset clears that field again.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class VaccineAboutActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.vaccine.VaccineAboutActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    // A missing view throws at once instead of leaving listview null, so the activity's init can
    // call setAdapter without a null check.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ListView) view;
  }

  public static void reset(zj.health.patient.activitys.healthpedia.vaccine.VaccineAboutActivity target) {
    target.listview = null;
  }
}
