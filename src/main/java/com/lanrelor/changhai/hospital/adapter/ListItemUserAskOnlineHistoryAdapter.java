/*
 * Lists a user's past online questions, one row per ListItemUserAskOnlineHistory. FactoryAdapter
 * inflates the layout named here and gets a ViewHolder per row from createFactory. The holder
 * binds its views in the constructor. init then shows a status icon plus the doctor name, time and
 * content.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemUserAskOnlineHistory;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 在线问诊用户历史问题适配器
 */
public class ListItemUserAskOnlineHistoryAdapter extends FactoryAdapter<ListItemUserAskOnlineHistory>{

    public ListItemUserAskOnlineHistoryAdapter(Context context, List<ListItemUserAskOnlineHistory> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemUserAskOnlineHistory> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_user_ask_online_history_item;
    }

    /**
     * Extends ViewHolderFactoryAdapter instead of implementing ViewHolderFactory directly, and
     * overrides the one-argument init, so position and adapter are not passed to this holder.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemUserAskOnlineHistory>{

        @InjectView(R.id.doctor_name)
        TextView doctor_name;
        @InjectView(R.id.question_time)
        TextView question_time;
        @InjectView(R.id.question_content)
        TextView question_content;
        @InjectView(R.id.question_type)
        ImageView question_type;

        public ViewHolder(View view){
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemUserAskOnlineHistory model) {
            // Calling equals on the literal keeps a null status from throwing. Codes must match
            // exactly, so "0" matches no branch. An unknown or null status clears the icon, so a
            // recycled row shows none.
            if("00".equals(model.status)){
                // The status icon is set as the view's background rather than its image content,
                // which is why the fallback below also goes through setBackgroundResource, with 0.
                question_type.setBackgroundResource(R.drawable.ico_ask_online_question_type_1);
            }else if("01".equals(model.status)){
                question_type.setBackgroundResource(R.drawable.ico_ask_online_question_type_2);
            }else if("1".equals(model.status)){
                question_type.setBackgroundResource(R.drawable.ico_ask_online_question_type_3);
            }else if("2".equals(model.status)){
                question_type.setBackgroundResource(R.drawable.ico_ask_online_question_type_4);
            }else if("3".equals(model.status)){
                question_type.setBackgroundResource(R.drawable.ico_ask_online_question_type_5);
            }else{
                question_type.setBackgroundResource(0);
            }

            // The texts are set for every status, after the icon. model must be non-null, because
            // its fields are read directly.
            doctor_name.setText(model.doctor_name);
            question_time.setText(model.create_time);
            question_content.setText(model.content);
        }
    }

}
