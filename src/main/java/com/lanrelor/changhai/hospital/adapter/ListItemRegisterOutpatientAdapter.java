/*
 * Shows outpatient clinic entries as key/value rows, clinic_label on the left and clinic_type on
 * the right, and filters them by a case-insensitive substring of clinic_label. The Filter
 * snapshots the adapter's items into mOriginalValues on its first run. Each query then copies that
 * snapshot, keeps the matching entries, and publishResults installs the result as items before
 * notifying the list. Only clinic_label is searched, so typing a clinic_type value finds nothing
 * unless the label also contains it.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterOntPatient;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterOutpatientAdapter extends FactoryAdapter<ListItemRegisterOntPatient>
        implements Filterable {

    public ListItemRegisterOutpatientAdapter(Context context, List<ListItemRegisterOntPatient> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemRegisterOntPatient> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        // Key/value row layout; it needs the key and value ids, or injection throws
        // IllegalStateException.
        return R.layout.list_item_key_value;
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemRegisterOntPatient> {
        @InjectView(R.id.key)
        TextView name;
        @InjectView(R.id.value)
        TextView status;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemRegisterOntPatient item) {
            // The label goes into the key view and the type into the value view.
            name.setText(item.clinic_label);
            status.setText(item.clinic_type);
        }

    }

    /**
     * Unfiltered entries, copied once from items on the first query and used as the source for
     * every later query.
     */
    private ArrayList<ListItemRegisterOntPatient> mOriginalValues;
    private DiseaseLetterFilter mFilter;

    /**
     * Lock for the snapshot, which the worker thread of performFiltering reads while the UI thread
     * may also touch the adapter.
     */
    final private Object mLock = new Object();

    @Override
    public Filter getFilter() {
        // Lazily created and reused, so repeated getFilter calls share one snapshot.
        if (mFilter == null) {
            mFilter = new DiseaseLetterFilter();
        }
        return mFilter;
    }

    @SuppressLint("DefaultLocale")
    private class DiseaseLetterFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // Later changes to items are not picked up here, because the snapshot is only made
            // while mOriginalValues is null.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<ListItemRegisterOntPatient>(items);
                }
            }

            // An empty or null query yields a fresh copy of all entries, which undoes any earlier
            // narrowing.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<ListItemRegisterOntPatient> list;
                synchronized (mLock) {
                    list = new ArrayList<ListItemRegisterOntPatient>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {

                String prefixString = prefix.toString().toLowerCase();

                ArrayList<ListItemRegisterOntPatient> values;
                synchronized (mLock) {
                    values = new ArrayList<ListItemRegisterOntPatient>(mOriginalValues);
                }

                final int count = values.size();
                final ArrayList<ListItemRegisterOntPatient> newValues =
                        new ArrayList<ListItemRegisterOntPatient>();

                for (int i = 0; i < count; i++) {
                    final ListItemRegisterOntPatient value = values.get(i);
                    // clinic_label must be non-null; a label "Dermatology" matches the query
                    // "MAT", which lower-cases to "mat".
                    final String valueText = value.clinic_label.toLowerCase();
                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and swaps in the result list; an empty result invalidates the
            // data set instead of reporting a change.
            items = (List<ListItemRegisterOntPatient>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
