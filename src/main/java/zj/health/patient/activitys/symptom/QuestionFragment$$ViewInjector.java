/*
 * Binds the question screen's five views into a QuestionFragment by resource id, and wires the
 * previous and next buttons to the fragment's last() and next() handlers. reset() clears the same
 * fields. inject has to run before the fragment reads any of these fields. A lookup that finds no
 * view throws IllegalStateException, so a layout missing one of these ids fails at bind time.
 */
package zj.health.patient.activitys.symptom;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class QuestionFragment$$ViewInjector {
  /**
   * The single view variable is reused for every lookup, so each cast and listener applies to the
   * view found just before it. QuestionFragment passes its inflated layout as source.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.symptom.QuestionFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.symptom_question_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.symptom_question_title
          + "' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) view;

    view = finder.findById(source, R.id.last);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.last
          + "' for field 'last' was not found. If this field binding is optional add '@Optional'.");
    }
    target.last = (Button) view;

    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.last
          + "' for method 'last' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
        // Each click is reported to the CrashTrail tracker with the fragment class first, and only
        // then handed to the fragment's handler.
        CrashTrail.getInstance().onClickEventEnter(p0, QuestionFragment.class);
          target.last();
        }
      });

    view = finder.findById(source, R.id.next);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.next
          + "' for field 'next' was not found. If this field binding is optional add '@Optional'.");
    }
    target.next = (Button) view;

    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.next
          + "' for method 'next' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
        CrashTrail.getInstance().onClickEventEnter(p0, QuestionFragment.class);
          target.next();
        }
      });

    view = finder.findById(source, R.id.symptom_question_current);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.symptom_question_current
          + "' for field 'current' was not found. If this field binding is optional add '@Optional'.");
    }
    target.current = (TextView) view;

    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.list_view
          + "' for field 'listView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listView = (ListView) view;
  }

  /**
   * Called from the fragment's onDestroyView, so the fragment keeps no references to views of a
   * destroyed layout. The fields stay null until the next inject.
   */
  public static void reset(zj.health.patient.activitys.symptom.QuestionFragment target) {
    target.title = null;
    target.last = null;
    target.next = null;
    target.current = null;
    target.listView = null;
  }
}
