/*
 * Image code response read from JSON: a numeric code and msg, plus data, a uuid and the image URL.
 * A missing code becomes 0, and missing strings become empty.
 */
package zj.health.patient.model;

import org.json.JSONObject;

public class ImageCodeValidModel {

    public int code;

    public String msg;

    public String data;

    public String uuid;

    public String img_url;

    public ImageCodeValidModel(JSONObject object) {
        code = object.optInt("code");
        msg = object.optString("msg");
        data = object.optString("data");
        uuid = object.optString("uuid");
        img_url = object.optString("img_url");
    }
}
