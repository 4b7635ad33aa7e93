/*
 * Pages through an array of image urls. Each page is a new full-size PhotoCacheImageView that
 * loads its url with placeholder and error images, and the pager removes it from the container
 * when it destroys the page.
 */
package com.lanrelor.changhai.hospital.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelor.changhai.hospital.R;
import com.pelvofen.widget.PhotoCacheImageView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.patient.uitls.Utils;

public class PhotosViewPagerAdapter extends PagerAdapter {
    private String[] mUrls;
    private final int width;
    private final int height;

    /**
     * A null array becomes empty, so getCount returns 0 instead of throwing.
     */
    public PhotosViewPagerAdapter(Context context, String[] devices) {
        if (devices == null) {
            mUrls = new String[]{};
        } else {
            mUrls = devices;
        }
        // Both target dimensions are the screen width, so every image is requested as a square of
        // that side.
        height = Utils.getScreenWidth(context);
        width = Utils.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        return mUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is the page key, which isViewFromObject compares by identity.
        PhotoCacheImageView photoCacheImageView = new PhotoCacheImageView(container.getContext());
        container.addView(photoCacheImageView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        String url = mUrls[position];
        PicassoBitmapOptions opts = new PicassoBitmapOptions(photoCacheImageView);
        opts.placeholder(R.drawable.ico_image_default).error(R.drawable.ico_image_error);
        opts.setTargetHeight(height).setTargetWidth(width);
        opts.setKey("PhotosViewPagerAdapter");
        photoCacheImageView.loadImage(url,opts,null);
        return photoCacheImageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object removed is the view that instantiateItem returned.
        container.removeView((View) object);
    }
}
