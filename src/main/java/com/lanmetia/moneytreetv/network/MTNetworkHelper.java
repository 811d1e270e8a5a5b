package com.lanmetia.moneytreetv.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class MTNetworkHelper {

	/**
	 * Returns false when there is no active network; otherwise reports whether that network is
	 * connected.
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo network = connectivity.getActiveNetworkInfo();
		return network != null ? network.isConnected() : false;
	}

}
