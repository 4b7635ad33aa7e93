/*
 * Binds the icon, name and new-message views of a ListItemMyDoctorAdapter holder, and reset nulls
 * all three. Views are looked up in that order, and the first one missing from the source throws
 * an IllegalStateException naming its field.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

// Generated code from Butter Knife. Do not modify!
public class ListItemMyDoctorAdapter$ViewHolder$$ViewInjector {
  /**
   * The layout's icon view must be a NetworkedCacheableImageView and its new_mess view an
   * ImageView, because each found view is cast to its field's type. The name view shares its id
   * with the doctor row of ListItemDoctorAdapter.
   */
  public static void inject(Views.Finder finder, final ListItemMyDoctorAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.doctor_ico);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427737' for field 'ico' was not found. If this field binding is optional add '@Optional'.");
    }
    target.ico = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.doctor_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427436' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.new_mess);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427738' for field 'new_mess' was not found. If this field binding is optional add '@Optional'.");
    }
    target.new_mess = (ImageView) view;
  }

  public static void reset(ListItemMyDoctorAdapter.ViewHolder target) {
    target.ico = null;
    target.name = null;
    target.new_mess = null;
  }
}
