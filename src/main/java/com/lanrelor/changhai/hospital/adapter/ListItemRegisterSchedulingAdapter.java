/*
 * Shows registration time slots, each with a formatted number and a time description, and makes
 * only open slots clickable. isEnabled and ViewHolder.init apply the same test: valid_ind and
 * enable must both be "0". Open rows show the ico image. Closed rows hide it and show a stop text
 * chosen from valid_ind. Keep the two tests identical, or rows will look selectable while
 * rejecting clicks, or the reverse.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterScheduling;

import java.util.List;

import zj.health.patient.AppContext;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterSchedulingAdapter extends FactoryAdapter<ListItemRegisterScheduling> {

    public ListItemRegisterSchedulingAdapter(Context context, List<ListItemRegisterScheduling> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemRegisterScheduling> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    public boolean isEnabled(int position) {
        ListItemRegisterScheduling item = getItem(position);
        return "0".equals(item.valid_ind) && "0".equals(item.enable);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_register_scheduling;
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemRegisterScheduling> {
        @InjectView(R.id.list_item_resister_scheduling_time_desc)
        TextView serial_no;
        @InjectView(R.id.list_item_resister_scheduling_serial_no)
        TextView day;
        @InjectView(R.id.list_item_resister_scheduling_stop)
        TextView stop;
        @InjectView(R.id.list_item_resister_scheduling_ico)
        ImageView ico;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemRegisterScheduling item) {
            // Formats serial_no into tip_register_number through the application context rather
            // than the adapter's context.
            serial_no.setText(AppContext.getAppContext().getString(R.string.tip_register_number, item.serial_no));
            day.setText(item.time_desc);
            // Same condition as isEnabled, so the icon appears exactly on clickable rows.
            if ("0".equals(item.valid_ind) && "0".equals(item.enable)) {
                stop.setVisibility(View.GONE);
                ico.setVisibility(View.VISIBLE);
            } else {
                stop.setVisibility(View.VISIBLE);
                ico.setVisibility(View.GONE);
                // For a closed row, valid_ind "1" shows register_stop. Any other value means
                // enable was not "0", so it shows register_had; for example valid_ind "0" with
                // enable "1" gives register_had.
                if ("1".equals(item.valid_ind)) {
                    stop.setText(R.string.register_stop);
                } else {
                    stop.setText(R.string.register_had);
                }
            }
        }

    }
}
