/*
 * Holds the fields of a WeChat pay request read from a JSON object, each as a string; a missing
 * key becomes an empty string through optString.
 */
package com.lanbevo.lanrelor.rubikpay.model;

import org.json.JSONObject;

public class WXPayModel {

	public String prepayid;
	public String timestamp;
	public String appid;
	public String wx_package;
	public String noncestr;
	public String partnerid;
	public String sign;
	
	public WXPayModel(JSONObject json){
		prepayid = json.optString("prepayid");
		timestamp = json.optString("timestamp");
		appid = json.optString("appid");
		// The JSON key is "package", a Java keyword, so it is stored under wx_package.
		wx_package = json.optString("package");
		noncestr = json.optString("noncestr");
		partnerid = json.optString("partnerid");
		sign = json.optString("sign");
	}
}
