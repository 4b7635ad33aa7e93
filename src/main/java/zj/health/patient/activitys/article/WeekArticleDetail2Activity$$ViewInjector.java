/*
 * Binds five views of a WeekArticleDetail2Activity (title, date, source, photo and body). inject
 * looks up each numeric id in source through the finder and stores the view in the target, cast to
 * the field's type. reset sets those five fields back to null. Every binding is required: a lookup
 * that returns null throws an IllegalStateException naming the field, so inject must run after the
 * activity's layout is set.
 */
package zj.health.patient.activitys.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class WeekArticleDetail2Activity$$ViewInjector {
  /**
   * No sub-list or sub-article view is bound here, matching the activity, which declares only
   * these five views.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.article.WeekArticleDetail2Activity target, Object source) {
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
  }

  /**
   * Nulls exactly the five fields inject assigned.
   */
  public static void reset(zj.health.patient.activitys.article.WeekArticleDetail2Activity target) {
    target.title = null;
    target.date = null;
    target.from = null;
    target.phone = null;
    target.body = null;
  }
}
