package zj.health.patient.uitls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.model.DetailModel;
import zj.health.patient.model.ListItemIcoCategoryModel;
import zj.health.patient.model.ListItemTextCategoryModel;

/**
 * Builds list items from array resources, one item per index.
 */
public final class ArrayResLoadUitls {

    private ArrayResLoadUitls() {
    }

    /**
     * Rows with the id of typeArr (an integer array), the text of textArr and the drawable of
     * imageArr at the same index.
     */
    public static ArrayList<ListItemIcoCategoryModel> loadCategoryRes(Context context, int typeArr, int textArr, int imageArr) {
        Resources res = context.getResources();
        int[] types = res.getIntArray(typeArr);
        String[] texts = res.getStringArray(textArr);
        TypedArray images = res.obtainTypedArray(imageArr);
        ArrayList<ListItemIcoCategoryModel> list = new ArrayList<ListItemIcoCategoryModel>();
        for (int i = 0; i < texts.length; i++) {
            ListItemIcoCategoryModel model = new ListItemIcoCategoryModel();
            model.id = types[i];
            model.text = texts[i];
            model.ico = images.getDrawable(i);
            list.add(model);
        }
        images.recycle();
        return list;
    }

    public static ArrayList<ListItemTextCategoryModel> loadCategroyRes(Context context, int textArr) {
        ArrayList<ListItemTextCategoryModel> list = new ArrayList<ListItemTextCategoryModel>();
        for (String text : context.getResources().getStringArray(textArr)) {
            list.add(new ListItemTextCategoryModel(text));
        }
        return list;
    }

    /**
     * A title row then a plain content row for each index of the two arrays.
     */
    public static List<DetailModel> loadDetail(Context context, int titles, int contents) {
        String[] t = context.getResources().getStringArray(titles);
        String[] c = context.getResources().getStringArray(contents);
        List<DetailModel> list = new ArrayList<DetailModel>();
        for (int i = 0; i < t.length; i++) {
            DetailModel title = new DetailModel();
            title.text = t[i];
            list.add(title);
            DetailModel content = new DetailModel();
            content.type = 1;
            content.contentType = 1;
            content.text = c[i];
            list.add(content);
        }
        return list;
    }
}
