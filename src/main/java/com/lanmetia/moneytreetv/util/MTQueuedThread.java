/*
 * A lazily created singleton that starts one background HandlerThread, so every caller gets the
 * same Looper and shares its single message queue.
 */
package com.lanmetia.moneytreetv.util;

import android.os.HandlerThread;
import android.os.Looper;

public class MTQueuedThread {

	private static MTQueuedThread instance;

	public static synchronized MTQueuedThread getInstance() {
		if (instance == null) {
			makeInstance();
		}
		return instance;
	}

	private static synchronized void makeInstance() {
		instance = new MTQueuedThread();
	}

	private HandlerThread mInnerThread = new HandlerThread("QueuedThread");
	
	/**
	 * Non-null because the constructor already started the thread; HandlerThread.getLooper waits
	 * until that Looper is ready.
	 */
	public Looper getLooper() {
		return mInnerThread.getLooper();
	}

	private MTQueuedThread() {
		mInnerThread.start();
	}
}
