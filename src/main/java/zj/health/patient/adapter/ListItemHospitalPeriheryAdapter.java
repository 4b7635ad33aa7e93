/*
 * Lists places near the hospital, one row per ListItemHospitalPeriheryModel, showing name,
 * distance and address. The constructor reads the distance format string from resources once. It
 * hands that string to every holder it creates, and each holder formats its item's distance with
 * it.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.ListItemHospitalPeriheryModel;

/**
 * 医院周边列表适配器
 */

public class ListItemHospitalPeriheryAdapter extends FactoryAdapter<ListItemHospitalPeriheryModel> {
    /**
     * Read once from R.string.distance, so every row uses the same pattern for the adapter's whole
     * lifetime.
     */
    private final String distanceText;

    public ListItemHospitalPeriheryAdapter(Context context, List<ListItemHospitalPeriheryModel> datas) {
        super(context, datas);
        String distanceText = context.getString(R.string.distance);
        this.distanceText = distanceText;
    }

    @Override
    protected ViewHolderFactory<ListItemHospitalPeriheryModel> createFactory(View root) {
        return new ViewHolder(root, distanceText);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemHospitalPeriheryModel> {
        @InjectView(R.id.hospital_perihery_name)
        TextView name;
        @InjectView(R.id.hospital_perihery_distance)
        TextView distance;
        @InjectView(R.id.hospital_perihery_address)
        TextView address;
        private String text;

        public ViewHolder(View root, String text) {
            super();
            Views.inject(this, root);
            this.text = text;
        }

        @Override
        public void init(ListItemHospitalPeriheryModel e) {
            name.setText(e.name);
            // String.format puts e.distance into the resource pattern, so the pattern's specifier
            // must suit the type of that field.
            distance.setText(String.format(text, e.distance));

            address.setText(e.address);

        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_hospital_perihery;
    }
}
