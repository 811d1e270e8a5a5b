/*
 * Fetches the TV video list: setBaseUri appends GET_VIDEO_LIST to the base URI, and getVideoList
 * sends paging and filter parameters with the auth token as a GET.
 */
package com.lanmetia.moneytreetv.api;

import com.lanmetia.moneytreetv.inteface.OnResponseListener;
import com.lanmetia.moneytreetv.network.MTHttpParameters;

import org.apache.http.params.HttpParams;

public class VideoAPI extends BaseAPI{

	public static final String GET_VIDEO_LIST = "/stock/getVideoForTV";
	
	public interface TASKID{
		String TASK_GET_VIDEO_LIST = "TASK_GET_VIDEO_LIST";
	}
	
	private String mGetVideoListUrl;
	
	public void getVideoList(OnResponseListener listener, Integer limit, String authToken, Integer type,
			Integer start, Integer count){
		// Declared as the HttpParams interface, which supplies setParameter; a fresh object is
		// made on each call.
		HttpParams params = new MTHttpParameters();
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		params.setParameter("limit", limit);
		params.setParameter("type", type);
		params.setParameter("start", start);
		params.setParameter("count", count);
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.TASK_GET_VIDEO_LIST,
				mGetVideoListUrl, "GET",
				params, false);
	}
	
	@Override
	public void setBaseUri(String uri){
		super.setBaseUri(uri);
		mGetVideoListUrl = mBaseUri + GET_VIDEO_LIST;
	}
	
}
