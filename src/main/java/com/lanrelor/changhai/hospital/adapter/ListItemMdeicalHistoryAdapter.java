/*
 * Shows a patient's medical history, one row per entry with a category label, name, detail text
 * and time. FactoryAdapter supplies the row layout and calls ViewHolder.init for each entry, which
 * maps the entry's type code to a string resource and copies the other fields as text.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.activitys.hospital.healthrecords.model.ListItemMedicalHistory;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemMdeicalHistoryAdapter extends FactoryAdapter<ListItemMedicalHistory> {

    /**
     * Static, so it holds the application context of the most recently constructed adapter,
     * whichever instance reads it.
     */
    public static Context context;

    public ListItemMdeicalHistoryAdapter(Context cnt, List<ListItemMedicalHistory> list) {
        super(cnt, list);
        // Stores the application context rather than the passed one, so the static field does not
        // hold on to a caller that may be an activity.
        context = cnt.getApplicationContext();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_record_medical_history;
    }

    @Override
    protected ViewHolderFactory<ListItemMedicalHistory> createFactory(View view) {
        return new ViewHolder(view);
    }


    static class ViewHolder implements ViewHolderFactory<ListItemMedicalHistory> {
        @InjectView(R.id.type)
        TextView type;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.context)
        TextView context;
        @InjectView(R.id.date)
        TextView date;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(final ListItemMedicalHistory data, int position, FactoryAdapter<ListItemMedicalHistory> parent) {
            // Picks the label resource by code: "1" gives medical_history_tip_2, "2" gives
            // medical_history_tip_3, and any other value, null included, gives
            // medical_history_tip_4.
            type.setText("1".equals(data.type) ? R.string.medical_history_tip_2 : "2".equals(data.type) ? R.string.medical_history_tip_3 : R.string.medical_history_tip_4);

            name.setText(data.medical_name);
            // Uses the holder's own TextView field context, which shadows the adapter's static
            // Context of the same name.
            context.setText(data.medical_detail);
            date.setText(data.medical_time);
        }

    }
}
