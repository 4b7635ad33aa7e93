package zj.health.patient.activitys.hospital.healthrecords;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.ScrollListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * Binds CheckHistoryDetailMainActivity's five views from source. Any missing view throws
 * IllegalStateException naming its field.
 */
public class CheckHistoryDetailMainActivity$$ViewInjector {
  /**
   * Must run after the layout is set, since every lookup is required and none are optional.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.hospital.healthrecords.CheckHistoryDetailMainActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427569' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.result_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427728' for field 'result_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.result_layout = (LinearLayout) view;
    view = finder.findById(source, R.id.photo_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427572' for field 'photo_layout' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo_layout = (LinearLayout) view;
    view = finder.findById(source, R.id.result);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427729' for field 'result' was not found. If this field binding is optional add '@Optional'.");
    }
    target.result = (TextView) view;
    view = finder.findById(source, R.id.listview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427730' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ScrollListView) view;
  }

  /**
   * Nulls each bound view so the activity no longer references them after teardown.
   */
  public static void reset(zj.health.patient.activitys.hospital.healthrecords.CheckHistoryDetailMainActivity target) {
    target.photo = null;
    target.result_layout = null;
    target.photo_layout = null;
    target.result = null;
    target.listview = null;
  }
}
