/*
 * First-aid detail that keeps the raw content string in c and the HTML-rendered Spanned form in
 * content, ready for a TextView.
 */
package zj.health.patient.model;

import android.text.Html;
import android.text.Spanned;

import org.json.JSONObject;

public class FristAidDetailModel extends ListItemFristAid {

    public Spanned content;
    public String c;

    public FristAidDetailModel(JSONObject object) {
        super(object);
        c = object.optString("content");
        content = Html.fromHtml(c);
    }

}
