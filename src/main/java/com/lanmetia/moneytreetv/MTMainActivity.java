/*
 * Hosts the main screen's head, video and list fragments, which it looks up from the layout and
 * initialises in onCreate. mHandler auto-hides the video fragment's buttons: message 0 shows them
 * and schedules message 1 to hide them 5 seconds later. Every key other than Back sends message 0
 * again. While resumed, it watches connectivity broadcasts to toggle a warning in the head
 * fragment. It also raises music volume to 60% of the maximum, restoring the earlier level on
 * pause or on confirmed exit.
 */
package com.lanmetia.moneytreetv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.lanmetia.moneytreetv.fragment.MTMainHeadFragment;
import com.lanmetia.moneytreetv.fragment.MTMainListFragment;
import com.lanmetia.moneytreetv.fragment.MTMainVideoFragment;
import com.lanmetia.moneytreetv.util.MTLog;

public class MTMainActivity extends Activity {
    private MTMainVideoFragment mFragmentVideo;
    private MTMainHeadFragment mFragmentHead;
    private MTMainListFragment mFragmentList;
    private String TAG = "MTMainActivity";
    private AudioManager mAudioManager;
    private int mCurrentVolume;
    private Context mSelf = this;
    
    private Handler mHandler = new Handler () {
        public void handleMessage(Message msg) {
            
            switch(msg.what) {
            case 0:
                if(mFragmentVideo != null) {
                    mFragmentVideo.showButtons();
                }
                // Removing both codes before rescheduling keeps only one hide pending, so the
                // 5-second timer restarts on each show; for example, keys at 0 s and 3 s hide the
                // buttons at 8 s, not 5 s.
                removeMessages(0);
                removeMessages(1);
                sendEmptyMessageDelayed(1, 5000);
                break;
            case 1:
                if(mFragmentVideo != null)
                    mFragmentVideo.hideButtons();
                break;
            }
            
        };
    };
    
    protected void onCreate(Bundle savedInstanceState) {
        MTLog.d(TAG, "onCreate : before");
        super.onCreate(savedInstanceState);
        MTLog.d(TAG, "onCreate : end");
        setContentView(R.layout.main);
        MTLog.d(TAG, "onCreate : setContentView : end");
        // The casts rely on the layout declaring these ids as fragments of these types; init runs
        // on each fragment right after lookup.
        mFragmentHead = (MTMainHeadFragment) getFragmentManager().findFragmentById(R.id.head);
        mFragmentVideo = (MTMainVideoFragment) getFragmentManager().findFragmentById(R.id.video);
        mFragmentList = (MTMainListFragment) getFragmentManager().findFragmentById(R.id.list);
        
        mFragmentHead.init();
        mFragmentVideo.init();
        mFragmentList.init();
        
        mAudioManager = ((AudioManager)getSystemService(Context.AUDIO_SERVICE));
        
        // Shows the video buttons at start and arms the first hide.
        mHandler.sendEmptyMessage(0);
    }
    
    /**
     * These accessors let other code reach the fragments found in onCreate.
     */
    public MTMainVideoFragment getVideoFragment() {
        return mFragmentVideo;
    }
    
    public MTMainHeadFragment getHeadFragment() {
        return mFragmentHead;
    }
    
    public MTMainListFragment getListFragment() {
        return mFragmentList;
    }
    
    /**
     * Back opens a confirm dialog and consumes the key; any other key re-shows the video buttons
     * and is then passed on to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if( keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(mSelf)
                .setTitle("提示")
                .setMessage("确定退出吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Restores the volume saved in onResume before killing the process,
                        // because onPause cannot run once the process is gone.
                        if(mAudioManager != null)
                            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
            return true;
        } else
            mHandler.sendEmptyMessage(0);
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    protected void onPause() {
        // Pairs with the registerReceiver call in onResume, so the receiver is registered only
        // while the activity is resumed.
        if (connectionReceiver != null) {
            unregisterReceiver(connectionReceiver);
        }
        
        if(mAudioManager != null)
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mCurrentVolume, 0);
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectionReceiver, intentFilter);
        if(mAudioManager != null) {
            // Saves the current level before overwriting it, so onPause and the exit dialog can
            // put it back.
            mCurrentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The cast truncates toward zero: a maximum of 15 gives 9, and a maximum of 7 gives 4
            // (from 4.2).
            int percent = (int) (0.6f * maxVolume);
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, percent, 0);
        }
        super.onResume();
    }
    
    BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            // Reads the active network directly rather than the intent's extras; having no active
            // network counts as disconnected.
            ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                MTLog.i(TAG, "connect");
                if(mFragmentHead != null)
                    mFragmentHead.hideWarning();
                
            } else {
                MTLog.i(TAG, "unconnect");
                if(mFragmentHead != null)
                    mFragmentHead.showWarning("(网络已断开)");
            }
        }
    };
}
