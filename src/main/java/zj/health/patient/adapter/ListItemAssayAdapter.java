/*
 * Shows the report list as single-line rows in the list_item_singel_key layout. Each row displays
 * the key that the entry returns from getKey.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.ListItemAssayModel;

/**
 * @className: ListItemAssayAdapter
 * @packageName: zj.health.patient.adapter
 * @description: 报告单列表Adapter
 */
public class ListItemAssayAdapter extends FactoryAdapter<ListItemAssayModel> {
    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   所有<E>数据
     */
    public ListItemAssayAdapter(Context context, List<ListItemAssayModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    @Override
    protected ViewHolderFactory<ListItemAssayModel> createFactory(View v) {
        return new ViewHolder<>(v);
    }

    /**
     * Generic over any AdapterSingleKeyListener. Because createFactory instantiates it for
     * ListItemAssayModel, that model must implement the interface.
     */
    static class ViewHolder<E extends FactoryAdapter.AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E> {

        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View v) {
            Views.inject(this, v);
        }

        @Override
        public void init(E e) {
            // The row text comes from getKey, not from a field, so each model decides what is
            // shown.
            this.key.setText(e.getKey());
        }
    }

}
