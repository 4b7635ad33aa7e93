/*
 * Binds ArticleDetailActivity's five views by id into the fields title, date, from, phone and
 * body, casting each one to TextView or NetworkedCacheableImageView. Lookups run in that order.
 * The first missing view throws IllegalStateException and leaves the later fields unset. reset
 * sets all five fields to null.
 */
package zj.health.patient.activitys.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ArticleDetailActivity$$ViewInjector {
  @SuppressWarnings("unchecked")
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.article.ArticleDetailActivity target, Object source) {
    View view;
    // Each view is looked up in the given source object by its R.id constant.
    view = finder.findById(source, R.id.article_detail_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427406' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.article_detail_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427408' for field 'date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, R.id.article_detail_from);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427409' for field 'from' was not found. If this field binding is optional add '@Optional'.");
    }
    target.from = (TextView) view;
    // The article_photo view is stored in the field phone and must be a
    // NetworkedCacheableImageView, or the cast below throws ClassCastException.
    view = finder.findById(source, R.id.article_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427411' for field 'phone' was not found. If this field binding is optional add '@Optional'.");
    }
    target.phone = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.article_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427412' for field 'body' was not found. If this field binding is optional add '@Optional'.");
    }
    target.body = (TextView) view;
  }

  /**
   * Clearing every field drops the references to views of a layout that is no longer used.
   */
  public static void reset(zj.health.patient.activitys.article.ArticleDetailActivity target) {
    target.title = null;
    target.date = null;
    target.from = null;
    target.phone = null;
    target.body = null;
  }
}
