package com.lanmetia.moneytreetv;

import android.app.Application;

import com.lanmetia.moneytreetv.util.json.MTVideo;

import java.util.HashMap;
import java.util.List;

public class MTMoneyTreeApplication extends Application {
    private HashMap<String, List<MTVideo>> mVideoLists = null;
    
    @Override
    public void onCreate() {
        super.onCreate();
        initVariable();
    }
    
    private void initVariable() {
        
    }
    
    /**
     * Returns the list stored under channel_name, or null when no list exists for that name.
     */
    public List<MTVideo> getVideoListByName(String channel_name) {
        List<MTVideo> ret = mVideoLists.get(channel_name);
        return ret;
    }
}
