/*
 * Shows hospital floors as rows pairing a floor name with its content, built from
 * list_item_hospital_floor.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.FloorModel;

public class FloorListAdapter extends FactoryAdapter<FloorModel> {
    public FloorListAdapter(Context context) {
        super(context);
    }

    public FloorListAdapter(Context context, List<FloorModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_hospital_floor;
    }

    /**
     * Looks up its two views once per inflated row, so the recycled rows only re-run init.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<FloorModel> {
        public TextView floor;
        public TextView content;


        public ViewHolder(View v) {
            // findViewById returns null for an id missing from the layout, which would make init
            // throw.
            this.floor = (TextView) v.findViewById(R.id.hospital_floor_name);
            this.content = (TextView) v.findViewById(R.id.hospital_floor_content);
        }

        @Override
        public void init(FloorModel floorModel) {
            this.floor.setText(floorModel.floor);
            this.content.setText(floorModel.content);
        }
    }

    @Override
    protected ViewHolderFactory<FloorModel> createFactory(View v) {
        return new ViewHolder(v);
    }
}
