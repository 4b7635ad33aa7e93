/*
 * Shows category rows with an icon and a label: getChildViewIds names the two child views, and
 * update fills them from the model's ico drawable and text.
 */
package zj.health.patient.adapter;

import android.app.Activity;

import com.lanrelor.changhai.hospital.R;

import zj.health.patient.activitys.utils.SingleTypeAdapter;
import zj.health.patient.model.ListItemIcoCategoryModel;

public class ListIemCategoryAdapter extends SingleTypeAdapter<ListItemIcoCategoryModel> {
    public ListIemCategoryAdapter(Activity activity, int layout) {
        super(activity, layout);
    }

    @Override
    protected int[] getChildViewIds() {
        return new int[]{R.id.list_item_image_category_ico, R.id.list_item_image_category_text};
    }

    @Override
    protected void update(int i, ListItemIcoCategoryModel listItemIcoCategoryModel) {
        imageView(0).setImageDrawable(listItemIcoCategoryModel.ico);
        setText(1, listItemIcoCategoryModel.text);
    }
}
