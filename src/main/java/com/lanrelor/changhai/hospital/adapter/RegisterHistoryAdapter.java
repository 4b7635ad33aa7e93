/*
 * Shows registration history rows with clinic label, status text and creation time. The holder
 * colours the status by its code and sets its text through the private status method. The public
 * static status applies the same code-to-text mapping to any TextView.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.RegisterHistoryModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class RegisterHistoryAdapter extends FactoryAdapter<RegisterHistoryModel> {

    public RegisterHistoryAdapter(Context context, List<RegisterHistoryModel> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_register_history;
    }

    @Override
    protected ViewHolderFactory<RegisterHistoryModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    private static class ViewHolder extends ViewHolderFactoryAdapter<RegisterHistoryModel> {

        public TextView name;
        public TextView status;
        public TextView time;
        /**
         * The layout's own status colours, read once so that uncoloured codes restore them on
         * reused rows.
         */
        private final ColorStateList defaultStatusColor;

        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.register_list_name);
            status = (TextView) view.findViewById(R.id.register_list_status);
            time = (TextView) view.findViewById(R.id.register_list_time);
            // The layout must contain register_list_status, or reading its colours throws.
            defaultStatusColor = status.getTextColors();
        }

        @Override
        public void init(RegisterHistoryModel item) {
            // Codes 3, 5 and 6 turn green and 4 turns red. Any other code gets the layout's
            // original colour back.
            if ("3".equals(item.appoint_status) || "5".equals(item.appoint_status) || "6".equals(item.appoint_status)) {
                status.setTextColor(0xFF00FF00);
            } else if ("4".equals(item.appoint_status)) {
                status.setTextColor(0xFFFF0000);
            } else {
                status.setTextColor(defaultStatusColor);
            }
            name.setText(item.clinic_label);
            status(item.appoint_status);
            time.setText(item.create_time);
        }

        /**
         * Codes 2 to 5 have their own strings; any other value, null included, falls to
         * register_status_6, so "6" and "9" read the same.
         */
        private void status(String string) {
            if ("2".equals(string)) {
                status.setText(R.string.register_status_2);
            } else if ("3".equals(string)) {
                status.setText(R.string.register_status_3);
            } else if ("4".equals(string)) {
                status.setText(R.string.register_status_4);
            } else if ("5".equals(string)) {
                status.setText(R.string.register_status_5);
            } else {
                status.setText(R.string.register_status_6);
            }
        }
    }

    /**
     * Same mapping as the holder's status method, for callers with their own TextView: "3" gives
     * register_status_3, while "7" or null gives register_status_6.
     */
    public static void status(String string, TextView text) {
        if ("2".equals(string)) {
            text.setText(R.string.register_status_2);
        } else if ("3".equals(string)) {
            text.setText(R.string.register_status_3);
        } else if ("4".equals(string)) {
            text.setText(R.string.register_status_4);
        } else if ("5".equals(string)) {
            text.setText(R.string.register_status_5);
        } else {
            text.setText(R.string.register_status_6);
        }
    }
}
