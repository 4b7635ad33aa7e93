/*
 * Binds the single key text view of a ListItemPossibleSymptomAdapter holder, and throws an
 * IllegalStateException naming field 'key' when the source lacks it. reset clears the field so the
 * holder releases the view.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

// Generated code from Butter Knife. Do not modify!
public class ListItemPossibleSymptomAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemPossibleSymptomAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_single_key_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427813' for field 'key' was not found. If this field binding is optional add '@Optional'.");
    }
    target.key = (TextView) view;
  }

  public static void reset(ListItemPossibleSymptomAdapter.ViewHolder target) {
    target.key = null;
  }
}
