/*
 * Exercises the API classes over real HTTP to the stub server, through MTServerTalker. Requests
 * run on its queue thread, and Reply records the response, the task id and the thread that
 * delivered them. StubProcess.await pumps the main looper so the posted callback can run. The
 * tests cover the video list and MTDataProvider's split into pages of five, the login form and its
 * error code, a report sent with no listener, and a refused connection delivering null.
 */
package com.lanmetia.moneytreetv.api;

import static com.lanmetia.moneytreetv.StubProcess.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.lanmetia.moneytreetv.StubProcess;
import com.lanmetia.moneytreetv.WithStubServer;
import com.lanmetia.moneytreetv.cache.MTDataProvider;
import com.lanmetia.moneytreetv.exception.MTException;
import com.lanmetia.moneytreetv.inteface.OnResponseListener;
import com.lanmetia.moneytreetv.pojo.UserPOJO;
import com.lanmetia.moneytreetv.pojo.VideoPOJO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The API classes against the server's stand-in, through MTServerTalker. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends WithStubServer {
	/** Keeps the one response it is given, and the thread that gave it. */
	static class Reply implements OnResponseListener {
		/**
		 * Set on delivery so await can stop; response alone can't tell a null reply from one that
		 * hasn't arrived yet.
		 */
		boolean done;
		Object response;
		String taskId;
		Thread thread;

		@Override
		public boolean isAvaliable() {
			return true;
		}

		@Override
		public void onResponse(Object response, String taskId, boolean rawData) {
			this.done = true;
			this.response = response;
			this.taskId = taskId;
			this.thread = Thread.currentThread();
		}

		Object await() {
			StubProcess.await(() -> done);
			return response;
		}
	}

	@Test
	public void theVideoListArrivesOnTheMainThreadAndPagesFiveAtATime() {
		Reply reply = new Reply();
		new VideoAPI().getVideoList(reply, 200, null, null, null, null);
		VideoPOJO list = (VideoPOJO) reply.await();
		// Delivery happens on the main thread, not on the queue thread that made the request.
		assertSame(Looper.getMainLooper().getThread(), reply.thread);
		assertEquals(VideoAPI.TASKID.TASK_GET_VIDEO_LIST, reply.taskId);
		assertEquals(3, list.getVideo().size());

		MTDataProvider provider = MTDataProvider.getInstance();
		provider.setData(list);
		String first = list.getVideo().get(0).getVideoType();
		// Twelve videos make pages 0 to 2 of 5, 5 and 2 videos: page 2 starts at video 10, page 3
		// is empty, and an unknown type gives null rather than an empty list.
		assertEquals(12, list.getVideo().get(0).getData().size());
		assertEquals(5, provider.getVideosByTypeAndPage(first, 1).size());
		assertEquals(list.getVideo().get(0).getData().get(10), provider.getVideosByTypeAndPage(first, 2).get(0));
		assertEquals(2, provider.getVideosByTypeAndPage(first, 2).size());
		assertTrue(provider.getVideosByTypeAndPage(first, 3).isEmpty());
		assertNull(provider.getVideosByTypeAndPage("no such type", 0));
		String author = list.getVideo().get(0).getData().get(0).getAuthor();
		// An author is found by the name that a video carries.
		assertEquals(author, provider.getAuthorDetail(author).getName());

		Reply limited = new Reply();
		// Passing 2 where the first call passed 200, and 2 as the fourth argument, makes the
		// server return one category of two videos.
		new VideoAPI().getVideoList(limited, 2, null, 2, null, null);
		VideoPOJO one = (VideoPOJO) limited.await();
		assertEquals(1, one.getVideo().size());
		assertEquals(2, one.getVideo().get(0).getData().size());
	}

	@Test
	public void loginPostsItsFormAndAWrongPasswordThrows8306() throws Exception {
		Reply right = new Reply();
		new UserAPI().login(right, "13800000001", "money123", "guest", "tv", "android", "15", null);
		UserPOJO user = (UserPOJO) right.await();
		// filterException throws MTException when the result code is not success; here it passes.
		user.filterException();
		assertTrue(user.getAuthToken().length() > 0);
		// With null as the last argument, the task id is USER_LOGIN followed by the text null.
		assertEquals(UserAPI.TASKID.USER_LOGIN + "null", right.taskId);

		Reply wrong = new Reply();
		new UserAPI().login(wrong, "13800000001", "nope", "guest", "tv", "android", "15", null);
		try {
			((UserPOJO) wrong.await()).filterException();
			fail();
		} catch (MTException e) {
			// The thrown MTException carries the server's result code, 8306 for this reply.
			assertEquals(8306, e.getResultCode());
		}
	}

	@Test
	public void watchTimeReachesTheServerWithoutAListener() {
		// With a null listener the request still goes out and only the delivery is skipped; the
		// check reads the line the stub server prints, which shows 16500 ms.
		new NewsAPI().commitVideoPeriod(null, "v05", 16500L, null, null);
		await(() -> stub.lines.stream().anyMatch(l -> l.startsWith("watch time v05 +16500 ms")));
	}

	@Test
	public void aRefusedConnectionDeliversNull() {
		VideoAPI api = new VideoAPI();
		// Nothing accepts connections on port 1 of the loopback address, so request catches the
		// failure and delivers null.
		api.setBaseUri("http://127.0.0.1:1");
		Reply reply = new Reply();
		api.getVideoList(reply, 200, null, null, null, null);
		assertNull(reply.await());
	}
}
