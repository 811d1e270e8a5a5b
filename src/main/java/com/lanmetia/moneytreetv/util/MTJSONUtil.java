package com.lanmetia.moneytreetv.util;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class MTJSONUtil {
	/**
	 * Unknown JSON properties are ignored, so a reply with extra fields still parses. One
	 * configured ObjectMapper is shared by all threads.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * Returns null when the text can't be read as the given type, which callers take as a
	 * network fault.
	 */
	public static <T> T convertJsonToObj(String json, TypeReference<T> type) {
		try {
			return MAPPER.readValue(json, type);
		} catch (Exception e) {
			MTLog.e("MTJSONUtil", "can't parse reply: " + e.getMessage());
			// Any failure, including null text, ends here as null.
			return null;
		}
	}
}
