/*
 * Binds the list view from the layout to FloorListActivity's listview field, and reset clears the
 * field again.
 */
package com.lanrelor.changhai.hospital.floor;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class FloorListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final FloorListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    // The binding is required, so a missing view fails at once with an exception instead of
    // leaving listview null.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ListView) view;
  }

  public static void reset(FloorListActivity target) {
    target.listview = null;
  }
}
