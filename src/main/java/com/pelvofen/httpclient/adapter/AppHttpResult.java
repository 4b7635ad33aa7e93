package com.pelvofen.httpclient.adapter;

import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server's answer: {"return_code":0, "return_msg":"...", "return_params":{...}}, where 0 is
 * success. Paged lists carry "page_count" inside return_params.
 */
public class AppHttpResult {

	private final int code;

	private final String message;

	private final JSONObject params;

	public AppHttpResult(String source) throws AppPaserException {
		try {
			JSONObject obj = new JSONObject(source);
			code = obj.optInt("return_code", -1);
			message = obj.optString("return_msg");
			JSONObject p = obj.optJSONObject("return_params");
			params = p == null ? new JSONObject() : p;
		} catch (JSONException e) {
			throw new AppPaserException("not a JSON answer: " + source, e);
		} catch (NullPointerException e) {
			throw new AppPaserException("empty answer", e);
		}
	}

	public boolean isSuccess() {
		return code == 0;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public JSONObject getParams() {
		return params;
	}

	public int getPageCount() {
		return params.optInt("page_count");
	}
}
