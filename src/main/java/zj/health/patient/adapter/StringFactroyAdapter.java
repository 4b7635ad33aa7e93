/*
 * Supplies FactoryAdapter with the one-line row layout and a holder for each row view. The holder
 * binds the layout's TextView once, when it is built, and init then writes each model's getKey()
 * text into it.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

public class StringFactroyAdapter<E extends FactoryAdapter.AdapterSingleKeyListener> extends FactoryAdapter<FactoryAdapter.AdapterSingleKeyListener> {

	public StringFactroyAdapter(Context context) {
        super(context);
    }

    public StringFactroyAdapter(Context context, List<FactoryAdapter.AdapterSingleKeyListener> list) {
        super(context, list);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory<FactoryAdapter.AdapterSingleKeyListener> createFactory(View view) {
        // Each call builds a new holder that binds its TextView from the given view, so the view
        // must come from the layout in getLayoutResourceId or binding throws.
        return new ViewHolder<FactoryAdapter.AdapterSingleKeyListener>(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    static class ViewHolder<E extends FactoryAdapter.AdapterSingleKeyListener> extends FactoryAdapter.ViewHolderFactoryAdapter<E> {

		@InjectView(R.id.list_item_single_key_text)
		TextView key;

		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		@Override
		public void init(E model) {
			// key is non-null here because binding in the constructor throws rather than leave it
			// unset.
			key.setText(model.getKey());
		}
    }
}
