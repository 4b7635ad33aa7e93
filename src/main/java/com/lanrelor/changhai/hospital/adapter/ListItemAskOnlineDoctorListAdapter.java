/*
 * Lists online doctors through FactoryAdapter. Each row inflates the doctor list item layout and
 * gets a ViewHolder whose constructor binds its views. init then copies one
 * ListItemAskOnlineDoctor into those views.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineDoctor;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.AppContext;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemAskOnlineDoctorListAdapter extends FactoryAdapter<ListItemAskOnlineDoctor> {

    public ListItemAskOnlineDoctorListAdapter(Context context, List<ListItemAskOnlineDoctor> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_ask_online_doctor_list_item;
    }

    @Override
    protected ViewHolderFactory<ListItemAskOnlineDoctor> createFactory(View view) {
        return new ViewHolder(view);
    }


    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemAskOnlineDoctor> {
        @InjectView(R.id.doctor_photo)
        NetworkedCacheableImageView photo;
        @InjectView(R.id.doctor_name)
        TextView name;
        @InjectView(R.id.ratingBar1)
        RatingBar ratingBar;
        @InjectView(R.id.doctor_position)
        TextView position;
        @InjectView(R.id.doctor_especial_skill)
        TextView especial_skill;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemAskOnlineDoctor data) {
            // Shows the default doctor drawable as a placeholder while the photo at data.photo
            // loads.
            photo.loadImage(data.photo, new PicassoBitmapOptions(photo).placeholder(R.drawable.bg_default_doctor), null);
            name.setText(data.name);
            position.setText(data.position);
            // Prefixes the skill text with a string resource read through the application context;
            // a null especial_skill is appended as the text null.
            especial_skill.setText(AppContext.getAppContext().getResources().getString(R.string.online_ask_doctor_especial_skill) + data.especial_skill);
            // The score is cast to float because setRating takes a float.
            ratingBar.setRating((float) data.score);
        }
    }
}
