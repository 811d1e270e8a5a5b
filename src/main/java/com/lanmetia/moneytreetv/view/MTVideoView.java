/*
 * Adds nothing to VideoView; its (Context, AttributeSet) constructor is the one layout inflation
 * calls.
 */
package com.lanmetia.moneytreetv.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The main screen's video surface.
 */
public class MTVideoView extends VideoView {

	public MTVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
