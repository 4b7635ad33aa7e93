/*
 * Reads the user's name, ID card, patient id and type from JSON and, through sotre, writes them to
 * AppConfig.
 */
package com.lanrelor.changhai.hospital.model;

import android.content.Context;

import org.json.JSONObject;

import zj.health.patient.AppConfig;

public class UserModel {
    /**
     * 姓名
     */
    private String realName;
    /**
     * 身份证
     */
    private String idCard;
    private String patientId;
    private String type;

    public UserModel(JSONObject data) {
        this.realName = data.optString("name");
        this.idCard = data.optString("id_card");
        this.patientId = data.optString("patient_id");
        this.type = data.optString("type");
    }

    /**
     * Writes under different keys than it reads: name goes to real_name, id_card to id_card,
     * patient_id to identify_no and type to pay_type, so anything reading AppConfig must use these
     * keys.
     */
    public void sotre(Context mContext) {
        AppConfig config = AppConfig.getInstance(mContext);
        config.set("real_name", realName);
        config.set("id_card", idCard);
        config.set("identify_no", patientId);
        config.set("pay_type", type);

    }
}
