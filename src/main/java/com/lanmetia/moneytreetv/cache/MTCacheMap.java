/*
 * Keeps one process-wide map from strings to objects, created on the first getInstance call.
 * makeInstance swaps in a fresh empty map and drops everything stored before.
 */
package com.lanmetia.moneytreetv.cache;

import java.util.HashMap;

public class MTCacheMap extends HashMap<String, Object> {
	private static MTCacheMap mInstance;
	private static final long serialVersionUID = -7368993385185170976L;

	private MTCacheMap() {
		super();
	}

	public static synchronized MTCacheMap getInstance() {
		if (mInstance == null) {
			makeInstance();
		}
		return mInstance;
	}
	
	public static void makeInstance() {
		mInstance = new MTCacheMap();
	}
}
