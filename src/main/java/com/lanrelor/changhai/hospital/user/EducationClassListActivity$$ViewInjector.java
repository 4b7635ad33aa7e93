/*
 * Binds the activity's list field to the platform list view found in the given source, and reset
 * sets it back to null. Injection must come after the layout containing that view is set.
 */
package com.lanrelor.changhai.hospital.user;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

// Generated code from Butter Knife. Do not modify!
public class EducationClassListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final EducationClassListActivity target, Object source) {
    View view;
    view = finder.findById(source, android.R.id.list);
    // Fails right away when the view is missing, instead of leaving list null for onLoadFinish.
    if (view == null) {
      throw new IllegalStateException("Required view with id '16908298' for field 'list' was not found. If this field binding is optional add '@Optional'.");
    }
    target.list = (ListView) view;
  }

  public static void reset(EducationClassListActivity target) {
    target.list = null;
  }
}
