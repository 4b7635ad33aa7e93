/*
 * Lists possible symptoms, one per row, in the shared single key layout. Unlike the generic single
 * key holders, this holder is typed to ListItemPossibleSymptomModel and reads its symptom field
 * directly instead of calling getKey().
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.ListItemPossibleSymptomModel;

public class ListItemPossibleSymptomAdapter extends FactoryAdapter<ListItemPossibleSymptomModel> {

    public ListItemPossibleSymptomAdapter(Context context, List<ListItemPossibleSymptomModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemPossibleSymptomModel> createFactory(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemPossibleSymptomModel> {

        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View root) {
            super();
            Views.inject(this, root);
        }

        @Override
        public void init(ListItemPossibleSymptomModel e) {

            // A null symptom shows as an empty row, since TextView.setText treats null text as
            // empty.
            key.setText(e.symptom);
        }

    }

}
