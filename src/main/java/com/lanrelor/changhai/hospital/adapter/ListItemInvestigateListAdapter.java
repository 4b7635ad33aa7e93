/*
 * Lists investigation items as single-line rows. FactoryAdapter inflates list_item_singel_key for
 * each row and gets a holder from createFactory, and the holder's one-argument init writes the
 * item's name into the bound text view.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemInvestigateModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemInvestigateListAdapter extends FactoryAdapter<ListItemInvestigateModel> {

    public ListItemInvestigateListAdapter(Context context, List<ListItemInvestigateModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemInvestigateModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }


    /**
     * Looks up its text view once in the constructor, so init only has to set text.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemInvestigateModel> {
        @InjectView(R.id.list_item_single_key_text)
        TextView name;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemInvestigateModel data) {
            // A null name shows as an empty row rather than failing.
            name.setText(data.name);
        }
    }
}
