/*
 * Thin wrappers over android.util.Log at debug, info and error level. Forms that take two
 * arguments pass the caller's tag through, and the one-argument forms log under TAG.
 */
package com.lanmetia.moneytreetv.util;

import android.util.Log;

/**
 * Writes to android.util.Log; the one-argument forms use the application's tag.
 */
public class MTLog {
	private static final String TAG = "MoneyTreeTV";

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}
}
