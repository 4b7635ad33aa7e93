/*
 * Holds the fields of a register-submit reply as strings. The constructor fills the eight fields
 * from tx_code through sign, while order_data, order_view and sign_data are not set by it and stay
 * null unless assigned directly.
 */
package com.lanrelor.changhai.hospital.model;

import java.io.Serializable;

import org.json.JSONObject;

public class RegisterSubmitReturnModel implements Serializable {
    private static final long serialVersionUID = 4098123897948079250L;

    public RegisterSubmitReturnModel(JSONObject json) {
        tx_code = json.optString("tx_code");
        merchant_id = json.optString("merchant_id");
        order_id = json.optString("order_id");
        magic = json.optString("magic");
        payment = json.optString("payment");
        branch_id = json.optString("branch_id");
        pos_id = json.optString("pos_id");
        sign = json.optString("sign");
    }

    public String tx_code;
    public String merchant_id;
    public String order_id;
    public String magic;
    public String payment;
    public String branch_id;
    public String pos_id;
    public String sign;
    public String order_data;
    public String order_view;
    public String sign_data;

}
