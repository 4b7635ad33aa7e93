/*
 * Lists ListItemActicleModel entries as one-line rows in the single key layout. Each holder is
 * typed to that model and writes the entry's getKey() text into its single view.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.ListItemActicleModel;

public class MedicineNewsAdapter extends FactoryAdapter<ListItemActicleModel> {


    public MedicineNewsAdapter(Context context, List<ListItemActicleModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemActicleModel> createFactory(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }


    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemActicleModel> {

        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View root) {
            super();
            // Injection has to happen here, before init uses key, and a layout without the view
            // throws at construction.
            Views.inject(this, root);
        }

        @Override
        public void init(ListItemActicleModel item) {
            key.setText(item.getKey());

        }

    }
}
