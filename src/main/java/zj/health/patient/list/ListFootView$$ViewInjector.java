/*
 * Binds the footer's two views into a ListFootView: the loading TextView into loadText and the
 * footer root into view. It throws IllegalStateException when either id is missing, and reset sets
 * both fields back to null.
 */
package zj.health.patient.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class ListFootView$$ViewInjector {
	public static void inject(Views.Finder finder, ListFootView target, Object source) {
		View view = finder.findById(source, R.id.list_foot_loading_text);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427824' for field 'loadText' was not found. If this field binding is optional add '@Optional'.");
		}
		target.loadText = (TextView)view;
		// Lookups run in order, so a missing text view stops injection before view is assigned.
		view = finder.findById(source, R.id.list_view_foot_layout);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427823' for field 'view' was not found. If this field binding is optional add '@Optional'.");
		}
		target.view = view;
	}

	public static void reset(ListFootView target) {
		target.loadText = null;
		target.view = null;
	}
}
