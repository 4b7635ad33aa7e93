package zj.health.patient.model;

import org.json.JSONObject;

/**
 * The body of an article: its big photo, its HTML content and its source.
 */
public class ArticleDetailModel {

    public String big_photo;
    public String content;
    public String source;

    /**
     * Missing strings give empty.
     */
    public ArticleDetailModel(JSONObject object) {
        this.big_photo = object.optString("big_photo");
        this.content = object.optString("content");
        this.source = object.optString("source");
    }
}
