/*
 * Common base for the app's fragments. On attach it records the host activity and the application
 * cast to MTMoneyTreeApplication. It also offers an empty init hook that subclasses override to
 * find their views.
 */
package com.lanmetia.moneytreetv.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.lanmetia.moneytreetv.MTMoneyTreeApplication;
import com.lanmetia.moneytreetv.inteface.OnResponseListener;
import com.lanmetia.moneytreetv.util.MTLog;

public abstract class MTBaseFragment extends Fragment implements
		OnResponseListener {
	/**
	 * Built from the runtime class, so log lines carry the subclass's full name.
	 */
	private String TAG = getClass().getName();

	protected MTMoneyTreeApplication mApp;
	protected View mContentView;

	protected Activity mSelf;

	public MTBaseFragment() {
		super();
	}

	@Override
	public void onAttach(Activity activity) {
		MTLog.d(TAG, "onAttach");
		super.onAttach(activity);
		mSelf = activity;
		// Throws ClassCastException if the application is not an MTMoneyTreeApplication.
		mApp = (MTMoneyTreeApplication)mSelf.getApplication();
	}

	public void init() {

	}
	
}
