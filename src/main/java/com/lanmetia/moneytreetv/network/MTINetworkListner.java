/*
 * Callback given a single flag for whether the network is connected.
 */
package com.lanmetia.moneytreetv.network;

public interface MTINetworkListner {
	void onNetworkChanged(boolean isConnected);
}
