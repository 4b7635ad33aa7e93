/*
 * Shows department records as single-text rows and lets a Filter narrow them by a case-insensitive
 * substring of dept_name. The first time the filter runs it copies the adapter's items into
 * mOriginalValues. Each query then builds a new list from that copy, and publishResults swaps the
 * result into items and notifies the list. Because the copy is made once, every query searches the
 * full list as it stood at the first query, never the previously filtered rows.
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
import com.lanrelor.changhai.hospital.model.ListItemRegisterDepartDayModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterDapartListAdapter extends FactoryAdapter<ListItemRegisterDepartDayModel>
        implements Filterable {
    public ListItemRegisterDapartListAdapter(Context context) {
        super(context);
    }

    public ListItemRegisterDapartListAdapter(Context context, List<ListItemRegisterDepartDayModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemRegisterDepartDayModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        // Row layout; it must contain list_item_single_key_text, or Views.inject in ViewHolder
        // throws IllegalStateException.
        return R.layout.list_item_singel_key;
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemRegisterDepartDayModel> {

        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View view) {
            // Views.inject finds the companion ViewInjector and fills key, so key is non-null once
            // the constructor returns.
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemRegisterDepartDayModel item) {
            // Shows only dept_name; the filter below matches on this same field, so what the user
            // types is compared with the visible text.
            key.setText(item.dept_name);
        }

    }

    /**
     * Full unfiltered list, created lazily by the filter and then kept; items may hold a narrowed
     * subset while this holds everything.
     */
    private ArrayList<ListItemRegisterDepartDayModel> mOriginalValues;
    private DiseaseLetterFilter mFilter;

    /**
     * Guards copies into and out of mOriginalValues, because performFiltering runs on a worker
     * thread while publishResults runs on the UI thread.
     */
    final private Object mLock = new Object();

    @Override
    public Filter getFilter() {
        // Created on first request and reused, so all callers share one filter and one
        // mOriginalValues snapshot.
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
            // Taking the snapshot before anything else stops a second query from searching rows
            // that an earlier query already removed.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<ListItemRegisterDepartDayModel>(items);
                }
            }

            // A null or empty query restores everything as a fresh copy, so items never becomes
            // the snapshot object itself.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<ListItemRegisterDepartDayModel> list;
                synchronized (mLock) {
                    list = new ArrayList<ListItemRegisterDepartDayModel>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {

                // Lower-cased with the default locale (hence the lint suppression), the same way
                // as each dept_name below.
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<ListItemRegisterDepartDayModel> values;
                synchronized (mLock) {
                    values = new ArrayList<ListItemRegisterDepartDayModel>(mOriginalValues);
                }

                final int count = values.size();
                final ArrayList<ListItemRegisterDepartDayModel> newValues =
                        new ArrayList<ListItemRegisterDepartDayModel>();

                for (int i = 0; i < count; i++) {
                    final ListItemRegisterDepartDayModel value = values.get(i);
                    final String valueText = value.dept_name.toLowerCase();
                    // A substring test rather than a prefix test: the query "OLO" becomes "olo"
                    // and keeps a dept_name of "Cardiology". A null dept_name throws
                    // NullPointerException here.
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
            // Replaces the displayed rows with the filtered list. Zero matches call
            // notifyDataSetInvalidated rather than notifyDataSetChanged.
            items = (List<ListItemRegisterDepartDayModel>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
