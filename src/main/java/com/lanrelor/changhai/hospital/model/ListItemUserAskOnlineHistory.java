/*
 * Holds one entry of a user's consultation history, copied field by field from a JSON object.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemUserAskOnlineHistory implements Serializable {

    private static final long serialVersionUID = -422152829902206516L;

    public int id;
    public String create_time;
    public String doctor_name;
    public String content;
    public String status;
    public Double point;
    public String is_read;

    public ListItemUserAskOnlineHistory(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.create_time = jsonObject.optString("create_time");
        this.doctor_name = jsonObject.optString("doctor_name");
        this.content = jsonObject.optString("content");
        this.status = jsonObject.optString("status");
        // optDouble's primitive result is boxed into the Double field, so point is never null
        // after this constructor; a missing key gives NaN.
        this.point = jsonObject.optDouble("point");
        this.is_read = jsonObject.optString("is_read");
    }

}
