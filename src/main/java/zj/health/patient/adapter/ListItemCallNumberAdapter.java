/*
 * Shows queue call numbers per clinic. Each row from list_item_call_number pairs the clinic label
 * with its current number, and every row is disabled, so the list is display-only.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.ListItemCallNumberModel;

public class ListItemCallNumberAdapter extends FactoryAdapter<ListItemCallNumberModel> {

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   所有<E>数据
     */
    public ListItemCallNumberAdapter(Context context, List<ListItemCallNumberModel> items) {
        super(context, items);
    }

    /**
     * Holds the clinic and number labels, which are bound once per inflated row.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemCallNumberModel> {
        @InjectView(R.id.call_number_depart)
        TextView depart;

        @InjectView(R.id.call_number_text)
        TextView number;

        public ViewHolder(View v) {
            Views.inject(this, v);
        }

        @Override
        public void init(ListItemCallNumberModel callNumberModel) {
            // The clinic_label field goes into depart and currentNumber goes into number.
            this.depart.setText(callNumberModel.clinic_label);
            this.number.setText(callNumberModel.currentNumber);
        }
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_call_number;
    }

    @Override
    public boolean isEnabled(int i) {
        // Every row reports itself as disabled, so the list treats no row as clickable or
        // selectable.
        return false;
    }

    @Override
    protected ViewHolderFactory<ListItemCallNumberModel> createFactory(View v) {
        return new ViewHolder(v);
    }
}
