/*
 * Lists ListItemModel entries as single-text rows using the list_item_singel_key layout.
 * createFactory wraps each row view in a ViewHolder, which binds name through Views.inject and
 * then shows the item's name.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemModel;

public class ListItemAskOnlineFacultyListAdapter extends FactoryAdapter<ListItemModel> {


    public ListItemAskOnlineFacultyListAdapter(Context context,
                                               List<ListItemModel> item) {
        super(context, item);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    @Override
    protected ViewHolderFactory<ListItemModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    /**
     * Extends ViewHolderFactoryAdapter rather than implementing the factory interface, and
     * overrides its one-argument init, which receives the item without index or adapter.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemModel> {
        @InjectView(R.id.list_item_single_key_text)
        TextView name;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemModel item) {
            name.setText(item.name);
        }
    }
}
