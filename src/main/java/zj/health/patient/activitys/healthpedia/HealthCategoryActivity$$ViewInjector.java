/*
 * Binds the view with id list_view in the source to the activity's listview field and throws
 * IllegalStateException if the view is absent. reset sets the field back to null.
 */
package zj.health.patient.activitys.healthpedia;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class HealthCategoryActivity$$ViewInjector {
  public static void inject(Views.Finder finder, zj.health.patient.activitys.healthpedia.HealthCategoryActivity target, Object source) {
    View view;
    // The lookup goes through the finder, so the source may be any object the finder supports.
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ListView) view;
  }

  public static void reset(zj.health.patient.activitys.healthpedia.HealthCategoryActivity target) {
    target.listview = null;
  }
}
