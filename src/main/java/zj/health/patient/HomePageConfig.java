/*
 * Saves and restores the three top images of the home page in a private SharedPreferences file.
 * store takes a JSONArray and writes each of the first three objects' imgurl, title and
 * article_url under the slot keys for its index; init later builds one HomePagerItem per slot from
 * those keys. A slot with no saved picture falls back to a bundled drawable and string, so the
 * page has content before any store call. Both sides share the key constants and the preferences
 * file name, so they must stay in step for saved values to be found.
 */
package zj.health.patient;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.lanrelor.changhai.hospital.R;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.adapter.HomePagerAdapter;

/**
 * 首页顶部图片持久化配置类
 */
public class HomePageConfig {

    /**
     * Name of the preferences file read and written by both store and init.
     */
    private static final String PICTRUE_CONFIG = "pictrue_config";
    public static final String TOP_PIC_1 = "top_pic_1";
    public static final String TOP_PIC_2 = "top_pic_2";
    public static final String TOP_PIC_3 = "top_pic_3";

    public static final String TOP_TEXT_1 = "top_text_1";
    public static final String TOP_TEXT_2 = "top_text_2";
    public static final String TOP_TEXT_3 = "top_text_3";

    public static final String TOP_ARTICLE_1 = "top_article_1";
    public static final String TOP_ARTICLE_2 = "top_articlet_2";
    public static final String TOP_ARTICLE_3 = "top_article_3";

    /**
     * Example: an array of four objects fills slots 1 to 3 from indexes 0 to 2 and ignores index
     * 3. A null entry at index 1 writes nothing for slot 2, so values saved there by an earlier
     * call remain. A null array or context returns before anything is opened.
     */
    public static void store(Context con, JSONArray list) {
        if (list == null || con == null) {
            return;
        }

        SharedPreferences sharedPs = con.getSharedPreferences(PICTRUE_CONFIG,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPs.edit();

        int lenght = list.length();
        for (int i = 0; i < lenght; i++) {
            JSONObject obj = list.optJSONObject(i);
            if (obj == null) {
                continue;
            }

            switch (i) {
                case 0:
                    edit.putString(TOP_PIC_1, obj.optString("imgurl"));
                    edit.putString(TOP_TEXT_1, obj.optString("title"));
                    edit.putString(TOP_ARTICLE_1, obj.optString("article_url"));
                    break;
                case 1:
                    edit.putString(TOP_PIC_2, obj.optString("imgurl"));
                    edit.putString(TOP_TEXT_2, obj.optString("title"));
                    edit.putString(TOP_ARTICLE_2, obj.optString("article_url"));
                    break;
                case 2:
                    edit.putString(TOP_PIC_3, obj.optString("imgurl"));
                    edit.putString(TOP_TEXT_3, obj.optString("title"));
                    edit.putString(TOP_ARTICLE_3, obj.optString("article_url"));
                    break;
                default:
                    break;
            }
        }

        // All slots written in the loop are saved together in one commit.
        edit.commit();
    }

    /**
     * Fills keys 0, 1 and 2 of items, replacing any entries already there; a null context or map
     * leaves items unchanged.
     */
    public static void init(Context con, SparseArray<HomePagerAdapter.HomePagerItem> items) {
        if (con == null || items == null) {
            return;
        }

        SharedPreferences sharedPs = con.getSharedPreferences(PICTRUE_CONFIG,
                Context.MODE_PRIVATE);
        init(con, items, 0, sharedPs);
        init(con, items, 1, sharedPs);
        init(con, items, 2, sharedPs);

    }

    /**
     * A new item is made on every call. With a saved picture the item gets the url, title and
     * article link; without one it gets the slot's bundled drawable and string and no url. The
     * saved title is read only when a picture exists, and a position outside 0 to 2 puts nothing
     * into items.
     */
    private static void init(Context con, SparseArray<HomePagerAdapter.HomePagerItem> items, int position,
                             SharedPreferences sharedPs) {
        HomePagerAdapter.HomePagerItem item = new HomePagerAdapter.HomePagerItem();
        switch (position) {
            case 0:
                String pic1 = sharedPs.getString(TOP_PIC_1, null);
                if (pic1 == null) {
                    item.resId = R.drawable.front_head_1;
                    item.text = con.getString(R.string.home_head_1);
                } else {
                    item.url = pic1;
                    item.text = sharedPs.getString(TOP_TEXT_1, null);
                    item.article = sharedPs.getString(TOP_ARTICLE_1, null);
                }

                items.put(0, item);
                break;
            case 1:

                String pic2 = sharedPs.getString(TOP_PIC_2, null);
                if (pic2 == null) {
                    item.resId = R.drawable.front_head_2;
                    item.text = con.getString(R.string.home_head_2);
                } else {
                    item.url = pic2;
                    item.text = sharedPs.getString(TOP_TEXT_2, null);
                    item.article = sharedPs.getString(TOP_ARTICLE_2, null);
                }

                items.put(1, item);

                break;
            case 2:
                String pic3 = sharedPs.getString(TOP_PIC_3, null);
                if (pic3 == null) {
                    item.resId = R.drawable.front_head_3;
                    item.text = con.getString(R.string.home_head_3);
                } else {
                    item.url = pic3;
                    item.text = sharedPs.getString(TOP_TEXT_3, null);
                    item.article = sharedPs.getString(TOP_ARTICLE_3, null);
                }

                items.put(2, item);
                break;
        }
    }
}
