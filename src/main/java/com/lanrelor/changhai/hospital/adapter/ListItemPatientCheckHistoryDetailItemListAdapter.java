/*
 * Shows the result lines of one check, each row giving an item name, its measured value and its
 * unit. FactoryAdapter inflates list_item_working_my_patient_check_item for each row, and
 * ViewHolder.init copies the three fields of a ListItemCheckDetail into its text views.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheckDetail;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemPatientCheckHistoryDetailItemListAdapter extends FactoryAdapter<ListItemCheckDetail> {

    /**
     * Static, so it holds the application context from the most recent two-argument constructor,
     * shared by every instance.
     */
    public static Context context;

    /**
     * Passes no list to the superclass and leaves the static context as it was, which may still be
     * null.
     */
    public ListItemPatientCheckHistoryDetailItemListAdapter(Context context) {
        super(context);
    }

    public ListItemPatientCheckHistoryDetailItemListAdapter(Context context, List<ListItemCheckDetail> datas) {
        super(context, datas);
        ListItemPatientCheckHistoryDetailItemListAdapter.context = context.getApplicationContext();
    }

    @Override
    protected ViewHolderFactory<ListItemCheckDetail> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_working_my_patient_check_item;
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemCheckDetail> {
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.value)
        TextView value;
        @InjectView(R.id.unit)
        TextView unit;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemCheckDetail data, final int position, FactoryAdapter<ListItemCheckDetail> parent) {
            name.setText(data.detail_name);
            value.setText(data.detail_data);
            unit.setText(data.detail_unit);
        }

    }

}
