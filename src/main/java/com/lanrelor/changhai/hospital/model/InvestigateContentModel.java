/*
 * Holds one feedback item, filled from one object of a topic_desc_list together with the
 * topic_desc group label that InvestigateContentTask passes in.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

public class InvestigateContentModel implements Serializable {

    private static final long serialVersionUID = -2524821899828852873L;

    public int id;
    public String content;
    public int my;
    public int yb;
    public int bmy;
    public String key;

    /**
     * Missing id, my, yb or bmy fields read as 0 through optInt, and key is stored as given.
     */
    public InvestigateContentModel(JSONObject jsonObject, String key) {
        id=jsonObject.optInt("id");
        content=jsonObject.optString("content");
        my=jsonObject.optInt("my");
        yb=jsonObject.optInt("yb");
        bmy=jsonObject.optInt("bmy");
        this.key=key;
    }
}
