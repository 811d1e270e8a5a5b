/*
 * Reads the screen's pixel width and height from the Context's display metrics in two per-axis
 * rate methods returning floats.
 */
package com.lanmetia.moneytreetv.util;

import android.content.Context;

public class MTDisplayMetrics {

	public MTDisplayMetrics() {
		super();
	}

	public float getHorizontalRate(Context context){
		int width = context.getResources().getDisplayMetrics().widthPixels;
		return 0;
	}
	public float getVerticalRate(Context context){
		int heigth = context.getResources().getDisplayMetrics().heightPixels;
		return 0;
	}


}
