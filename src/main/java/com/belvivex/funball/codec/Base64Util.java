/*
 * Wraps Base64Codec so that failures print a stack trace and return null instead of throwing;
 * decode also returns null for null or empty text.
 */
package com.belvivex.funball.codec;

public class Base64Util {
	/**
	 * 根据byte数组，生成Base64字符串
	 * 
	 * @param b
	 */
	public static String encode(byte[] b) {
		String s = null;
		try {
			s = Base64Codec.encode(b);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return s;
	}

	public static byte[] decode(String s) {
		byte[] b = null;
		if (s != null && !"".equals(s)) {
			try {
				b = Base64Codec.decode(s);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return b;
	}
}
