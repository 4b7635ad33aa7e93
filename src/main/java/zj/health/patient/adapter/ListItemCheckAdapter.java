/*
 * Shows question options as rows with a label and a checkbox that reflects each item's isCheck
 * flag. A tap is handled by update: it flips the flag on the model, posts a CheckEvent on the bus
 * and redraws that row at once.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.event.CheckEvent;
import zj.health.patient.model.ListItemQuestionItem;

public class ListItemCheckAdapter extends FactoryAdapter<ListItemQuestionItem> {

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   所有<E>数据
     */
    public ListItemCheckAdapter(Context context, List<ListItemQuestionItem> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<ListItemQuestionItem> createFactory(View v) {
        return new ViewHolder(v);
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemQuestionItem> {
        @InjectView(R.id.list_item_check_text)
        TextView text;

        @InjectView(R.id.list_item_check)
        CheckBox check;

        public ViewHolder(View v) {
            Views.inject(this, v);
        }

        @Override
        public void init(ListItemQuestionItem e) {
            text.setText(e.content);
            // Set explicitly in both branches because a recycled row may still show the previous
            // item's state.
            if (e.isCheck) {
                check.setChecked(true);
            } else {
                check.setChecked(false);
            }
        }
    }

    /**
     * Toggles the item and posts its id with the new state; for example, an unchecked item becomes
     * checked and a CheckEvent(id, true) is sent. A fresh holder is bound to v to refresh only
     * that row without notifyDataSetChanged, so v must be the row view for position and contain
     * both required views.
     */
    public void update(int position, View v) {
        ListItemQuestionItem item = getItem(position);
        item.isCheck = !item.isCheck;
        BusProvider.getInstance().post(new CheckEvent(item.id, item.isCheck));
        ViewHolder holder = new ViewHolder(v);
        holder.init(item);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_check;
    }


}
