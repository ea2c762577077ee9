package com.belvivex.funball.crypto;

import com.belvivex.funball.codec.Base64Util;

/**
 * 本地保存密码时的编码与解码
 */
public class CipherUtil {

	public static String encrypt(byte[] data) {
		return Base64Util.encode(data);
	}

	public static byte[] decrypt(String data) {
		return Base64Util.decode(data);
	}
}
