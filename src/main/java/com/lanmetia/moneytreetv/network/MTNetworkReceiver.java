/*
 * Logs every broadcast it receives along with its action, and logs a second line when the action
 * is the connectivity change; it takes no other step. TextUtils.equals also accepts a null action.
 */
package com.lanmetia.moneytreetv.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.lanmetia.moneytreetv.util.MTLog;

public class MTNetworkReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		MTLog.i("PfDataTransReceiver receive action " + action);
		if (TextUtils.equals(action, ConnectivityManager.CONNECTIVITY_ACTION)) {
			MTLog.i("CONNECTIVITY_CHANGE_ACTION");
		}
	}

}
