/*
 * Looks up the TextView with id detail_title_text in the source and stores it in
 * DetailAdapter.TitleViewHolder's title field. A missing view throws IllegalStateException instead
 * of leaving title null. reset sets the field back to null.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class DetailAdapter$TitleViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.DetailAdapter.TitleViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.detail_title_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427752' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) view;
  }

  public static void reset(zj.health.patient.adapter.DetailAdapter.TitleViewHolder target) {
    target.title = null;
  }
}
