/*
 * Looks up the search bar's input field, search button and quit icon in the given source through
 * the finder, stores them in the target's fields, and wires clicks on the button and the icon to
 * the target's search and clean handlers. A lookup that returns null stops the binding with an
 * IllegalStateException naming the field, so the layout must contain all three views. Each click
 * is first reported to CrashTrail with the CustomSearchView class and then passed to the handler.
 * reset nulls the three fields again.
 */
package zj.health.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;

public class CustomSearchView$$ViewInjector {
  /**
   * Binds in a fixed order: input, then search with its click listener, then quit with its
   * listener. A missing view throws before any later view is looked up, so fields bound earlier
   * stay set on the target.
   */
  public static void inject(Views.Finder finder, final CustomSearchView target, Object source) {
    View findViewById;
    findViewById = finder.findById(source, R.id.search_edit);
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427671' for field 'input' was not found. If this field binding is optional add '@Optional'.");
    }
    target.input = (EditText) findViewById;
    findViewById = finder.findById(source, R.id.search_button);
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427672' for field 'search' was not found. If this field binding is optional add '@Optional'.");
    }
    target.search = (ImageButton) findViewById;
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427672' for method 'search' was not found. If this method binding is optional add '@Optional'.");
    } else {
      findViewById.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(
            View p0) {
          	// The click is recorded with CrashTrail before the handler runs, so the record is made
          	// even if the handler throws.
          	CrashTrail.getInstance().onClickEventEnter(p0, CustomSearchView.class);
            target.search(
              (ImageButton) p0
            );
          }
        }
      );
    }
    findViewById = finder.findById(source, R.id.search_quit);
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427670' for field 'quit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.quit = (ImageView) findViewById;
    if (findViewById == null) {
      throw new IllegalStateException("Required view with id '2131427670' for method 'clean' was not found. If this method binding is optional add '@Optional'.");
    } else {
      findViewById.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(
            View p0) {
          	CrashTrail.getInstance().onClickEventEnter(p0, CustomSearchView.class);
            target.clean(
              (ImageButton) p0
            );
          }
        }
      );
    }
  }

  /**
   * Only the three view fields are cleared; the click listeners that inject set stay on the views.
   */
  public static void reset(CustomSearchView target) {
    target.input = null;
    target.search = null;
    target.quit = null;
  }
}
