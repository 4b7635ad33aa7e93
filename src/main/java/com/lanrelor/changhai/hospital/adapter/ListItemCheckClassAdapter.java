/*
 * Lists check classes under sticky section headers. getHeaderId turns each item's numeric type
 * string into its section id, and getHeaderView inflates or reuses a header whose title
 * HeaderViewHolder picks from that type. Body rows use ViewHolder, which shows the item name and
 * sets margins and a background variant by layout_type.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.patient.activitys.hospital.healthrecords.model.ListItemCheckClass;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemCheckClassAdapter extends FactoryAdapter<ListItemCheckClass> implements StickyListHeadersAdapter {
    private HashMap<String, Integer> indexs = new HashMap<String, Integer>();
    private boolean disShow = false;

    public ListItemCheckClassAdapter(Context context, List<ListItemCheckClass> items) {
        super(context, items);
    }

    /**
     * Looks up c by its string form and returns 0 when the key is absent; c must not be null.
     */
    public int getIndex(CharSequence c) {
        Integer i = indexs.get(c.toString());
        return i == null ? 0 : i;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_hospital_floor_sticky_header, parent, false);
            holder = new HeaderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        holder.init(getItem(position));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // For example, type "2" gives header id 2. A null or non-numeric type makes Long.parseLong
        // throw NumberFormatException.
        return Long.parseLong(getItem(position).type);
    }

    static class HeaderViewHolder {
        @InjectView(R.id.list_title)
        TextView text;


        public HeaderViewHolder(View v) {
            Views.inject(this, v);
        }

        public void set(CharSequence t) {
            text.setText(t);
        }

        public void init(ListItemCheckClass item) {
            // A null type throws NullPointerException in this switch. A type other than "1", "2"
            // or "3" leaves the text unchanged, so a recycled header keeps its earlier title.
            switch (item.type) {
                case "1":
                    text.setText(R.string.check_tip_8);
                    break;
                case "2":
                    text.setText(R.string.check_tip_9);
                    break;
                case "3":
                    text.setText(R.string.check_tip_10);
            }
        }
    }


    @Override
    protected ViewHolderFactory<ListItemCheckClass> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_hospital_floor_around;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemCheckClass> {
        @InjectView(R.id.list_text)
        TextView list_text;
        @InjectView(R.id.item_layout)
        LinearLayout item_layout;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemCheckClass item, int index, FactoryAdapter<ListItemCheckClass> adapter) {
            list_text.setText(item.name);
            LinearLayout.LayoutParams lp;
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // layout_type 0 gets top and bottom margins, 1 only top, 2 neither and 3 only bottom,
            // each paired with its own setCallBackground arguments. For example, 1 gives margins
            // 50, 30, 50, 0 and arguments (0, 3). Any other value leaves the old params and
            // background.
            if (item.layout_type == 0) {
                lp.setMargins(50, 30, 50, 30);
                item_layout.setLayoutParams(lp);
                AdapterItemUtils.setCallBackground(item_layout, 0, 1);
            } else if (item.layout_type == 1) {
                lp.setMargins(50, 30, 50, 0);
                item_layout.setLayoutParams(lp);
                AdapterItemUtils.setCallBackground(item_layout, 0, 3);
            } else if (item.layout_type == 2) {
                lp.setMargins(50, 0, 50, 0);
                item_layout.setLayoutParams(lp);
                AdapterItemUtils.setCallBackground(item_layout, 1, 3);
            } else if (item.layout_type == 3) {
                lp.setMargins(50, 0, 50, 30);
                item_layout.setLayoutParams(lp);
                AdapterItemUtils.setCallBackground(item_layout, 2, 3);
            }
        }

    }

}
