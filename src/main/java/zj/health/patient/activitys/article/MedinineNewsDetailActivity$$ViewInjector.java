/*
 * Binds seven views of a MedinineNewsDetailActivity. inject looks up each numeric id in source
 * through the finder, checks that the view was found, and stores it in the matching target field,
 * cast where needed. reset sets the same seven fields back to null. Every binding is required, so
 * inject must run once the content layout is in place; a missing view stops the injection with an
 * IllegalStateException that names the field.
 */
package zj.health.patient.activitys.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class MedinineNewsDetailActivity$$ViewInjector {
  /**
   * One local is reused for every lookup. Each null check sits just before its cast, so a missing
   * view fails with the field name rather than a later NullPointerException. A view of another
   * class fails the cast with a ClassCastException.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.article.MedinineNewsDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131427406);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427406' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, 2131427408);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427408' for field 'date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, 2131427409);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427409' for field 'from' was not found. If this field binding is optional add '@Optional'.");
    }
    target.from = (TextView) view;
    view = finder.findById(source, 2131427411);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427411' for field 'phone' was not found. If this field binding is optional add '@Optional'.");
    }
    target.phone = (NetworkedCacheableImageView) view;
    view = finder.findById(source, 2131427412);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427412' for field 'body' was not found. If this field binding is optional add '@Optional'.");
    }
    target.body = (TextView) view;
    view = finder.findById(source, 2131427414);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427414' for field 'listView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listView = (LinearListView) view;
    // The plain View field is bound last even though its id is lower than listView's. Because each
    // check throws at once, the order only decides which missing view is reported first.
    view = finder.findById(source, 2131427413);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427413' for field 'view' was not found. If this field binding is optional add '@Optional'.");
    }
    target.view = view;
  }

  /**
   * Clears only the fields inject sets; the activity's model field is left alone.
   */
  public static void reset(zj.health.patient.activitys.article.MedinineNewsDetailActivity target) {
    target.title = null;
    target.date = null;
    target.from = null;
    target.phone = null;
    target.body = null;
    target.listView = null;
    target.view = null;
  }
}
