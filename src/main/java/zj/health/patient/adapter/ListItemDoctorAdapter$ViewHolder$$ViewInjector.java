/*
 * Binds the four view fields of a doctor row holder to views found under a source object, and
 * clears them again. inject looks each id up in turn through the finder. It stops with an
 * IllegalStateException at the first id that finds nothing, so fields set earlier in that call
 * stay set. reset nulls all four fields so the holder no longer keeps the views.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

// Generated code from Butter Knife. Do not modify!
public class ListItemDoctorAdapter$ViewHolder$$ViewInjector {
  /**
   * The finder decides how source is searched, and the holder passes its row root. Each cast
   * assumes the layout view has the field's type; if it does not, a ClassCastException follows.
   */
  public static void inject(Views.Finder finder, final ListItemDoctorAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.doctor_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427435' for field 'image' was not found. If this field binding is optional add '@Optional'.");
    }
    target.image = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.doctor_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427436' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.doctor_position);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427438' for field 'position' was not found. If this field binding is optional add '@Optional'.");
    }
    target.position = (TextView) view;
    view = finder.findById(source, R.id.doctor_good_at);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427753' for field 'goodAt' was not found. If this field binding is optional add '@Optional'.");
    }
    target.goodAt = (TextView) view;
  }

  public static void reset(ListItemDoctorAdapter.ViewHolder target) {
    target.image = null;
    target.name = null;
    target.position = null;
    target.goodAt = null;
  }
}
