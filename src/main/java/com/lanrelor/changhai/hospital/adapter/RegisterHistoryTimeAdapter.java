/*
 * Shows registration history rows in the register history layout, using two-digit status codes.
 * The holder colours the status text and fills it through the public static setText, which other
 * callers can also use on their own TextView.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.RegisterHistoryTimeModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class RegisterHistoryTimeAdapter extends FactoryAdapter<RegisterHistoryTimeModel> {

    public RegisterHistoryTimeAdapter(Context context, List<RegisterHistoryTimeModel> datas) {
        super(context, datas);

    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_register_history;
    }

    @Override
    protected ViewHolderFactory<RegisterHistoryTimeModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    private static class ViewHolder extends ViewHolderFactoryAdapter<RegisterHistoryTimeModel> {

        public TextView name;
        public TextView status;
        public TextView time;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.register_list_name);
            status = (TextView) view.findViewById(R.id.register_list_status);
            time = (TextView) view.findViewById(R.id.register_list_time);
        }

        @Override
        public void init(RegisterHistoryTimeModel item) {
            // Codes 02 and 03 turn green and 04 turns red; any other code leaves the text colour
            // as it was on this row.
            if ("02".equals(item.status) || "03".equals(item.status)) {
                status.setTextColor(0xFF00FF00);
            } else if ("04".equals(item.status)) {
                status.setTextColor(0xFFFF0000);
            }
            RegisterHistoryTimeAdapter.setText(item.status, status);
            name.setText(item.clinic_label);
            time.setText(item.create_time);
        }
    }

    /**
     * Only 02 and 03 have their own strings; every other value, null included, shows
     * register_status_04, so "05" reads the same as "04".
     */
    public static void setText(String status, TextView text) {
        if ("02".equals(status)) {
            text.setText(R.string.register_status_02);
        } else if ("03".equals(status)) {
            text.setText(R.string.register_status_03);
        } else {
            text.setText(R.string.register_status_04);
        }
    }
}
