/*
 * Describes one online-consultation doctor, read field by field from a JSON object. Missing
 * numbers come back as 0 from optInt or NaN from optDouble, and missing strings come back as
 * optString's default.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemAskOnlineDoctor implements Serializable {

    private static final long serialVersionUID = 108227680047274665L;

    public int id;
    public int user_id;
    public String name;
    public String photo;
    public String position;
    public String introduction;
    public double score;
    public String especial_skill;

    public ListItemAskOnlineDoctor(JSONObject json) {
        this.id = json.optInt("id");
        // The JSON keys differ from the field names here: user_id comes from zsht_id, and
        // especial_skill further down comes from skill.
        this.user_id = json.optInt("zsht_id");
        this.name = json.optString("name");
        this.photo = json.optString("photo");
        this.position = json.optString("position");
        this.introduction = json.optString("introduction");
        this.score = json.optDouble("score");
        this.especial_skill = json.optString("skill");
    }


}
