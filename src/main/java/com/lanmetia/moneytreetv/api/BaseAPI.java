/*
 * Holds the server talker and base URI shared by the API classes; the constructor calls the
 * overridable setBaseUri, so subclasses build their endpoint URLs during construction.
 */
package com.lanmetia.moneytreetv.api;

import com.lanmetia.moneytreetv.network.MTServerTalker;
import com.lanmetia.moneytreetv.util.MTConst;

public abstract class BaseAPI {
	
	protected MTServerTalker mServerTalker;
	
	protected String mBaseUri;
	
	public final String AUTHTOKEN_FIELD = "authToken";
	
	public BaseAPI(){
		mServerTalker = MTServerTalker.getInstance();
		setBaseUri(MTConst.SERVER_PATH);
	}
	
	public void setBaseUri(String uri){
		mBaseUri = uri;
	}
	
	/**
	 * Drops the first originalUrl.length() characters, so ("GET_HEAD_NEWS7", "GET_HEAD_NEWS")
	 * yields "7".
	 */
	public static String getExtraData(String prefix, String originalUrl){
		return prefix.substring(originalUrl.length());
	}
}
