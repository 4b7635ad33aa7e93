/*
 * Shows a list of medication records, one row per ListItemTakeMedicine, on top of FactoryAdapter.
 * The adapter supplies the row layout id, and for each inflated row createFactory builds a
 * ViewHolder whose constructor binds the views. init then copies one model's fields into them.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.activitys.hospital.healthrecords.model.ListItemTakeMedicine;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 用药指导适配器
 */
public class ListItemTakeMedicineAdapter extends FactoryAdapter<ListItemTakeMedicine> {

    /**
     * Static, so every new adapter replaces it with its own application context, and all instances
     * share the latest one.
     */
    public static Context context;

    public ListItemTakeMedicineAdapter(Context context, List<ListItemTakeMedicine> list) {
        super(context, list);
        this.context = context.getApplicationContext();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_record_take_medical;

    }

    @Override
    protected ViewHolderFactory<ListItemTakeMedicine> createFactory(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemTakeMedicine> {
        @InjectView(R.id.drug_name)
        TextView drug_name;
        @InjectView(R.id.date)
        TextView date;
        @InjectView(R.id.frequency)
        TextView frequency;
        @InjectView(R.id.drug_dose)
        TextView drug_dose;
        @InjectView(R.id.drug_way)
        TextView drug_way;
        @InjectView(R.id.unit)
        TextView unit;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemTakeMedicine model, int position, FactoryAdapter<ListItemTakeMedicine> adapter) {
            // A null model leaves the row untouched, so a reused row keeps the previous record's
            // text.
            if (model != null) {
                // Joins the two times with a spaced dash: start_time "A" and end_time "B" give "A
                // ——  B". A null time appears as "null" through string concatenation.
                date.setText(model.start_time + "  ——  " + model.end_time);
                drug_name.setText(model.medicine_name);
                frequency.setText(model.medicine_frequency);
                drug_dose.setText(model.medicine_everyQuantity);
                unit.setText(model.medical_standard);
                drug_way.setText(model.medicine_manner);
            }
        }
    }
}
