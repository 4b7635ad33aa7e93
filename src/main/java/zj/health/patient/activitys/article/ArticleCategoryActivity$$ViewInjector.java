/*
 * Looks up the list_view view and stores it in ArticleCategoryActivity's listview field, throwing
 * IllegalStateException if the view is absent; reset sets the field back to null.
 */
package zj.health.patient.activitys.article;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ArticleCategoryActivity$$ViewInjector {
  @SuppressWarnings("unchecked")
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.article.ArticleCategoryActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ListView) view;
  }

  public static void reset(zj.health.patient.activitys.article.ArticleCategoryActivity target) {
    target.listview = null;
  }
}
