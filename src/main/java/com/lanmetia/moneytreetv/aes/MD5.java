/*
 * Turns a string into the lowercase hex text of the MD5 digest of its UTF-8 bytes.
 */
package com.lanmetia.moneytreetv.aes;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
	/**
	 * The lowercase hex MD5 of str's UTF-8 bytes.
	 */
	public static String getMD5Str(String str) throws NoSuchAlgorithmException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder();
		for (byte b : digest) {
			// %02x keeps each byte's leading zero and prints a negative byte unsigned, e.g. -1 as
			// ff, so 16 bytes always give 32 characters.
			sb.append(String.format("%02x", b));
		}
		return sb.toString();
	}
}
