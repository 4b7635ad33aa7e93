/*
 * Binds the sticky header label of a DiseaseLetterAdapter.HeaderViewHolder: inject finds the
 * sticky_header view inside source and stores it in text, and reset sets text back to null.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class DiseaseLetterAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.adapter.DiseaseLetterAdapter.HeaderViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.sticky_header);
    // A missing header view fails here, not later in HeaderViewHolder.init.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427815' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.text = (TextView) view;
  }

  public static void reset(zj.health.patient.adapter.DiseaseLetterAdapter.HeaderViewHolder target) {
    target.text = null;
  }
}
