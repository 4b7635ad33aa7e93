/*
 * Supplies a three-page image pager for the home screen, reading page data from a SparseArray that
 * HomePageConfig.init fills. The adapter registers on the event bus when built. The first
 * SuccessEvent refills the array, unregisters the adapter and refreshes the pager, and
 * getItemPosition makes every page rebuild. Each page is a new image view that shows a bundled
 * drawable or a picture loaded from a URL.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.otto.Subscribe;
import com.lanrelor.changhai.hospital.R;
import com.lanrelor.changhai.hospital.event.SuccessEvent;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BusProvider;
import zj.health.patient.HomePageConfig;

public class HomePagerAdapter extends PagerAdapter {

    private final Context mContext;
    private SparseArray<HomePagerItem> items;

    public HomePagerAdapter(Context mContext) {
        this.mContext = mContext;
        items = new SparseArray<>();
        // Filled before registering, so the pager has data even if no SuccessEvent arrives.
        init();
        BusProvider.getInstance().register(this);
    }

    public void init() {
        HomePageConfig.init(mContext, items);
    }

    @Subscribe
    public void update(SuccessEvent event) {
        HomePageConfig.init(mContext, items);
        // Unregistering makes this a one-time refresh; later SuccessEvents change nothing.
        BusProvider.getInstance().unregister(this);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Fixed at three, so HomePageConfig.init must store entries under keys 0, 1 and 2; a
        // missing key makes items.get return null and instantiateItem fail.
        return 3;
    }

    public HomePagerItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {

        NetworkedCacheableImageView iv = new NetworkedCacheableImageView(this.mContext, null);

        HomePagerItem item = items.get(position);

        // A null or empty URL shows the resId drawable; otherwise the image is loaded from the URL
        // with the default head icon as a placeholder.
        if (TextUtils.isEmpty(item.url)) {
            iv.setImageResource(item.resId);
        } else {
            iv.loadImage(item.url, new PicassoBitmapOptions(iv).placeholder(R.drawable.ico_head_default), null);
        }
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt after update, so ones already shown take the stored pictures too.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public static class HomePagerItem {
        /**
         * 默认使用的图片
         */
        public int resId;
        /**
         * 如果有url，则使用网上的图片
         */
        public String url;
        public String text;
        public String article;

        public HomePagerItem() {
        }

        public HomePagerItem(int resId, String url, String text, String art) {
            this.resId = resId;
            this.url = url;
            this.text = text;
            this.article = art;
        }

        public int getResId() {
            return resId;
        }

        public void setResId(int resId) {
            this.resId = resId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
