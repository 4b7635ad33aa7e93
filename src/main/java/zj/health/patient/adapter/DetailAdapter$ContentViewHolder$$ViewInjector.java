/*
 * Looks up the TextView with id detail_content_text in the source and stores it in
 * DetailAdapter.ContentViewHolder's content field. A missing view throws IllegalStateException
 * instead of leaving content null. reset sets the field back to null.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class DetailAdapter$ContentViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.DetailAdapter.ContentViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.detail_content_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427751' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content = (TextView) view;
  }

  public static void reset(zj.health.patient.adapter.DetailAdapter.ContentViewHolder target) {
    target.content = null;
  }
}
