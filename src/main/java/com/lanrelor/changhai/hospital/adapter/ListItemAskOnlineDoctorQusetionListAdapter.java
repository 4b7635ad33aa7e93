/*
 * Shows ListItemAskOnlineDoctorQuestion entries, one list_item_ask_online_doctor_question_item row
 * each. The adapter supplies its base class with that layout id and with createFactory, which
 * wraps each row view in a ViewHolder. That holder binds its views through Views.inject once, in
 * its constructor, and init then fills them for each item.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineDoctorQuestion;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemAskOnlineDoctorQusetionListAdapter extends FactoryAdapter<ListItemAskOnlineDoctorQuestion> {

    public ListItemAskOnlineDoctorQusetionListAdapter(Context context, List<ListItemAskOnlineDoctorQuestion> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemAskOnlineDoctorQuestion> createFactory(View view) {
        return new ViewHolder(view);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_ask_online_doctor_question_item;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemAskOnlineDoctorQuestion> {
        @InjectView(R.id.user_name)
        TextView userName;

        @InjectView(R.id.content)
        TextView content;

        @InjectView(R.id.rating_bar)
        RatingBar ratingBar;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemAskOnlineDoctorQuestion item, int index, FactoryAdapter<ListItemAskOnlineDoctorQuestion> adapter) {
            userName.setText(item.patient_name);
            content.setText(item.question);
            ratingBar.setRating((float) item.score);
        }

    }
}
