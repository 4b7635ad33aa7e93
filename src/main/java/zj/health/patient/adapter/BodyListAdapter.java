/*
 * Shows ListItemBodyModel rows, each as a single text line, through the shared FactoryAdapter
 * machinery. getLayoutResourceId names the row layout and createFactory wraps each inflated row in
 * a ViewHolder. Views.inject binds the holder's key TextView, and init writes the item's getKey()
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

import zj.health.patient.model.ListItemBodyModel;

public class BodyListAdapter extends FactoryAdapter<ListItemBodyModel> {
    public BodyListAdapter(Context context){
        super(context);
    }

    public BodyListAdapter(Context context, List<ListItemBodyModel> items){
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<ListItemBodyModel> createFactory(View view) {
        return new BodyListAdapter.ViewHolder<ListItemBodyModel>(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * Works for any item type that provides getKey(), so the holder depends only on that method.
     */
    static class ViewHolder<E extends AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E>{
         @InjectView(R.id.list_item_single_key_text)
         TextView key;

        public ViewHolder(View view) {
            // Views.inject must run before init, since init writes to key and key stays unset
            // until then.
            Views.inject(this, view);
        }

        @Override
        public void init(E item) {
            key.setText(item.getKey());
        }
    }
}
