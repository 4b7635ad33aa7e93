/*
 * Keeps constant strings as int arrays in which each value is one more than its character code,
 * and decode rebuilds a String by subtracting one from each value.
 */
package com.symetor.pay.net;

/**
 * 编码字符串常量及其解码
 */
public final class StringDecoder {

	/**
	 * 字符ascii 编码 1+加密
	 */
	public static final int[] encodedBase = {105, 117, 117, 113, 116, 59,
			48, 48, 120, 98, 113, 47, 100, 100, 99, 47, 100, 111};
	/**
	 * Its first 18 values match encodedBase exactly, followed by more values.
	 */
	public static final int[] encodedBaseWithPath = {105, 117, 117, 113, 116,
			59, 48, 48, 120, 98, 113, 47, 100, 100, 99, 47, 100, 111, 48, 110,
			99, 116, 48, 68, 112, 101, 102, 81, 115, 112, 119, 106, 101, 102,
			115};
	public static final int[] encodedBaseWithLongPath = {105, 117, 117, 113, 116,
			59, 48, 48, 120, 98, 113, 47, 100, 100, 99, 47, 100, 111, 48, 100,
			110, 100, 100, 99, 48, 116, 102, 115, 119, 109, 102, 117, 48, 100,
			100, 99, 79, 102, 120, 68, 109, 106, 102, 111, 117};

	/**
	 * Holds the same values as encodedBase, but in a separate array.
	 */
	public static final int[] encodedBaseDuplicate = {105, 117, 117, 113, 116, 59,
			48, 48, 120, 98, 113, 47, 100, 100, 99, 47, 100, 111};

	public static final int[] encodedShortFirst = {57, 57, 36, 57, 57};

	public static final int[] encodedShortSecond = {58, 54, 54, 52, 52};

	public static final int[] encodedShortThird = {54, 54, 54, 53};

	/**
	 * 解码编码后的字符数组
	 * 
	 * @return 解码后的字符串，数组为空时返回空串
	 */
	public static String decode(int[] encodeArray) {
		String retStr = "";
		if (encodeArray != null && encodeArray.length > 0) {
			StringBuffer sb = new StringBuffer();
			char ch = 0;
			for (int i : encodeArray) {
				// For example, 66 becomes 'A' (code 65). A value of 0 would wrap to char 0xFFFF.
				ch = (char) (i - 1);
				sb.append(ch);
			}
			retStr = sb.toString();
		}
		return retStr;
	}

}
