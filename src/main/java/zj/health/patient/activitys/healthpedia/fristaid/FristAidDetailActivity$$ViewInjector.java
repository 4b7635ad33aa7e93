/*
 * Binds the first-aid detail screen's WebView to its body field, and clears that field again.
 */
package zj.health.patient.activitys.healthpedia.fristaid;

import android.view.View;
import android.webkit.WebView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class FristAidDetailActivity$$ViewInjector {
  /**
   * Looks up frist_aid_detail_body in source through the finder and stores it in target.body. A
   * missing view throws IllegalStateException instead of leaving the field null.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.fristaid.FristAidDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.frist_aid_detail_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427462' for field 'body' was not found. If this field binding is optional add '@Optional'.");
    }
    target.body = (WebView) view;
  }

  public static void reset(zj.health.patient.activitys.healthpedia.fristaid.FristAidDetailActivity target) {
    // Drops the WebView reference held by the target.
    target.body = null;
  }
}
