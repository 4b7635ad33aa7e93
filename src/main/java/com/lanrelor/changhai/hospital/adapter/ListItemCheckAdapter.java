/*
 * Lists check reports from the health records, one list_item_record_check row per ListItemCheck.
 * Each row's ViewHolder binds time and name through Views.inject and then shows the report time
 * and report name.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheck;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemCheckAdapter extends FactoryAdapter<ListItemCheck> {
    /**
     * Static and shared by every instance. Each construction replaces it with the application
     * context of that adapter's context.
     */
    public static Context context;

    public ListItemCheckAdapter(Context context, List<ListItemCheck> items) {
        super(context, items);
        // Storing the application context keeps the static field from holding the Activity that
        // created the adapter. A null context fails here with NullPointerException.
        ListItemCheckAdapter.context = context.getApplicationContext();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_record_check;
    }

    @Override
    protected ViewHolderFactory<ListItemCheck> createFactory(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemCheck> {
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.name)
        TextView name;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemCheck item, int index, FactoryAdapter<ListItemCheck> adapter) {
            time.setText(item.examreport_time);
            name.setText(item.examreport_name);
        }
    }

}
