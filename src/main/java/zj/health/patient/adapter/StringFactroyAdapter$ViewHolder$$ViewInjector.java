/*
 * Binds the row holder's single text view: inject looks up list_item_single_key_text through the
 * finder and stores it in key, throwing IllegalStateException if the source lacks it, and reset
 * sets key back to null.
 */
package zj.health.patient.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

public class StringFactroyAdapter$ViewHolder$$ViewInjector {
	public static void inject(Views.Finder finder, StringFactroyAdapter.ViewHolder target, Object source) {
		View view = finder.findById(source, R.id.list_item_single_key_text);
		if (view == null) {
			throw new IllegalStateException("Required view with id '2131427813' for field 'key' was not found. If this field binding is optional add '@Optional'.");
		}
		target.key = (TextView)view;
	}

	public static void reset(StringFactroyAdapter.ViewHolder target) {
		target.key = null;
	}
}
