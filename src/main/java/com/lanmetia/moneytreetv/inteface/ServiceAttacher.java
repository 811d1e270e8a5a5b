/*
 * Exposes an Android Service through one getter.
 */
package com.lanmetia.moneytreetv.inteface;

import android.app.Service;

public interface ServiceAttacher {
	Service getService();
}
