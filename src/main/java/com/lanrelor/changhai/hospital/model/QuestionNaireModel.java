/*
 * Holds one questionnaire's id, title, description, rule and url, each read as a string from the
 * JSON key of the same name.
 */
package com.lanrelor.changhai.hospital.model;

import org.json.JSONObject;

public class QuestionNaireModel {
    public String questionId;
    public String questionTitle;
    public String questionDesrc;
    public String questionRule;
    public String url;


    public QuestionNaireModel(JSONObject jsonObject) {
        questionId=jsonObject.optString("questionId");
        questionTitle=jsonObject.optString("questionTitle");
        questionDesrc=jsonObject.optString("questionDesrc");
        questionRule=jsonObject.optString("questionRule");
        url=jsonObject.optString("url");
    }
}
