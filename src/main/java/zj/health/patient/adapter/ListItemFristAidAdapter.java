/*
 * Lists ListItemFristAid entries as one-line rows in the single key layout. The adapter can start
 * empty or with a list, and each row holder writes the item's key text into its one text view.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.ListItemFristAid;

public class ListItemFristAidAdapter extends FactoryAdapter<ListItemFristAid> {

    public ListItemFristAidAdapter(Context context) {
        super(context);
    }

    public ListItemFristAidAdapter(Context context, List<ListItemFristAid> datas) {
        super(context, datas);
    }


    @Override
    protected ViewHolderFactory<ListItemFristAid> createFactory(View root) {
        return new ViewHolder<>(root);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * The holder is generic over any AdapterSingleKeyListener, so it only needs getKey(), and
     * ListItemFristAid must be such a listener. The diamond in createFactory takes the item type
     * from that method's return type.
     */
    static class ViewHolder<E extends AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E> {
        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View root) {
            super();
            Views.inject(this, root);
        }

        @Override
        public void init(E item) {
            key.setText(item.getKey());
        }
    }
}
