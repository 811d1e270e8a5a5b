/*
 * Runs the startup screen: it checks the network, picks an auth token from the stored login
 * details, fetches the video list and then opens MTMainActivity. Each step is posted to mHandler
 * as a message, and the two seek bars show progress at 0, 30 and 100. VideoAPI is given this
 * activity as its listener, and onResponse handles the reply. On success it caches the list in
 * MTDataProvider and posts END after 500 ms. On failure it reposts GET_VIDEO_LIST after 5 seconds,
 * so fetching repeats until it succeeds or the screen is destroyed.
 */
package com.lanmetia.moneytreetv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanmetia.moneytreetv.api.VideoAPI;
import com.lanmetia.moneytreetv.cache.MTDataProvider;
import com.lanmetia.moneytreetv.exception.MTException;
import com.lanmetia.moneytreetv.exception.MTResultCode;
import com.lanmetia.moneytreetv.inteface.OnResponseListener;
import com.lanmetia.moneytreetv.network.MTNetworkHelper;
import com.lanmetia.moneytreetv.network.MTServerTalker;
import com.lanmetia.moneytreetv.pojo.BasePOJO;
import com.lanmetia.moneytreetv.pojo.VideoPOJO;
import com.lanmetia.moneytreetv.user.MTUserLoginInfo;
import com.lanmetia.moneytreetv.util.MTLog;

public class MTFirstActivity extends Activity implements OnResponseListener {
    /**
     * Message codes for mHandler; any other code that reaches the handler is taken as a percentage
     * for the progress bars.
     */
    private final int END = 0;
    private final int INIT = 1;
    private final int GET_VIDEO_LIST = 2;
    
    private MTServerTalker mServerTalker;
    private TextView mToast;
    private SeekBar mSeekBar1, mSeekBar2;
    private long mStartTime, mEndTime;
    private Context mSelf = this;
    private String mAuthToken = null;
    private MTUserLoginInfo mUserInfo;
    private VideoAPI mVideoAPI;
    private TextView mVersionTextView; 

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);
        mToast = (TextView) findViewById(R.id.toast);
        
        mSeekBar1 = (SeekBar) findViewById(R.id.progress1);
        mSeekBar2 = (SeekBar) findViewById(R.id.progress2);
        
        mServerTalker = MTServerTalker.getInstance();
        mUserInfo = MTUserLoginInfo.getInstance(mSelf);
        mVideoAPI = new VideoAPI();
        
        mStartTime = System.currentTimeMillis();
        
        // Without a network the chain never starts and the screen only shows a no-network message,
        // since nothing in this class sends INIT again.
        if(MTNetworkHelper.isNetworkConnected(mSelf))
            mHandler.sendEmptyMessage(INIT);
        else
            mToast.setText("无网络，请检查网络状态");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means that leaving this screen ends it, and onDestroy then clears its
        // pending messages.
        this.finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending list request, retry or start of the main screen so it cannot fire after
        // the activity is gone.
        mHandler.removeMessages(GET_VIDEO_LIST);
        mHandler.removeMessages(END);
        super.onDestroy();
    }

    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
            case END:// 100%，进入应用
                MTLog.d("", "progress=\t100%");
                MTFirstActivity.this.startActivity(new Intent(mSelf, MTMainActivity.class));
                MTFirstActivity.this.finish();
                break;
                
            case INIT:// 0%，获取用户信息
                MTLog.d("", "progress=\t0%");
                progress(0);
                String username = mUserInfo.getUserName();
                String psd = mUserInfo.getPassWord();
                // A stored user requests the list with the stored token; with none, the list is
                // requested anonymously.
                if(username != null && psd != null)
                    mAuthToken = mUserInfo.getAuthToken();
                else
                    mAuthToken = null;
                progress(30);
                sendEmptyMessageDelayed(GET_VIDEO_LIST, 500);
                break;
                
            case GET_VIDEO_LIST:// 30%，获取视频列表
                MTLog.d("", "progress=\t30%");
                // Passes this activity as the OnResponseListener, so the reply is handled in
                // onResponse.
                mVideoAPI.getVideoList(MTFirstActivity.this, 200, mAuthToken
                        , null, null, null);
                break;
                
            default:
                // Example: a message with what = 45 sets both bars to 45; codes 0 to 2 are matched
                // above and never get here.
                MTLog.d("", "progress=\t" + msg.what + "%");
                progress(msg.what);
            }
        }

    };
    
    @Override
    public void onResponse(Object response, String taskId, boolean rawData) {
        BasePOJO pojo = null;
        try {
            // A null response becomes a network-error MTException, so it takes the same retry path
            // as any other failure.
            if(response == null)
                throw new MTException(MTResultCode.NETWORK_ERROR);
            pojo = (BasePOJO) response;
            pojo.filterException();
            // A reply whose task id lacks this text and raises no exception is ignored, which
            // leaves the screen waiting.
            if(taskId.contains("TASK_GET_VIDEO_LIST")){
                MTDataProvider.getInstance().setData((VideoPOJO) pojo);
                progress(100);
                mHandler.sendEmptyMessageDelayed(END, 500);
                return;
            }
        } catch (MTException e) { // 网络异常
            mToast.setText("网络异常，正在重试。");
            // Retries every 5 seconds with no limit, reusing the mAuthToken chosen in INIT.
            mHandler.sendEmptyMessageDelayed(GET_VIDEO_LIST, 5000);
        }
    }

    /**
     * Both bars always get the same value.
     */
    private void progress(int i) {
        mSeekBar1.setProgress(i);
        mSeekBar2.setProgress(i);
    }

    @Override
    public boolean isAvaliable() {
        return true;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back ends the whole process, not just this activity.
            android.os.Process.killProcess(android.os.Process.myPid());
            return true;
        }
        
        return super.onKeyDown(keyCode, event);
    }
}
