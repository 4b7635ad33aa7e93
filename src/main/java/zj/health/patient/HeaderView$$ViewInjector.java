/*
 * Looks up the six header views in the source through the finder and stores each in the matching
 * HeaderView field. Only the small left button gets a click listener, which reports the click to
 * CrashTrail with the HeaderView class and then calls back on the target. A lookup that returns
 * null throws IllegalStateException naming the field, so the layout must hold all six views, and
 * views bound before the failing one stay set. reset nulls all six fields.
 */
package zj.health.patient;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class HeaderView$$ViewInjector {
  /**
   * Lookups run left buttons first, then title, right buttons and progress bar; a throw stops
   * every lookup after it.
   */
  public static void inject(Views.Finder finder, final HeaderView target, Object source) {
    View findViewById;
    findViewById = finder.findById(source, R.id.header_left_large);
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427330' for field 'leftLarge' was not found. If this field binding is optional add '@Optional'.");
    }
    target.leftLarge = (ImageButton) findViewById;
    findViewById = finder.findById(source, R.id.header_left_small);
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427331' for field 'leftSmall' was not found. If this field binding is optional add '@Optional'.");
    }
    target.leftSmall = (ImageButton) findViewById;
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427331' for method 'back' was not found. If this method binding is optional add '@Optional'.");
    } else {
      findViewById.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(
            View p0) {
          	// back takes no argument, so the clicked view is used only for the CrashTrail report.
          	CrashTrail.getInstance().onClickEventEnter(p0, HeaderView.class);
            target.back(
            );
          }
        }
      );
    }
    findViewById = finder.findById(source, R.id.header_title);
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427334' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) findViewById;
    findViewById = finder.findById(source, R.id.header_right_large);
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427332' for field 'rightLarge' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rightLarge = (ImageButton) findViewById;
    findViewById = finder.findById(source, R.id.header_right_small);
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427333' for field 'rightSmall' was not found. If this field binding is optional add '@Optional'.");
    }
    target.rightSmall = (ImageButton) findViewById;
    findViewById = finder.findById(source, R.id.header_progress);
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427465' for field 'progressBar' was not found. If this field binding is optional add '@Optional'.");
    }
    target.progressBar = (ProgressBar) findViewById;
  }

  /**
   * The click listener on the small left button stays in place; only the field references are
   * cleared.
   */
  public static void reset(HeaderView target) {
    target.leftLarge = null;
    target.leftSmall = null;
    target.title = null;
    target.rightLarge = null;
    target.rightSmall = null;
    target.progressBar = null;
  }
}
