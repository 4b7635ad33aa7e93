/*
 * Base64-encodes the string's default-charset bytes without padding and replaces '+' with '_'. A
 * null input throws inside the try and is returned as null.
 */
package com.lanrelor.push.utils;

import android.util.Base64;

public class PushBase64 {
	
	private PushBase64(){}

	public static String encode(String string) {
		
		try {
			
			string = Base64.encodeToString(string.getBytes(), Base64.NO_PADDING);
			
			string = string.replace("+", "_");
			
		} catch (Exception e) {
			
		}
		
		return string;
		
	}
	
}
