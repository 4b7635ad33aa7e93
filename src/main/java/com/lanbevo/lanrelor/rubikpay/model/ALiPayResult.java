package com.lanbevo.lanrelor.rubikpay.model;

/**
 * The answer of the Alipay SDK's pay(): "resultStatus=...;memo=...;result=...", each value
 * possibly wrapped in braces. Only the status is read.
 */
public class ALiPayResult {

	private String resultStatus;

	public ALiPayResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			int i = part.indexOf('=');
			if (i < 0) {
				continue;
			}
			String key = part.substring(0, i).trim();
			String value = part.substring(i + 1);
			if (value.startsWith("{") && value.endsWith("}")) {
				value = value.substring(1, value.length() - 1);
			}
			if (key.equals("resultStatus")) {
				resultStatus = value;
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
