/*
 * Shows a header with a title, a warning line and a login button, inflated from main_head. init()
 * must follow onCreateView because it searches mContentView. Until init() runs, setTitle,
 * showWarning and hideWarning do nothing, since each checks its view for null. The login button's
 * click listener and onResponse are empty.
 */
package com.lanmetia.moneytreetv.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lanmetia.moneytreetv.R;
import com.lanmetia.moneytreetv.util.MTLog;

public class MTMainHeadFragment extends MTBaseFragment{

	private String TAG = "MTMainHeadFragment";
	private Activity mSelf;
	private TextView mTVTitle;
	private TextView mTVWarning;
	private Button mBtnLogin;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		MTLog.d(TAG, "onCreateView");
		// attachToRoot is false, so the container adds the view itself.
		mContentView = inflater.inflate(R.layout.main_head, container, false); 
		
		return mContentView;
	}
	
	public void init() {
		mTVTitle = (TextView) mContentView.findViewById(R.id.tvtitle);
		mTVWarning = (TextView) mContentView.findViewById(R.id.warning);
		mBtnLogin = (Button) mContentView.findViewById(R.id.btnlogin);
		mBtnLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
	}

	@Override
	public void onResponse(Object response, String taskId, boolean rawData) {
		
	}

	@Override
	public boolean isAvaliable() {
		return true;
	}
	
	public void setTitle(String title) {
		if (mTVTitle != null) {
			mTVTitle.setText(title);
		}
	}
	public void showWarning(String warning) {
		if (mTVWarning != null) {
			mTVWarning.setText(warning);
			mTVWarning.setVisibility(View.VISIBLE);
		}
	}
	public void hideWarning() {
		if (mTVWarning != null) {
			// GONE, unlike INVISIBLE, also frees the space the warning took in the layout.
			mTVWarning.setVisibility(View.GONE);
		}
	}

}
