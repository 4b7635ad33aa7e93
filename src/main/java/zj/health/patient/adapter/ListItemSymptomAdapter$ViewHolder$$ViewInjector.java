/*
 * Binds a label and a delete button of a ListItemSymptomAdapter holder, and reset nulls both. The
 * label is looked up first, so a layout missing both views reports only 'text'. Each failure
 * throws an IllegalStateException naming the field, and the button view must be a Button for its
 * cast to pass.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

// Generated code from Butter Knife. Do not modify!
public class ListItemSymptomAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemSymptomAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_item_delete_text);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427749' for field 'text' was not found. If this field binding is optional add '@Optional'.");
    }
    target.text = (TextView) view;
    view = finder.findById(source, R.id.list_item_delete);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427750' for field 'delete' was not found. If this field binding is optional add '@Optional'.");
    }
    target.delete = (Button) view;
  }

  public static void reset(ListItemSymptomAdapter.ViewHolder target) {
    target.text = null;
    target.delete = null;
  }
}
