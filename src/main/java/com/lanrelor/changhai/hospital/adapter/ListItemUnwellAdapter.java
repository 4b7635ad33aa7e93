/*
 * Shows discomfort records, one row per ListItemUnwell. FactoryAdapter inflates the layout
 * returned here and gets a ViewHolder per row from createFactory; the holder's constructor binds
 * the views and a click handler on the photo. Each init stores the model and fills the time. It
 * then shows or hides the symptom, description and photo sections, depending on whether each
 * string is non-empty. A click on the photo reads the stored model and opens ImageShowActivity
 * with the image path.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;
import zj.health.patient.uitls.ViewUtils;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.activitys.ImageShowActivity;
import zj.health.patient.activitys.hospital.healthrecords.model.ListItemUnwell;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 不适症状适配器
 */
public class ListItemUnwellAdapter extends FactoryAdapter<ListItemUnwell> {

    /**
     * Application context of the last adapter created; the ViewHolder uses its own view's
     * context for photo clicks.
     */
    public static Context context;

    /**
     * Writes the static context, overwriting the value any earlier adapter stored.
     */
    public ListItemUnwellAdapter(Context context, List<ListItemUnwell> list) {
        super(context, list);
        this.context = context.getApplicationContext();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_record_unwell;

    }

    @Override
    protected ViewHolderFactory<ListItemUnwell> createFactory(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements ViewHolderFactory<ListItemUnwell> {

        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.sympton)
        TextView sympton;
        @InjectView(R.id.detail)
        TextView detail;
        @InjectView(R.id.photo)
        NetworkedCacheableImageView photo;
        @InjectView(R.id.photo_layout)
        LinearLayout photo_layout;
        @InjectView(R.id.sympton_layout)
        LinearLayout sympton_layout;
        @InjectView(R.id.detail_layout)
        LinearLayout detail_layout;

        /**
         * Last model passed to init. photo() reads it when the row's image is clicked, so it must
         * hold the record currently shown in this row.
         */
        ListItemUnwell model;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemUnwell model, int position, FactoryAdapter<ListItemUnwell> adapter) {
            this.model = model;
            time.setText(model.discomfort_time);
            // Null and empty are treated alike: a discomfort_name of "" hides the symptom section,
            // and any non-empty text shows it. Both branches set visibility because the row may be
            // reused from a record that took the other branch.
            if ((model.discomfort_name != null) && (model.discomfort_name.length() > 0)) {
                sympton.setText(model.discomfort_name);
                ViewUtils.setGone(sympton_layout, false);
            }else{
                ViewUtils.setGone(sympton_layout, true);
            }

            if ((model.discomfort_desrc != null) && (model.discomfort_desrc.length() > 0)) {
                detail.setText(model.discomfort_desrc);
                ViewUtils.setGone(detail_layout, false);
            }else{
                ViewUtils.setGone(detail_layout, true);
            }

            if ((model.discomfort_image != null) && (model.discomfort_image.length() > 0)) {
                ViewUtils.setGone(photo_layout, false);
                // a recycled row may have hidden the image before
                ViewUtils.setGone(photo, false);
                PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
                // Asks for a 78 by 78 target size and shows ico_record_check_defont if loading
                // fails.
                options.setTargetHeight(78).setTargetWidth(78).error(R.drawable.ico_record_check_defont);
                photo.loadImage(model.discomfort_image, options, null);
            }else{
                ViewUtils.setGone(photo, true);
                ViewUtils.setGone(photo_layout, true);
            }
        }

        @OnClick(R.id.photo)
        public void photo() {
            // Reads model.discomfort_image with no null check. init hides the photo when the path
            // is null or empty, so a visible photo always has a non-empty path.
            if (model.discomfort_image.length() > 0) {
                // Opens the full image with "path" and "title" extras, using the photo view's
                // context.
                Context context = photo.getContext();
                context.startActivity(new Intent(context, ImageShowActivity.class).putExtra("path", model.discomfort_image).putExtra("title", context.getString(R.string.record_main_item_4)));
            }
        }
    }

}
