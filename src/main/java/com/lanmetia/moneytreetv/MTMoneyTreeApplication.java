/*
 * Keeps an application-wide map from channel name to its video list, created when the application
 * starts.
 */
package com.lanmetia.moneytreetv;

import android.app.Application;

import com.lanmetia.moneytreetv.pojo.VideoPOJO.Video;

import java.util.HashMap;
import java.util.List;

public class MTMoneyTreeApplication extends Application {
    private HashMap<String, List<Video>> mVideoLists = null;
    
    @Override
    public void onCreate() {
        super.onCreate();
        initVariable();
    }
    
    private void initVariable() {
        mVideoLists = new HashMap<String, List<Video>>();
    }
    
    public List<Video> getVideoListByName(String channel_name) {
        // Returns null for a channel name that has no entry in the map.
        return mVideoLists.get(channel_name);
    }
}
