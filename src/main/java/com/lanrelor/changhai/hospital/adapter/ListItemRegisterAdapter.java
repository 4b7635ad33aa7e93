/*
 * Lists registration scheduling entries as key/value rows. FactoryAdapter inflates
 * list_item_key_value for each row and createFactory wraps it in a ViewHolder, whose init puts
 * clinic_date in the key view and week in the value view.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterAdapter extends FactoryAdapter<ListItemRegisterScheduling> {

    public ListItemRegisterAdapter(Context context, List<ListItemRegisterScheduling> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemRegisterScheduling> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_key_value;
    }

    /**
     * Finds its views once in the constructor, so init only replaces their text.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemRegisterScheduling> {
        @InjectView(R.id.key)
        TextView key;
        @InjectView(R.id.value)
        TextView value;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemRegisterScheduling data) {
            // A null clinic_date or week shows as empty text rather than throwing.
            key.setText(data.clinic_date);
            value.setText(data.week);
        }
    }
}
