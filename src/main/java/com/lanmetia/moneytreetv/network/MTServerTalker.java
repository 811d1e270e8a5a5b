package com.lanmetia.moneytreetv.network;

import android.os.Handler;
import android.os.Looper;

import com.lanmetia.moneytreetv.inteface.OnResponseListener;
import com.lanmetia.moneytreetv.util.MTBeanFactory;
import com.lanmetia.moneytreetv.util.MTConst;
import com.lanmetia.moneytreetv.util.MTLog;
import com.lanmetia.moneytreetv.util.MTQueuedThread;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpParamsNames;
import org.apache.http.util.EntityUtils;

/**
 * The one path of every API request: requests run one at a time on MTQueuedThread's thread, and
 * each reply reaches its listener on the main thread.
 */
public class MTServerTalker {
	private static final String TAG = "MTServerTalker";

	private static MTServerTalker sInstance;

	private MTServerTalker() {
	}

	public static synchronized MTServerTalker getInstance() {
		if (sInstance == null) {
			sInstance = new MTServerTalker();
		}
		return sInstance;
	}

	/**
	 * Sends params as the query (GET) or as a form body (POST). The reply reaches
	 * listener.onResponse as a BasePOJO, or with rawData as the body's bytes; a failed request
	 * delivers null. A null listener, or one that is no longer available, is told nothing.
	 */
	public void executeHttpMethod(final OnResponseListener listener, final String taskId,
			final String url, final String method, final HttpParams params, final boolean rawData) {
		// Each request blocks MTQueuedThread's single looper until it gets a reply or times out,
		// so a slow request holds back every request queued after it.
		new Handler(MTQueuedThread.getInstance().getLooper()).post(new Runnable() {
			@Override
			public void run() {
				final Object response = request(url, method, params, rawData);
				// The result is handed to the main looper so that listeners may touch views.
				// isAvaliable() is checked there, when the reply is delivered, not when the
				// request was queued.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (listener != null && listener.isAvaliable()) {
							listener.onResponse(response, taskId, rawData);
						}
					}
				});
			}
		});
	}

	private Object request(String url, String method, HttpParams params, boolean rawData) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		// params must implement HttpParamsNames. Each value goes through String.valueOf, so an
		// Integer 200 is sent as "200".
		for (String name : ((HttpParamsNames) params).getNames()) {
			pairs.add(new BasicNameValuePair(name, String.valueOf(params.getParameter(name))));
		}
		// Each request gets its own client, which is shut down in finally, so no connection
		// outlives its request.
		DefaultHttpClient client = new DefaultHttpClient();
		HttpConnectionParams.setConnectionTimeout(client.getParams(), MTConst.CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(client.getParams(), MTConst.SOCKET_TIMEOUT);
		try {
			HttpUriRequest request;
			if ("POST".equals(method)) {
				HttpPost post = new HttpPost(url);
				post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
				request = post;
			} else {
				// A GET with no parameters sends the bare URL, with no trailing "?".
				request = new HttpGet(pairs.isEmpty() ? url : url + "?" + URLEncodedUtils.format(pairs, "UTF-8"));
			}
			HttpResponse response = client.execute(request);
			// The body is read before the status check, so a non-200 body is consumed as well but
			// then dropped.
			byte[] body = EntityUtils.toByteArray(response.getEntity());
			// Any status but 200, other 2xx codes included, delivers null.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				MTLog.e(TAG, method + " " + url + " : " + response.getStatusLine());
				return null;
			}
			return rawData ? body : MTBeanFactory.getBean(new String(body, "UTF-8"));
		} catch (Exception e) {
			// Timeouts, refused connections and encoding errors all deliver null, as a bad status
			// does, so a listener cannot tell them apart.
			MTLog.e(TAG, method + " " + url + " : " + e);
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
