/*
 * Converts bytes to and from standard Base64 with '=' padding. encode writes four characters per
 * three bytes and adds a space after every fifteen groups. decodeTo skips any character up to ' ',
 * so spaced text decodes back, then reads four characters per step and stops at padding.
 */
package com.belvivex.funball.codec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Codec {
	private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.toCharArray();

	/**
	 * Inverts ALPHABET by character range, e.g. 'a' gives 0+25+1 = 26 and '0' gives 0+25+25+2 =
	 * 52; '=' counts as 0 and any other character throws.
	 */
	private static int sixBitValue(char code) {
		int value;
		if (code >= 'A' && code <= 'Z')
			value = code - 'A';
		else if (code >= 'a' && code <= 'z')
			value = code - 'a' + ('Z' - 'A') + 1;
		else if (code >= '0' && code <= '9')
			value = code - '0' + ('Z' - 'A') + ('z' - 'a') + 2;
		else
			switch (code) {
			case '+':
				value = 62;
				break;
			case '/':
				value = 63;
				break;
			case '=':
				value = 0;
				break;
			default:
				throw new RuntimeException("unexpected code: " + code);
			}

		return value;
	}

	public static String encode(byte[] buf) {
		int size = buf.length;
		StringBuffer ret = new StringBuffer(buf.length * 3 / 2);
		int end = size - 3;
		int i = 0;
		int n = 0;
		// Each pass packs three bytes into 24 bits, e.g. 'M','a','n' (0x4D616E) splits into 19,
		// 22, 5, 46 and becomes "TWFu"; an empty array skips every branch and yields "".
		while (i <= end) {
			int d = ((((int) buf[i]) & 0x0ff) << 16)
					| ((((int) buf[i + 1]) & 0x0ff) << 8)
					| (((int) buf[i + 2]) & 0x0ff);

			ret.append(ALPHABET[(d >> 18) & 0x3f]);
			ret.append(ALPHABET[(d >> 12) & 0x3f]);
			ret.append(ALPHABET[(d >> 6) & 0x3f]);
			ret.append(ALPHABET[d & 0x3f]);
			i += 3;

			// 每 15 组之后插入一个空格
			if (n++ >= 14) {
				n = 0;
				ret.append(" ");
			}
		}

		// Two leftover bytes give three characters plus '=', e.g. "Ma" becomes "TWE="; one
		// leftover byte gives two characters plus "==".
		if (i == size - 2) {
			int d = ((((int) buf[i]) & 0x0ff) << 16)
					| ((((int) buf[i + 1]) & 255) << 8);

			ret.append(ALPHABET[(d >> 18) & 0x3f]);
			ret.append(ALPHABET[(d >> 12) & 0x3f]);
			ret.append(ALPHABET[(d >> 6) & 0x3f]);
			ret.append("=");
		} else if (i == size - 1) {
			int d = (((int) buf[i]) & 0x0ff) << 16;

			ret.append(ALPHABET[(d >> 18) & 0x3f]);
			ret.append(ALPHABET[(d >> 12) & 0x3f]);
			ret.append("==");
		}

		return ret.toString();
	}

	private static void decodeTo(String s, OutputStream out) throws IOException {
		int ending = s.length();
		int i = 0;

		while (true) {
			while (i < ending && s.charAt(i) <= ' ')
				i++;

			if (i == ending)
				break;

			// Each group needs four characters after the skipped blanks, or charAt throws
			// StringIndexOutOfBoundsException; text after the first padded group is never read.
			int d = (sixBitValue(s.charAt(i)) << 18)
					+ (sixBitValue(s.charAt(i + 1)) << 12)
					+ (sixBitValue(s.charAt(i + 2)) << 6)
					+ sixBitValue(s.charAt(i + 3));

			out.write((d >> 16) & 255);
			if (s.charAt(i + 2) == '=')
				break;
			out.write((d >> 8) & 255);
			if (s.charAt(i + 3) == '=')
				break;
			out.write(d & 255);

			i += 4;
		}
	}

	public static byte[] decode(String s) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			decodeTo(s, bos);
		} catch (IOException e) {
			throw new RuntimeException();
		}
		byte[] decodedBytes = bos.toByteArray();
		try {
			bos.close();
		} catch (IOException ex) {
			System.err.println("Error while decoding BASE64: " + ex.toString());
		}
		return decodedBytes;
	}
}
