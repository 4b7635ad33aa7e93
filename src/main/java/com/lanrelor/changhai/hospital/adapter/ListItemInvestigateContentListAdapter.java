/*
 * Shows a questionnaire as a sticky-header list: each item's text row carries three mutually
 * exclusive check boxes, and items sit under headers grouped by the first character of their key.
 * The answer chosen at each list position lives in the static SparseIntArray selected.
 * ViewHolder.init reads it to restore the check states when a row is bound, and the row's click
 * listeners write it back through setSelect. Headers come from getHeaderView with their own layout
 * and TitleViewHolder, while FactoryAdapter builds the rows through createFactory and
 * getLayoutResourceId.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.model.InvestigateContentModel;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemInvestigateContentListAdapter extends FactoryAdapter<InvestigateContentModel> implements StickyListHeadersAdapter {
    /**
     * Maps list position to answer: 1, 2 or 3 for the chosen box, with no entry meaning none.
     * Because it is static, every instance shares it, and it stays null until the first
     * constructor runs.
     */
    public static SparseIntArray selected;

    public ListItemInvestigateContentListAdapter(Context context, List<InvestigateContentModel> datas) {
        super(context, datas);
        // Each new adapter starts with no answers, and since the map is shared, this also wipes
        // the answers of any earlier adapter.
        selected = new SparseIntArray();
    }

    /**
     * Returns 0 for positions never set, which init treats as nothing checked; e.g. getSelect(4)
     * before any click gives 0.
     */
    public static int getSelect(int position) {
        return selected.get(position, 0);
    }

    /**
     * Overwrites any earlier answer for the position, so the last click wins; values other than 1
     * to 3 are stored but render as unchecked.
     */
    public static void setSelect(int position, int select) {
        selected.put(position, select);
    }

    @Override
    protected ViewHolderFactory<InvestigateContentModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_investigate_item_type_2;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder;
        // Reuses the passed header view and its tagged holder, inflating and tagging a new one
        // only when none is given, so injection runs once per header view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_investigate_item_type_0, parent, false);
            holder = new TitleViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TitleViewHolder) convertView.getTag();
        }
        holder.init(getItem(position));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Items whose keys share a first character get the same id and so one header; e.g. keys
        // "A1" and "A2" both give 65. An empty key would throw StringIndexOutOfBoundsException, so
        // each key must be non-empty.
        return getItem(position).key.charAt(0);
    }

    static class TitleViewHolder extends ViewHolderFactoryAdapter<InvestigateContentModel> {
        @InjectView(R.id.tip)
        TextView content;

        public TitleViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(InvestigateContentModel data) {
            content.setText(data.key);
        }
    }

    /**
     * Row holder: binds the item's content text and restores and edits the answer stored in
     * selected for its position.
     */
    static class ViewHolder implements ViewHolderFactory<InvestigateContentModel> {
        @InjectView(R.id.content)
        TextView content;
        @InjectView(R.id.radio_1)
        CheckBox radio1;
        @InjectView(R.id.radio_2)
        CheckBox radio2;
        @InjectView(R.id.radio_3)
        CheckBox radio3;
        @InjectView(R.id.layout_1)
        LinearLayout layout1;
        @InjectView(R.id.layout_2)
        LinearLayout layout2;
        @InjectView(R.id.layout_3)
        LinearLayout layout3;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(InvestigateContentModel data, final int position, FactoryAdapter<InvestigateContentModel> parent) {
            content.setText(data.content);
            // The state comes from selected rather than the view, because a recycled row may still
            // show the boxes of another position.
            int select_id = getSelect(position);
            // Sets all three boxes on every bind so no check carries over from the row's previous
            // position; e.g. a stored 2 checks only radio2, and 0 or any unknown value clears all
            // three.
            switch (select_id) {
                case 1:
                    radio1.setChecked(true);
                    radio2.setChecked(false);
                    radio3.setChecked(false);
                    break;
                case 2:
                    radio2.setChecked(true);
                    radio1.setChecked(false);
                    radio3.setChecked(false);
                    break;
                case 3:
                    radio2.setChecked(false);
                    radio1.setChecked(false);
                    radio3.setChecked(true);
                    break;
                default:
                    radio1.setChecked(false);
                    radio2.setChecked(false);
                    radio3.setChecked(false);
                    break;
            }
            // The listeners are replaced on each bind, so the captured position matches the item
            // now shown. Tapping anywhere on layout1 picks answer 1, the same as tapping radio1.
            layout1.setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, ListItemInvestigateContentListAdapter.class);
                    Log.v("点击", "点击了点击了点击了");
                    radio1.setChecked(true);
                    radio2.setChecked(false);
                    radio3.setChecked(false);
                    ListItemInvestigateContentListAdapter.setSelect(position, 1);
                }
            });
            layout2.setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, ListItemInvestigateContentListAdapter.class);
                    radio2.setChecked(true);
                    radio1.setChecked(false);
                    radio3.setChecked(false);
                    ListItemInvestigateContentListAdapter.setSelect(position, 2);
                }
            });
            layout3.setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, ListItemInvestigateContentListAdapter.class);
                    radio3.setChecked(true);
                    radio2.setChecked(false);
                    radio1.setChecked(false);
                    ListItemInvestigateContentListAdapter.setSelect(position, 3);
                }
            });
            // A CheckBox toggles itself before its click listener runs. This handler then forces
            // it back to checked and clears the others, so a second tap on the chosen box cannot
            // uncheck it.
            radio1.setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, ListItemInvestigateContentListAdapter.class);
                    Log.v("点击", "点击了点击了点击了");
                    radio1.setChecked(true);
                    radio2.setChecked(false);
                    radio3.setChecked(false);
                    ListItemInvestigateContentListAdapter.setSelect(position, 1);
                }
            });
            radio2.setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, ListItemInvestigateContentListAdapter.class);
                    radio2.setChecked(true);
                    radio1.setChecked(false);
                    radio3.setChecked(false);
                    ListItemInvestigateContentListAdapter.setSelect(position, 2);
                }
            });
            radio3.setOnClickListener(new View.OnClickListener() {
                @Override
				public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, ListItemInvestigateContentListAdapter.class);
                    radio3.setChecked(true);
                    radio2.setChecked(false);
                    radio1.setChecked(false);
                    ListItemInvestigateContentListAdapter.setSelect(position, 3);
                }
            });


        }
    }
}
