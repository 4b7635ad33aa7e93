/*
 * Lists outpatient clinic days as three-text rows built from list_item_register_day, with no
 * filtering and with every row enabled by the base class. The ViewHolder is injected once per row
 * view, and init copies clinic, clinic_type and p from each item into the label, type and price
 * views.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOutpatientDay;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterOutpatientDayAdapter extends FactoryAdapter<ListItemRegisterOutpatientDay> {


    public ListItemRegisterOutpatientDayAdapter(Context context, List<ListItemRegisterOutpatientDay> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemRegisterOutpatientDay> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        // The layout must contain the label, type and price ids bound below.
        return R.layout.list_item_register_day;
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemRegisterOutpatientDay> {
        @InjectView(R.id.list_item_register_day_label)
        TextView name;
        @InjectView(R.id.list_item_register_day_type)
        TextView status;
        @InjectView(R.id.list_item_register_day_price)
        TextView time;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemRegisterOutpatientDay item) {
            // Each setText receives a String field straight from the item, with no formatting
            // applied.
            name.setText(item.clinic);
            status.setText(item.clinic_type);
            // The price view shows p as it is; the time field only names that view.
            time.setText(item.p);
        }

    }

}
