/*
 * Renders a question-and-answer thread whose items carry a type code from 0 to 7 that picks both
 * the row layout and how the row is filled. When flag is 0, getItemViewType first rewrites image
 * items into text items, then defers to the base class. getChildLayoutId maps a type to its
 * layout, and createViewHolder builds a ViewHolder that binds views for that type once and fills
 * them per item in init. Tapping an image opens ShowImgActivity, routed back through the adapter
 * because the static holder holds no context.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.ask_online.ShowImgActivity;
import com.lanrelor.changhai.hospital.model.ListItemAskOnlineQustionAnswer;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.AppContext;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;

public class ListItemAskOnlineQustionAnswerListAdapter extends MultiTypeFactoryAdapter<ListItemAskOnlineQustionAnswer> {
    /**
     * A value of 0 turns image rows into text placeholders in getItemViewType; any other value
     * leaves item types untouched.
     */
    private int flag;
    /**
     * Used only to start the image viewer from a row click; if it is null, the click does nothing.
     */
    private final Context context;

    public ListItemAskOnlineQustionAnswerListAdapter(Context context, List<ListItemAskOnlineQustionAnswer> datas, int flag) {
        super(context, datas);
        this.flag = flag;
        this.context = context;
    }

    private void startActivity(String url) {
        if (context != null) {
            context.startActivity(new Intent(context, ShowImgActivity.class).putExtra("img_url", url));
        }
    }

    /**
     * Static holders cannot reach a context themselves, so the click handler passes its adapter
     * here. Anything other than this adapter class, including null, is ignored.
     */
    private static void startActivity(MultiTypeFactoryAdapter<?> adapter, String url) {
        if (adapter instanceof ListItemAskOnlineQustionAnswerListAdapter) {
            ListItemAskOnlineQustionAnswerListAdapter adapter2 = (ListItemAskOnlineQustionAnswerListAdapter) adapter;
            adapter2.startActivity(url);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (flag == 0) {
            if (items.get(position).type == 1) {
                items.get(position).type = 0;
                items.get(position).content = AppContext.getAppContext().getResources().getString(R.string.ask_online_img);
            } else if (items.get(position).type == 3) {
                items.get(position).type = 2;
                items.get(position).content = AppContext.getAppContext().getResources().getString(R.string.ask_online_img);
            }
            return super.getItemViewType(position);
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 8;
    }

    @Override
    protected int getChildLayoutId(int type) {
        // A type code outside 0 to 7 falls back to the ask-text layout.
        int id = R.layout.list_item_ask_online_ask_text_item;

        // 0 and 1 are the asker's text and image, 2 and 3 the answerer's, 4 the score row, 5 and 6
        // content rows, and 7 a default answer row.
        switch (type) {
            case 0:
                id = R.layout.list_item_ask_online_ask_text_item;
                break;
            case 1:
                id = R.layout.list_item_ask_online_ask_img_item;
                break;
            case 2:
                id = R.layout.list_item_ask_online_answer_text_item;
                break;
            case 3:
                id = R.layout.list_item_ask_online_answer_img_item;
                break;
            case 4:
                id = R.layout.list_item_ask_online_ask_score_item;
                break;
            case 5:
                id = R.layout.list_item_ask_online_ask_content_item;
                break;
            case 6:
                id = R.layout.list_item_ask_online_ask_content_default_item;
                break;
            case 7:
                id = R.layout.list_item_ask_online_answer_text_default_item;
                break;
        }
        return id;
    }

    @Override
    protected MultiTypeViewHolderFactory<ListItemAskOnlineQustionAnswer> createViewHolder(View view, int type) {
        return new ViewHolder(view, type);
    }

    /**
     * Binds only the views that its type's layout contains, so the fields for other types stay
     * null. type is fixed here and selects the fill logic in init.
     */
    static class ViewHolder implements MultiTypeViewHolderFactory<ListItemAskOnlineQustionAnswer> {
        TextView send_time;
        TextView content;
        NetworkedCacheableImageView show_img;
        RatingBar ratingBar;
        private int type;

        public ViewHolder(View view, int type) {
            switch (type) {
                // Type 1 has no statements and falls through to type 3, so both image layouts bind
                // send_time and show_img and leave content null.
                case 1: {
                }
                case 3: {
                    send_time = (TextView) view.findViewById(R.id.send_time);
                    show_img = (NetworkedCacheableImageView) view.findViewById(R.id.show_img);
                    break;
                }
                // Type 4 binds the rating bar as well as the content and send_time that init fills.
                case 4: {
                    ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
                    send_time = (TextView) view.findViewById(R.id.send_time);
                    content = (TextView) view.findViewById(R.id.content);
                    break;
                }

                // Types 0, 2, 5, 6, 7 and any other code bind send_time and content only.
                default: {
                    send_time = (TextView) view.findViewById(R.id.send_time);
                    content = (TextView) view.findViewById(R.id.content);
                    break;
                }
            }
            this.type = type;
        }

        @Override
        public void init(final ListItemAskOnlineQustionAnswer item, int index, final MultiTypeFactoryAdapter<?> adapter) {
            switch (type) {
                case 0:
                    content.setText(item.content);
                    send_time.setText(item.create_time);
                    break;
                case 1:
                    send_time.setText(item.create_time);
                    // Each bind builds fresh options: a default placeholder, a 66 by 66 target
                    // size, and one cache key shared by both image types.
                    PicassoBitmapOptions options = new PicassoBitmapOptions(show_img);
                    options.placeholder(R.drawable.ico_image_default)
                            .setTargetHeight(66)
                            .setTargetWidth(66)
                            .setKey("ListItemAskOnlineQustionAnswerListAdapter");
                    show_img.loadImage(item.file_address, options, null);
                    // A new listener is set on every bind, replacing the previous item's listener,
                    // so a recycled row opens the image it now shows.
                    show_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click is reported to CrashTrail before the viewer is opened.
                            CrashTrail.getInstance().onClickEventEnter(v, ListItemAskOnlineQustionAnswerListAdapter.class);
                            ListItemAskOnlineQustionAnswerListAdapter.startActivity(adapter, item.file_address);
                        }
                    });
                    break;
                case 2:
                    content.setText(item.content);
                    send_time.setText(item.create_time);
                    break;
                case 3:
                    send_time.setText(item.create_time);
                    PicassoBitmapOptions options2 = new PicassoBitmapOptions(show_img);
                    options2.placeholder(R.drawable.ico_image_default)
                            .setTargetHeight(66)
                            .setTargetWidth(66)
                            .setKey("ListItemAskOnlineQustionAnswerListAdapter");
                    show_img.loadImage(item.file_address, options2, null);
                    show_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CrashTrail.getInstance().onClickEventEnter(v, ListItemAskOnlineQustionAnswerListAdapter.class);
                            ListItemAskOnlineQustionAnswerListAdapter.startActivity(adapter, item.file_address);
                        }
                    });
                    break;
                // Types 4 and 5 fill the same two text fields as the plain text types.
                case 4:
                    content.setText(item.content);
                    send_time.setText(item.create_time);
                    break;
                case 5:
                    content.setText(item.content);
                    send_time.setText(item.create_time);
                    break;
            }
        }
    }
}
