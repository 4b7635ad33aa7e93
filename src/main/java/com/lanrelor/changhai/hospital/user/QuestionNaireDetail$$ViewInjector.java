/*
 * Binds QuestionNaireDetail's WebView field from the webview id and throws IllegalStateException
 * if the layout lacks it. reset sets the field back to null.
 */
package com.lanrelor.changhai.hospital.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class QuestionNaireDetail$$ViewInjector {
  public static void inject(Views.Finder finder, QuestionNaireDetail target, Object source) {
    View view;
    view = finder.findById(source, R.id.webview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427357' for field 'wb' was not found. If this field binding is optional add '@Optional'.");
    }
    target.wb = (WebView) view;
  }

  public static void reset(QuestionNaireDetail target) {
    target.wb = null;
  }
}
