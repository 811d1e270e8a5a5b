/*
 * Wraps the news endpoints: each method fills a fresh MTHttpParameters with request fields and the
 * auth token, then hands the listener, a task ID, the endpoint URL, the HTTP verb and the
 * parameters to the shared server talker. Endpoint URLs are built in setBaseUri, which the BaseAPI
 * constructor already runs, so the URLs are set before any request method can be called. Most
 * methods append extraNotRequired to their task ID, so the caller can tag a response and later
 * strip the tag with getExtraData.
 */
package com.lanmetia.moneytreetv.api;

import com.lanmetia.moneytreetv.inteface.OnResponseListener;
import com.lanmetia.moneytreetv.network.MTHttpParameters;

public class NewsAPI extends BaseAPI{
	
	/**
	 * Task IDs identify which request a response belongs to; several get a caller-supplied suffix
	 * appended.
	 */
	public static class TASKID{
		public static final String GET_NEWS_LIST = "GET_NEWS_LIST";
		public static final String GET_NEWS_INFO = "GET_NEWS_INFO";
		public static final String GET_HEAD_NEWS = "GET_HEAD_NEWS";
		public static final String GET_NEWS_IMG_URL = "GET_NEWS_IMG_URL";
		public static final String GET_NEWS_COMMENT_LIST = "GET_NEWS_COMMENT_LIST";
		public static final String POST_NEWS_COMMENT_ADD = "POST_NEWS_COMMENT_ADD";
		public static final String POST_NEWS_TRANSFER = "POST_NEWS_TRANSFER";
		public static final String POST_NEWS_VIDEO_PERIOD = "POST_NEWS_VIDEO_PERIOD";
		public static final String GET_NEWS_UPDATE_COUNT = "GET_NEWS_UPDATE_COUNT";
	}
	

	/**
	 * Built from mBaseUri in setBaseUri; these fields have no initializers, since an initializer
	 * would run after the superclass constructor and overwrite the URLs it set.
	 */
	private String mNewsListUrl;
	private String mNewsinfoUrl;
	private String mHeadnewsUrl;
	private String mCommentListUrl;
	private String mAddCommentUrl;
	private String mNewsTransferUrl;
	private String mAddViewRecordUrl;
	private String mUpdateCountUrl;

	/**
	 * Replaced with a new object on every request, so it only holds the parameters of the most
	 * recent call.
	 */
	private MTHttpParameters params;
	
	public void newslist(OnResponseListener listener,
			Long timestamp, String stockid,
			Integer type, Integer reqCount,
			Integer nType, String authToken, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("lastUpdateTime",timestamp);
		params.setParameter("stockID",stockid);
		params.setParameter("marketID",type);
		params.setParameter("reqNum",reqCount);
		params.setParameter("typeID",nType);
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		// String concatenation turns the extra into text, so an extra of 2 gives the task ID
		// "GET_NEWS_LIST2" and a null extra gives "GET_NEWS_LISTnull".
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.GET_NEWS_LIST + extraNotRequired,
				mNewsListUrl, "GET",
				params, false);
	}
	
	public void newsinfo(OnResponseListener listener,
			String newsID, String authToken){
		params = new MTHttpParameters();
		params.setParameter("newsID", newsID);
		params.setParameter(AUTHTOKEN_FIELD,authToken);
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.GET_NEWS_INFO,
				mNewsinfoUrl, "GET",
				params, false);
	}
	
	public void headnews(OnResponseListener listener,
			String newsId, String authToken,
			Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("newsID",newsId);
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.GET_HEAD_NEWS + extraNotRequired,
				mHeadnewsUrl, "GET",
				params, false);
	}
	
	/**
	 * Requests the given image URL as is, with no parameters and no auth token, and passes true as
	 * the last flag where every other request here passes false.
	 */
	public void newsImg(OnResponseListener listener,
			String imgUrl, Object extraNotRequired){
		params = new MTHttpParameters();
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.GET_NEWS_IMG_URL + extraNotRequired,
				imgUrl, "GET",
				params, true);
	}
	
	public void commentlist(OnResponseListener listener,
			String newsID, Long timeStamp,
			Integer reqNum, String authToken,
			Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("newsID", newsID);
		params.setParameter("lastUpdateTime", timeStamp);
		params.setParameter("reqNum", reqNum);
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.GET_NEWS_COMMENT_LIST + extraNotRequired,
				mCommentListUrl, "GET",
				params, false);
	}
	
	public void addComment(OnResponseListener listener, String newsID,
			String content, String authToken, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("newsID", newsID);
		params.setParameter("content", content);
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.POST_NEWS_COMMENT_ADD + extraNotRequired,
				mAddCommentUrl, "POST",
				params, false);
	}
	
	public void transferNews(OnResponseListener listener, String newsID,
			String authToken, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("newsID", newsID);
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.POST_NEWS_TRANSFER + extraNotRequired,
				mNewsTransferUrl, "POST",
				params, false);
	}
	
	/**
	 * Sends the video ID under the "newsID" key and the viewing time through setLongParameter;
	 * extraNotRequired is not added to the task ID, and the request goes out as GET.
	 */
	public void commitVideoPeriod(OnResponseListener listener, String videoID,
			long viewPeriod, String authToken, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("newsID", videoID);
		params.setLongParameter("viewPeriod", viewPeriod);
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.POST_NEWS_VIDEO_PERIOD,
				mAddViewRecordUrl, "GET",
				params, false);
	}
	
	/**
	 * Like newsinfo and commitVideoPeriod, uses a fixed task ID and ignores extraNotRequired.
	 */
	public void updateNewsCount(OnResponseListener listener, String newsID,
			String authToken, Object extraNotRequired){
		params = new MTHttpParameters();
		params.setParameter("newsID",newsID);
		params.setParameter(AUTHTOKEN_FIELD, authToken);
		mServerTalker.executeHttpMethod(
				listener,
				TASKID.GET_NEWS_UPDATE_COUNT,
				mUpdateCountUrl, "GET",
				params, false);
	}
	
	/**
	 * Calls super first so mBaseUri holds the new root before the eight news endpoint paths are
	 * appended to it; calling this again rebuilds every URL.
	 */
	public void setBaseUri(String uri){
		super.setBaseUri(uri);
		mNewsListUrl = mBaseUri + "/n/list";
		mHeadnewsUrl = mBaseUri + "/n/headnews";
		mCommentListUrl = mBaseUri + "/n/comment/list";
		mNewsinfoUrl = mBaseUri + "/n/newsinfo";
		mAddCommentUrl = mBaseUri + "/n/comment/add";
		mNewsTransferUrl = mBaseUri + "/n/transfer";
		mAddViewRecordUrl = mBaseUri + "/n/addviewrecord";
		mUpdateCountUrl = mBaseUri + "/n/update/count";
	}
	
}
