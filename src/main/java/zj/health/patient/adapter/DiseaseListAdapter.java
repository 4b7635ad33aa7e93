/*
 * Shows disease entries as single-line rows in the list_item_singel_key layout, and each row
 * displays the key of its entry.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.ListItemDiseaseModel;

public class DiseaseListAdapter extends FactoryAdapter<ListItemDiseaseModel> {
    public DiseaseListAdapter(Context context) {
        super(context);
    }

    public DiseaseListAdapter(Context context, List<ListItemDiseaseModel> items) {
        super(context, items);
    }

    /**
     * Generic over any AdapterSingleKeyListener. Because createFactory instantiates it for
     * ListItemDiseaseModel, that model must implement AdapterSingleKeyListener, and its getKey
     * supplies the row text.
     */
    static class ViewHolder<E extends AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E> {
        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View v) {
            Views.inject(this, v);
        }

        @Override
        public void init(E e) {
            this.key.setText(e.getKey());
        }
    }

    @Override
    protected ViewHolderFactory<ListItemDiseaseModel> createFactory(View v) {
        return new ViewHolder<>(v);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }
}
