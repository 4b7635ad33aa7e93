/*
 * Binds the activity's content field to the text view with id education_main, and reset sets it
 * back to null. Injection must run after the education_detail layout is set.
 */
package com.lanrelor.changhai.hospital.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

// Generated code from Butter Knife. Do not modify!
public class EducationDetailActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final EducationDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.education_main);
    // A layout without education_main fails here, before onCreate calls setText on a null field.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427396' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.content = (TextView) view;
  }

  public static void reset(EducationDetailActivity target) {
    target.content = null;
  }
}
