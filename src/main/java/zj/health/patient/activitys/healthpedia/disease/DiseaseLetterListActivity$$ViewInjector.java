/*
 * Binds the two views that `DiseaseLetterListActivity` uses. `inject` looks each id up through the
 * finder on `source`, checks it was found, and assigns it to the matching field of `target`.
 * `reset` sets both fields back to null.
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.LetterListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DiseaseLetterListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.disease.DiseaseLetterListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    // A missing view throws `IllegalStateException` at once instead of leaving the field null; the
    // casts that follow assume the layout declares these ids with matching view types.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (StickyListHeadersListView) view;

    view = finder.findById(source, R.id.letterlistview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427336' for field 'letterListView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.letterListView = (LetterListView) view;

  }

  /**
   * Drops the view references, so the target no longer points at views it has finished with.
   */
  public static void reset(zj.health.patient.activitys.healthpedia.disease.DiseaseLetterListActivity target) {
    target.listview = null;
    target.letterListView = null;
  }
}
