/*
 * Shows ListItemDepartModel rows as single lines of text through FactoryAdapter, reusing the same
 * row layout as the body list. The base adapter inflates getLayoutResourceId and passes each row
 * view to createFactory. The ViewHolder binds its key TextView with Views.inject and fills it from
 * the item's getKey() in init.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.ListItemDepartModel;

public class DepartListAdapter extends FactoryAdapter<ListItemDepartModel> {
    public DepartListAdapter(Context context){
        super(context);
    }

    public DepartListAdapter(Context context, List<ListItemDepartModel> items){
        super(context, items);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory<ListItemDepartModel> createFactory(View view) {
        return new DepartListAdapter.ViewHolder<ListItemDepartModel>(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * Any item exposing getKey() can use this holder; it reads nothing else from the item.
     */
    static class ViewHolder<E extends AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E>{
         @InjectView(R.id.list_item_single_key_text)
         TextView key;

        public ViewHolder(View view) {
            // Binding happens here, so key is set before the adapter can call init.
            Views.inject(this, view);
        }

        @Override
        public void init(E item) {
            key.setText(item.getKey());
        }
    }
}
