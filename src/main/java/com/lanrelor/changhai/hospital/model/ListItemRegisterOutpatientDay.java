/*
 * Holds one bookable outpatient session. The JSON constructor copies the clinic fields and also
 * builds two display strings, while the no-argument constructor leaves every field unset so it can
 * be filled in directly. Fields such as order_no, phone and bank are not read from JSON here.
 */
package com.lanrelor.changhai.hospital.model;

import com.lanrelor.changhai.hospital.R;

import java.io.Serializable;

import org.json.JSONObject;

import zj.health.patient.AppContext;

public class ListItemRegisterOutpatientDay implements Serializable {
    /**
     * 订单号
     */
    public String order_no;
    /**
     * 格式化后的价格文本
     */
    public String p;
    public String parientNum;
    public String name;
    /**
     * 身份证号
     */
    public String idcard;
    /**
     * 手机号
     */
    public String phone;
    /**
     * 银行
     */
    public String bank;
    public String type;

    /**
     * 门诊名称及时段，如 clinic_label(time_desc)
     */
    public String clinic;

    public String time_desc;
    public String clinic_label;
    public String clinic_type;
    public String position;
    public String clinic_date;
    public String dept_code;
    public double price;


    public ListItemRegisterOutpatientDay(JSONObject data) {
        time_desc = data.optString("time_desc");
        clinic_label = data.optString("clinic_label");
        clinic_type = data.optString("clinic_type");
        position = data.optString("position");
        clinic_date = data.optString("clinic_date");
        dept_code = data.optString("dept_code");
        price = data.optDouble("price");
        // For example, clinic_label "A" and time_desc "AM" give clinic "A(AM)".
        clinic = clinic_label + "(" + time_desc + ")";
        // Formats price with the register_price_temp string resource, so
        // AppContext.getAppContext() must be available before this constructor runs.
        p = AppContext.getAppContext().getString(R.string.register_price_temp, price);
    }

    private static final long serialVersionUID = 5316561719858772714L;

    public ListItemRegisterOutpatientDay() {
    }
}
