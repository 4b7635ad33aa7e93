/*
 * Lists vaccine records as key-value rows, where the key shows the vaccine name and the value
 * shows its date.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.ListItemVaccineModel;
import zj.health.patient.uitls.ViewUtils;

/**
 * 疫苗记录适配器
 */

public class ListItemVaccineAdapter extends FactoryAdapter<ListItemVaccineModel> {
    public ListItemVaccineAdapter(Context context, List<ListItemVaccineModel> datas) {
        super(context, datas);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_key_value;
    }

    @Override
    protected ViewHolderFactory<ListItemVaccineModel> createFactory(View root) {
        return new ViewHolder(root);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemVaccineModel> {
        @InjectView(R.id.key)
        TextView key;
        @InjectView(R.id.value)
        TextView value;

        public ViewHolder(View root) {
            super();
            Views.inject(this, root);
        }

        @Override
        public void init(ListItemVaccineModel item) {
            key.setText(item.name);
            // A null or empty date hides the value view through ViewUtils.setGone. The else branch
            // shows the view again, which a reused row needs after an earlier undated item hid it.
            if (TextUtils.isEmpty(item.date)) {
                ViewUtils.setGone(value, true);
            } else {
                ViewUtils.setGone(value, false);
                // Text is set only when there is a date, so a hidden value view keeps whatever
                // text it held before.
                value.setText(item.date);
            }
        }
    }
}
