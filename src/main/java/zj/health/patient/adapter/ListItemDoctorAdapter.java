/*
 * Shows doctors as list rows in the doctor list item layout. createFactory wraps a row root in a
 * ViewHolder, whose init fills the photo, name, position and skill text from one ListItemDoctor.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.model.ListItemDoctor;

public class ListItemDoctorAdapter extends FactoryAdapter<ListItemDoctor> {
    public ListItemDoctorAdapter(Context context, List<ListItemDoctor> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemDoctor> createFactory(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_doctor;
    }

    /**
     * Holds one row's four views, so init can refill them for any item without searching the
     * layout again.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemDoctor> {
        @InjectView(R.id.doctor_photo)
        NetworkedCacheableImageView image;
        @InjectView(R.id.doctor_name)
        TextView name;
        @InjectView(R.id.doctor_position)
        TextView position;
        @InjectView(R.id.doctor_good_at)
        TextView goodAt;

        public ViewHolder(View root) {
            super();
            // This must run before init, since init dereferences all four injected fields; a view
            // missing from the layout makes this throw.
            Views.inject(this, root);

        }

        @Override
        public void init(ListItemDoctor item) {
            // Loads item.photo into the image view over the network, and shows the default doctor
            // drawable as placeholder until the picture is ready.
            image.loadImage(item.photo, new PicassoBitmapOptions(image)
                    .placeholder(R.drawable.bg_default_doctor), null);
            name.setText(item.name);

            position.setText(item.position);
            goodAt.setText(item.especial_skill);
        }
    }
}
