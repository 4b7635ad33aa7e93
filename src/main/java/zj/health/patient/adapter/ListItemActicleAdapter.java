/*
 * Draws one article per row for FactoryAdapter. Each row's holder finds its four views once and
 * then fills them for every article bound to that row. When an article has no picture the image
 * view is hidden; otherwise the picture is loaded from its address.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.uitls.ViewUtils;

/**
 * Article row: title, date, summary and, when the article has one, its picture.
 */
public class ListItemActicleAdapter extends FactoryAdapter<ListItemActicleModel> {

    /**
     * datas is stored as the adapter's list, shared with the caller.
     */
    public ListItemActicleAdapter(Context context, List<ListItemActicleModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemActicleModel> createFactory(View root) {
        return new ViewHolder(root);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_article;
    }

    /**
     * Built once per inflated row, by createFactory, and reused for every article shown in that
     * row.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemActicleModel> {

        final TextView title;
        final TextView date;
        final TextView content;
        final NetworkedCacheableImageView image;

        public ViewHolder(View root) {
            super();
            title = (TextView) root.findViewById(R.id.list_item_article_title);
            date = (TextView) root.findViewById(R.id.list_item_article_date);
            content = (TextView) root.findViewById(R.id.list_item_article_content);
            image = (NetworkedCacheableImageView) root.findViewById(R.id.list_item_article_image);
        }

        @Override
        public void init(ListItemActicleModel item) {
            title.setText(item.title);
            date.setText(item.date);
            content.setText(item.content);
            // A row without a picture gives its width to the text.
            boolean noImage = TextUtils.isEmpty(item.image);
            // Visibility is set on every bind, so a recycled row that had hidden its picture shows
            // it again for an article that has one.
            ViewUtils.setGone(image, noImage);
            if (!noImage) {
                // The same default drawable serves as placeholder while loading and as the error
                // image if loading fails.
                image.loadImage(item.image, new PicassoBitmapOptions(image)
                        .placeholder(R.drawable.bg_acticle_default)
                        .error(R.drawable.bg_acticle_default), null);
            }
        }
    }
}
