/*
 * Shows a list of DetailModel entries as title rows and content rows through
 * MultiTypeFactoryAdapter. The view type picks the layout in getChildLayoutId and the matching
 * holder in createViewHolder. Each holder binds its TextView with Views.inject and fills it in
 * init. No row can be clicked.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changhai.hospital.R;

import java.util.List;

import zj.health.patient.model.DetailModel;

public class DetailAdapter extends MultiTypeFactoryAdapter<DetailModel> {
    public DetailAdapter(Context context, List<DetailModel> items){
        super(context, items);
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, 0 and 1, matching the cases handled in getChildLayoutId and
        // createViewHolder.
        return 2;
    }

    @Override
    public boolean isEnabled(int position) {

        // Returning false for every position makes every row non-clickable, so the list is display
        // only.
        return false;
    }

    @Override
    protected int getChildLayoutId(int type) {
        // Content is the default layout, so type 0 gets the title layout and every other type gets
        // the content layout.
        int layoutId = R.layout.list_item_detial_content;
        switch (type){
            case 0 : layoutId = R.layout.list_item_detial_title;break;
        }
        return layoutId;
    }

    @Override
    protected MultiTypeViewHolderFactory<DetailModel> createViewHolder(View view, int viewType) {
        MultiTypeViewHolderFactory<DetailModel> holder;
        // 0 builds a title holder and 1 a content holder.
        switch (viewType){
            case 0 : holder = new TitleViewHolder(view);break;
            case 1 : holder = new ContentViewHolder(view);break;

            default: holder = new TitleViewHolder(view);
        }
        return holder;
    }

    static class TitleViewHolder implements MultiTypeViewHolderFactory<DetailModel>{
        @InjectView(R.id.detail_title_text)
        TextView title;

        public TitleViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(DetailModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
            title.setText(item.text);
        }
    }

    static class ContentViewHolder implements MultiTypeViewHolderFactory<DetailModel>{
        @InjectView(R.id.detail_content_text)
        TextView content;

        public ContentViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(DetailModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
            // contentType 0 shows getContent() and 1 shows getText(); any other value leaves the
            // TextView's text as it was.
            switch (item.contentType){
                case 0 : content.setText(item.getContent());break;
                case 1 : content.setText(item.getText());break;
            }

        }
    }
}
