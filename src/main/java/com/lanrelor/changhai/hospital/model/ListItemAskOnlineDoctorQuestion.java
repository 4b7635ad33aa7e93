/*
 * Holds one question put to an online doctor, copied from a JSON object with optInt, optString and
 * optDouble, so missing keys fall back to those methods' defaults.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemAskOnlineDoctorQuestion implements Serializable {

    private static final long serialVersionUID = 2570224129827638855L;

    public int id;
    public String question;
    public String patient_name;
    public String create_time;
    public double score;

    public ListItemAskOnlineDoctorQuestion(JSONObject jsonObject) {
        this.id = jsonObject.optInt("id");
        this.question = jsonObject.optString("question");
        this.patient_name = jsonObject.optString("patient_name");
        this.create_time = jsonObject.optString("create_time");
        // optDouble returns NaN when score is missing or not a number.
        this.score = jsonObject.optDouble("score");
    }
}
