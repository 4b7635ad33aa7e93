/*
 * Feeds a chat list of InstantMessagingModel items, drawing each row with one of six layouts: ask
 * or answer rows holding text, an image or a voice clip. getChildLayoutId and createViewHolder map
 * the same view type numbers 0 to 5 to a layout and a holder, and each holder's init fills its
 * views from one model. Image holders tag their picture with its url and route clicks back to this
 * adapter, which opens ImagesActivity with the image urls kept in mUrls. That list is rebuilt in
 * the constructor and after each notifyDataSetChanged, so it follows the data only when changes
 * are announced.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changhai.hospital.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.AppContext;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.activitys.ImagesActivity;
import zj.health.patient.activitys.groupdoctor.model.InstantMessagingModel;
import zj.health.patient.uitls.BitmapUtils;
import zj.health.patient.uitls.ViewUtils;

/**
 * Implements OnClickListener itself so that one instance serves as the click handler for every
 * image row; the media overrides give the MediaFactoryAdapter base the record directory and the
 * two voice animations.
 */
@Instrumented
public class ListItemNewsInstantMessagingTalkAdapter extends MediaFactoryAdapter<InstantMessagingModel>
        implements View.OnClickListener {

    /**
     * Kept to build and start the ImagesActivity intent in onClick.
     */
    final Context mContext;

    /**
     * Image urls in item order, one per item whose type is 1 or 4; onClick looks the tapped url up
     * here and passes the whole list on.
     */
    private final ArrayList<String> mUrls = new ArrayList<String>();

    /**
     * initUrl runs after super(context, data), so the items it walks through getCount and getItem
     * are in place, and the mUrls initializer has already run by then.
     */
    public ListItemNewsInstantMessagingTalkAdapter(Context context, List<InstantMessagingModel> data) {
        super(context, data);
        mContext = context;

        initUrl();
    }

    // Collects the image urls (types 1 and 4) for the image viewer.
    private void initUrl() {
        // Clearing first keeps repeated calls from piling up duplicates; the isEmpty check only
        // skips a clear that would do nothing.
        if (!mUrls.isEmpty()) {
            mUrls.clear();
        }

        int count = getCount();
        // Each item is read by index, so a null model would throw here. Equal urls from two items
        // are both kept, and indexOf in onClick then finds the first of them.
        for (int i = 0; i < count; i++) {
            InstantMessagingModel model = getItem(i);
            // The two checks are separate but cannot both hold, so each item adds at most one url.
            // Example: items of types 0, 1, 3, 4 add the contents of the second and fourth item,
            // giving a list of size 2.
            if (model.type == 1) {
                mUrls.add(model.content);
            }
            if (model.type == 4) {
                mUrls.add(model.content);
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the six cases, numbered 0 to 5, handled in getChildLayoutId and
        // createViewHolder.
        return 6;
    }

    @Override
    public void notifyDataSetChanged() {
        // Base notification first, then the url list is rebuilt so later clicks map to the current
        // items; data changes that bypass this method leave mUrls stale.
        super.notifyDataSetChanged();
        initUrl();
    }

    @Override
    protected File getMediaDir() {
        // Hands the base class the app-wide recordDir rather than a directory of its own.
        return AppContext.getAppContext().recordDir;
    }

    @Override
    protected int getLeftAnimation() {
        // Ask voice rows use this animation; AskVoiceViewHolder.getAnimationRes returns the same
        // resource.
        return R.anim.voice_animation_ask;
    }

    @Override
    protected int gerRightAnimation() {
        // Answer voice rows use this one, matching AnswerVoiceViewHolder.getAnimationRes.
        return R.anim.voice_animation;
    }

    @Override
    protected int getChildLayoutId(int viewType) {
        // Types 0 to 2 are ask rows and 3 to 5 answer rows, each group ordered text, image, voice.
        // Any other type falls through and returns 0, which names no layout resource.
        int result = 0;
        switch (viewType) {
            case 0:
                result = R.layout.list_item_online_ask_text;
                break;
            case 1:
                result = R.layout.list_item_online_ask_image;
                break;
            case 2:
                result = R.layout.list_item_online_ask_voice;
                break;
            case 3:
                result = R.layout.list_item_online_answer_text;
                break;
            case 4:
                result = R.layout.list_item_online_answer_image;
                break;
            case 5:
                result = R.layout.list_item_online_answer_voice;
                break;
        }
        return result;
    }

    @Override
    protected MultiTypeViewHolderFactory<InstantMessagingModel> createViewHolder(View child, int viewType) {
        // Cases follow the same numbering as getChildLayoutId, only listed in another order; an
        // unknown type returns null. The voice holders also receive this adapter, since their
        // MediaViewHolder base is built with it.
        MultiTypeViewHolderFactory<InstantMessagingModel> holder = null;
        switch (viewType) {
            case 0:
                holder = new AskTextViewHolder(child);
                break;
            case 3:
                holder = new AnswerTextViewHolder(child);
                break;
            case 1:
                holder = new AskImageViewHolder(child);
                break;
            case 4:
                holder = new AnswerImageViewHolder(child);
                break;
            case 2:
                holder = new AskVoiceViewHolder(this, child);
                break;
            case 5:
                holder = new AnswerVoiceViewHolder(this, child);
                break;
        }

        return holder;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the CrashTrail agent before any handling.
        CrashTrail.getInstance().onClickEventEnter(v, ListItemNewsInstantMessagingTalkAdapter.class);
        Object tag = v.getTag();
        // Only tagged views act; the image holders set the tag to the image url, so untagged views
        // are ignored.
        if (tag != null) {
            String url = tag.toString();

            // Position of the tapped url in mUrls, or -1 if it is absent. Example: mUrls = [u1,
            // u2, u3] and tag u2 give position 1.
            int position = mUrls.indexOf(url);

            Intent intent = new Intent(mContext, ImagesActivity.class);
            intent.putExtra("position", position);
            // The full url list goes along as a String array together with that start index.
            String[] urls = new String[mUrls.size()];
            mUrls.toArray(urls);
            intent.putExtra("urls", urls);
            mContext.startActivity(intent);
        }
    }

    /**
     * Binds ask-text rows: avatar, date, sender name and message text.
     */
    static class AskTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<InstantMessagingModel> {

        @InjectView(R.id.online_ask_text) TextView text;
        @InjectView(R.id.online_ask_time) TextView time;
        @InjectView(R.id.online_ask_ico) NetworkedCacheableImageView ico;
        @InjectView(R.id.online_name_text) TextView name;

        private final int red;

        public AskTextViewHolder(View view) {
            Views.inject(this, view);
            // Resolved once per holder so init does not look up the color resource on every bind.
            red = view.getContext().getResources().getColor(R.color.red);
        }

        @Override
        public void init(InstantMessagingModel model, int pos, MultiTypeFactoryAdapter<?> adapter) {
            PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ico_user_photo_60)
                    .error(R.drawable.ico_user_photo_60)
                    .setTargetHeight(66).setTargetWidth(66);
            // The avatar is requested at 100 by 100 and passed through BitmapUtils.getCircleBitmap
            // before display; no callback is given.
            ico.loadImage(model.send_photo,
                    new PicassoBitmapOptions(ico)
                            .setTargetHeight(100)
                            .setTargetWidth(100)
                            .setTransformation(new PicassoBitmapOptions.Transformation() {
                                @Override
                                public Bitmap transform(Bitmap source) {
                                    return BitmapUtils.getCircleBitmap(source);
                                }

                                @Override
                                public String key() {
                                    return "_circle";
                                }
                            }),
                    null);
            time.setText(model.date);
            name.setText(model.sender_name);

            // Type 3 items show a fixed string resource in red in place of their content; all
            // other types show the content as sent.
            if (model.getType() == 3) {
                text.setText(R.string.msg_unknow);
                text.setTextColor(red);
            } else {
                text.setText(model.content);
            }
        }
    }

    /**
     * Binds answer-text rows, which carry no sender name; like the ask holder it resolves the red
     * color once.
     */
    static class AnswerTextViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<InstantMessagingModel> {

        @InjectView(R.id.online_answer_text) TextView text;
        @InjectView(R.id.online_answer_time) TextView time;
        @InjectView(R.id.online_answer_ico) NetworkedCacheableImageView ico;

        private final int red;

        public AnswerTextViewHolder(View view) {
            Views.inject(this, view);
            red = view.getContext().getResources().getColor(R.color.red);
        }

        @Override
        public void init(InstantMessagingModel model, int pos, MultiTypeFactoryAdapter<?> adapter) {
            PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ico_user_photo_60)
                    .error(R.drawable.ico_user_photo_60)
                    .setTargetHeight(0).setTargetWidth(80);
            // The avatar here is requested at 55 by 55, smaller than in the other holders, with
            // the same circle transformation.
            ico.loadImage(model.send_photo,
                    new PicassoBitmapOptions(ico)
                            .setTargetHeight(55)
                            .setTargetWidth(55)
                            .setTransformation(new PicassoBitmapOptions.Transformation() {
                                @Override
                                public Bitmap transform(Bitmap source) {
                                    return BitmapUtils.getCircleBitmap(source);
                                }

                                @Override
                                public String key() {
                                    return "_circle";
                                }
                            }),
                    null);
            time.setText(model.date);

            // Type 5 items replace their content with a fixed string resource shown in red.
            if (model.getType() == 5) {
                text.setText(R.string.alipay_paying);
                text.setTextColor(red);
            } else {
                text.setText(model.content);
            }
        }
    }

    /**
     * Binds ask-image rows; it is one of the two holders that connect their picture to the
     * adapter's image viewer.
     */
    static class AskImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<InstantMessagingModel> {

        @InjectView(R.id.online_ask_image) NetworkedCacheableImageView image;
        @InjectView(R.id.online_ask_time) TextView time;
        @InjectView(R.id.online_ask_ico) NetworkedCacheableImageView ico;
        @InjectView(R.id.online_name_text) TextView name;

        public AskImageViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(InstantMessagingModel model, int pos, MultiTypeFactoryAdapter<?> adapter) {
            time.setText(model.date);
            name.setText(model.sender_name);
            ViewUtils.setGone(name, false);

            // The picture is requested at 66 by 66 under a fixed key, with separate drawables
            // while loading and on failure.
            PicassoBitmapOptions options = new PicassoBitmapOptions(image);
            options.placeholder(R.drawable.ico_image_default)
                    .error(R.drawable.ico_image_error)
                    .setTargetHeight(66).setTargetWidth(66)
                    .setKey("ListItemOnlineTalkAdapter");
            image.loadImage(model.content, options, null);
            // The tag holds the same url that initUrl collects for type 1 and 4 items, which is
            // how onClick finds the start position; without it the click is ignored.
            image.setTag(model.content);

            options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ico_user_photo_60)
                    .error(R.drawable.ico_user_photo_60)
                    .setTargetHeight(66).setTargetWidth(66);
            ico.loadImage(model.send_photo,
                    new PicassoBitmapOptions(ico)
                            .setTargetHeight(85)
                            .setTargetWidth(85)
                            .setTransformation(new PicassoBitmapOptions.Transformation() {
                                @Override
                                public Bitmap transform(Bitmap source) {
                                    return BitmapUtils.getCircleBitmap(source);
                                }

                                @Override
                                public String key() {
                                    return "_circle";
                                }
                            }),
                    null);

            // The listener is set only when the adapter is this class, since onClick depends on
            // its mUrls; under any other adapter the image gets no listener here.
            if (adapter instanceof ListItemNewsInstantMessagingTalkAdapter) {
                image.setOnClickListener((ListItemNewsInstantMessagingTalkAdapter) adapter);
            }
        }
    }

    /**
     * Binds answer-image rows, with the same image loading and click routing as AskImageViewHolder
     * but without the sender name.
     */
    static class AnswerImageViewHolder implements MultiTypeFactoryAdapter.MultiTypeViewHolderFactory<InstantMessagingModel> {

        @InjectView(R.id.online_answer_image) NetworkedCacheableImageView image;
        @InjectView(R.id.online_answer_time) TextView time;
        @InjectView(R.id.online_answer_ico) NetworkedCacheableImageView ico;

        public AnswerImageViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(InstantMessagingModel model, int pos, MultiTypeFactoryAdapter<?> adapter) {

            time.setText(model.date);
            PicassoBitmapOptions options = new PicassoBitmapOptions(image);
            options.placeholder(R.drawable.ico_image_default)
                    .error(R.drawable.ico_image_error)
                    .setTargetHeight(66).setTargetWidth(66)
                    .setKey("ListItemOnlineTalkAdapter");
            image.loadImage(model.content, options, null);
            // Tagging with the url lets onClick locate this image in mUrls.
            image.setTag(model.content);

            options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ico_user_photo_60)
                    .error(R.drawable.ico_user_photo_60)
                    .setTargetHeight(66).setTargetWidth(66);
            ico.loadImage(model.send_photo,
                    new PicassoBitmapOptions(ico)
                            .setTargetHeight(85)
                            .setTargetWidth(85)
                            .setTransformation(new PicassoBitmapOptions.Transformation() {
                                @Override
                                public Bitmap transform(Bitmap source) {
                                    return BitmapUtils.getCircleBitmap(source);
                                }

                                @Override
                                public String key() {
                                    return "_circle";
                                }
                            }),
                    null);

            if (adapter instanceof ListItemNewsInstantMessagingTalkAdapter) {
                image.setOnClickListener((ListItemNewsInstantMessagingTalkAdapter) adapter);
            }
        }
    }

    /**
     * Ask-voice holder; the overrides below give the MediaViewHolder base the row's root, animated
     * voice view, progress bar and animation resource.
     */
    static class AskVoiceViewHolder extends MediaViewHolder<InstantMessagingModel> {

        @InjectView(R.id.online_ask_time) TextView time;
        @InjectView(R.id.online_ask_voice_load) ProgressBar bar;
        @InjectView(R.id.online_ask_voice_time) TextView voiceTime;
        @InjectView(R.id.online_ask_voice) View voice;
        @InjectView(R.id.online_ask_ico) NetworkedCacheableImageView ico;
        @InjectView(R.id.online_name_text) TextView name;
        @InjectView(R.id.online_ask_frame) View root;

        public AskVoiceViewHolder(MediaFactoryAdapter<InstantMessagingModel> adapter, View view) {
            super(adapter);
            Views.inject(this, view);
        }

        @Override
        public void init(InstantMessagingModel model, int pos, MediaFactoryAdapter<?> adapter) {
            // Calls the base init before filling the labels; voice_time is shown as given, without
            // formatting.
            super.init(model, pos, adapter);
            voiceTime.setText(model.voice_time);
            name.setText(model.sender_name);
            time.setText(model.date);
            PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ico_user_photo_60)
                    .error(R.drawable.ico_user_photo_60)
                    .setTargetHeight(66).setTargetWidth(66);

            // The avatar is requested at 85 by 85 and cut to a circle, as in the image holders.
            ico.loadImage(model.send_photo,
                    new PicassoBitmapOptions(ico)
                            .setTargetHeight(85)
                            .setTargetWidth(85)
                            .setTransformation(new PicassoBitmapOptions.Transformation() {
                                @Override
                                public Bitmap transform(Bitmap source) {
                                    return BitmapUtils.getCircleBitmap(source);
                                }

                                @Override
                                public String key() {
                                    return "_circle";
                                }
                            }),
                    null);
        }


        @Override
        protected int getViewType() {
            // Returns 1 for ask rows while the answer holder returns 0; this is the base's own
            // numbering, not the adapter view type 2 used for this layout.
            return 1;
        }

        @Override
        protected int getAnimationRes() {
            // Same resource as the adapter's getLeftAnimation.
            return R.anim.voice_animation_ask;
        }

        @Override
        protected View getRootView() {
            return root;
        }

        @Override
        protected View getAnimationView() {
            return voice;
        }

        /**
         * The loading bar the base is given for this row.
         */
        @Override
        protected View progress() {
            return bar;
        }
    }

    /**
     * Answer-voice holder; same as AskVoiceViewHolder except that it has no sender name and uses
     * the answer ids, base view type 0 and the answer animation.
     */
    static class AnswerVoiceViewHolder extends MediaViewHolder<InstantMessagingModel> {

        @InjectView(R.id.online_answer_time) TextView time;
        @InjectView(R.id.online_answer_voice_load) ProgressBar bar;
        @InjectView(R.id.online_answer_voice_time) TextView voiceTime;
        @InjectView(R.id.online_answer_voice) View voice;
        @InjectView(R.id.online_answer_ico) NetworkedCacheableImageView ico;
        @InjectView(R.id.online_answer_frame) View root;

        public AnswerVoiceViewHolder(MediaFactoryAdapter<InstantMessagingModel> adapter, View view) {
            super(adapter);
            Views.inject(this, view);
        }

        @Override
        public void init(InstantMessagingModel model, int pos, MediaFactoryAdapter<?> adapter) {
            // Base init first, then voice length, date and avatar; there is no name label to fill.
            super.init(model, pos, adapter);
            voiceTime.setText(model.voice_time);
            time.setText(model.date);
            PicassoBitmapOptions options = new PicassoBitmapOptions(ico);
            options.placeholder(R.drawable.ico_user_photo_60)
                    .error(R.drawable.ico_user_photo_60)
                    .setTargetHeight(66).setTargetWidth(66);

            ico.loadImage(model.send_photo,
                    new PicassoBitmapOptions(ico)
                            .setTargetHeight(85)
                            .setTargetWidth(85)
                            .setTransformation(new PicassoBitmapOptions.Transformation() {
                                @Override
                                public Bitmap transform(Bitmap source) {
                                    return BitmapUtils.getCircleBitmap(source);
                                }

                                @Override
                                public String key() {
                                    return "_circle";
                                }
                            }),
                    null);
        }


        @Override
        protected int getViewType() {
            // 0 here against 1 for ask rows; the adapter's own view type for this layout is 5.
            return 0;
        }

        @Override
        protected int getAnimationRes() {
            // Same resource as the adapter's gerRightAnimation.
            return R.anim.voice_animation;
        }

        @Override
        protected View getRootView() {
            return root;
        }

        @Override
        protected View getAnimationView() {
            return voice;
        }

        @Override
        protected View progress() {
            return bar;
        }
    }
}
