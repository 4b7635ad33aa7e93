/*
 * Binds PossibleListAcvity's list, submit button and empty-state text from a source and wires two
 * click handlers. The submit button calls submit, and the header's right small view calls add;
 * each click is reported before it is forwarded. A missing required view throws
 * IllegalStateException naming the field or method. reset nulls the three view fields.
 */
package zj.health.patient.activitys.symptom;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class PossibleListAcvity$$ViewInjector {
  public static void inject(Views.Finder finder, final PossibleListAcvity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427338' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ListView) view;
    // The submit view is both stored in the field and given the listener, so one lookup serves
    // both bindings.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submit = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427355' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          CrashTrail.getInstance().onClickEventEnter(v, PossibleListAcvity.class);
          target.submit();
        }
      });
    view = finder.findById(source, R.id.emptyview);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427328' for field 'empty' was not found. If this field binding is optional add '@Optional'.");
    }
    target.empty = (TextView) view;
    // The header view is bound only to add and kept in no field, so reset leaves it alone.
    view = finder.findById(source, R.id.header_right_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427333' for method 'add' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          CrashTrail.getInstance().onClickEventEnter(v, PossibleListAcvity.class);
          target.add();
        }
      });
  }

  public static void reset(PossibleListAcvity target) {
    target.listview = null;
    target.submit = null;
    target.empty = null;
  }
}
