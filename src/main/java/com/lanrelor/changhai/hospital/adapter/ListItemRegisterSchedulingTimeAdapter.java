/*
 * Shows dated appointment slots with date, weekday, time description, a number and a time, and
 * enables only bookable slots. The constructor loads two template strings into static fields. init
 * hands them to each item through initTime before showing the item's tempNumber and tempTime. A
 * slot counts as bookable when appoint_status is 1, stop is "0" and appointment_limit is positive,
 * and isEnabled and init use that same test.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemRegisterSchedulingTimeModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterSchedulingTimeAdapter extends FactoryAdapter<ListItemRegisterSchedulingTimeModel> {

    /**
     * Static so the static ViewHolder can read them; each new adapter overwrites them for all
     * instances.
     */
    private static String tempNumber;
    private static String tempTime;

    public ListItemRegisterSchedulingTimeAdapter(Context context, List<ListItemRegisterSchedulingTimeModel> datas) {
        super(context, datas);
        // Loaded here, before any row is bound, because init needs both templates.
        tempNumber = context.getResources().getString(R.string.register_number_temp);
        tempTime = context.getResources().getString(R.string.register_time_temp);
    }

    @Override
    protected ViewHolderFactory<ListItemRegisterSchedulingTimeModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    public boolean isEnabled(int position) {
        ListItemRegisterSchedulingTimeModel item = getItem(position);
        return 1 == item.appoint_status && "0".equals(item.stop) && item.appointment_limit > 0;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_register_time_scheduling;
    }


    private static class ViewHolder extends ViewHolderFactoryAdapter<ListItemRegisterSchedulingTimeModel> {


        private TextView date;

        private TextView week;

        private TextView day;

        private TextView stop;

        private ImageView ico;

        private TextView number;

        private TextView time;

        public ViewHolder(View view) {

            // Plain findViewById with no null checks; a missing id leaves the field null and init
            // then throws NullPointerException.
            date = (TextView) view.findViewById(R.id.list_item_resister_scheduling_date);

            week = (TextView) view.findViewById(R.id.list_item_resister_scheduling_week);

            day = (TextView) view.findViewById(R.id.list_item_resister_scheduling_day);

            stop = (TextView) view.findViewById(R.id.list_item_resister_scheduling_stop);

            ico = (ImageView) view.findViewById(R.id.list_item_resister_scheduling_ico);

            number = (TextView) view.findViewById(R.id.list_item_resister_scheduling_number);

            time = (TextView) view.findViewById(R.id.list_item_resister_scheduling_time);
        }

        @Override
        public void init(ListItemRegisterSchedulingTimeModel item) {

            // Must run before the number and time setText calls below, which read the item's
            // tempNumber and tempTime.
            item.initTime(tempTime, tempNumber);

            date.setText(item.clinic_date);

            week.setText(item.week);

            day.setText(item.time_desc);

            number.setText(item.tempNumber);

            time.setText(item.tempTime);

            // Mirrors isEnabled, so only bookable rows show the icon.
            if (1 == item.appoint_status && "0".equals(item.stop) && item.appointment_limit > 0) {
                stop.setVisibility(View.GONE);
                ico.setVisibility(View.VISIBLE);
            } else {
                stop.setVisibility(View.VISIBLE);
                ico.setVisibility(View.GONE);
                // A stop of "1" or an appoint_status of 0 shows register_stop. Otherwise, for
                // example appoint_status 1, stop "0" and limit 0, the slot is shown as
                // register_full.
                if ("1".equals(item.stop) || item.appoint_status == 0) {
                    stop.setText(R.string.register_stop);
                } else {
                    stop.setText(R.string.register_full);
                }
            }
        }

    }
}
