package com.belvivex.funball.crypto;

import com.belvivex.funball.codec.Base64Util;

import java.nio.charset.StandardCharsets;

/**
 * 网关报文的编码与解码
 */
public class DataCipher {

	public String encrypt(String data) {
		return Base64Util.encode(data.getBytes(StandardCharsets.UTF_8));
	}

	public String decrypt(String data) {
		byte[] b = Base64Util.decode(data);
		return b == null ? "" : new String(b, StandardCharsets.UTF_8);
	}
}
