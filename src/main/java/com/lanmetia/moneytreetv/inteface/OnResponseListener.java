/*
 * Listener for responses carrying a task ID and raw-data flag, with an availability check.
 */
package com.lanmetia.moneytreetv.inteface;

public interface OnResponseListener {
	boolean isAvaliable();
	
	void onResponse(Object response, String taskId, boolean rawData);
}
