/*
 * Holds one parsed push message. The JSON constructor reads each field with opt getters, so absent
 * keys leave 0 for the numbers and an empty string for the text.
 */
package com.melvirex.message.receiver;

import java.io.Serializable;

import org.json.JSONObject;

public final class PushReceiverMessage implements Serializable {

	private static final long serialVersionUID = 3264637344650568178L;

	/**
	 * 消息类型
	 */
	public int type;
	/**
	 * 消息目标 ID
	 */
	public long target_id;
	/**
	 * 消息内容
	 */
	public String content;
	/**
	 * 临时字段1
	 */
	public String temp1;
	/**
	 * 临时字段2
	 */
	public String temp2;
	/**
	 * 临时字段3
	 */
	public String temp3;
	/**
	 * 临时字段4
	 */
	public String temp4;

	/**
	 * Read from msg_type; NotificationHelper branches on this field.
	 */
	public String msgType;

	public PushReceiverMessage() {
	}

	public PushReceiverMessage(JSONObject jsonObject) {
		target_id = jsonObject.optLong("target_id");
		type = jsonObject.optInt("type");
		// The text comes from the alert key, and temp1 to temp4 read tmp1 to tmp4.
		content = jsonObject.optString("alert");
		msgType = jsonObject.optString("msg_type");
		temp1 = jsonObject.optString("tmp1");
		temp2 = jsonObject.optString("tmp2");
		temp3 = jsonObject.optString("tmp3");
		temp4 = jsonObject.optString("tmp4");
	}
	
	@Override
	public String toString() {
		return "DoctorOnlineMessage [type=" + this.type + ", target_id="
				+ this.target_id + ", content=" + this.content + ", temp1="
				+ this.temp1 + ", temp2=" + this.temp2 + ", temp3="
				+ this.temp3 + ", temp4=" + this.temp4 + "]";
	}
	
}
