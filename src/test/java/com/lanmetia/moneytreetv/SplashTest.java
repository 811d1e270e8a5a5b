/*
 * Checks MTFirstActivity against the stub server. A normal load fills MTDataProvider, moves both
 * bars to 100, starts MTMainActivity and finishes the splash, and a stored login still leads to
 * the main screen. With no network the splash shows a message and starts nothing. With the server
 * down it retries until the server returns. await pumps the main looper while the real requests
 * run on their own thread.
 */
package com.lanmetia.moneytreetv;

import static com.lanmetia.moneytreetv.StubProcess.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanmetia.moneytreetv.cache.MTDataProvider;
import com.lanmetia.moneytreetv.user.MTUserLoginInfo;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The splash screen, MTFirstActivity, against the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class SplashTest extends WithStubServer {
	/**
	 * Returns the first intent the splash starts; await fails after about 30 s of polling.
	 */
	private static Intent awaitNextActivity(MTFirstActivity splash) {
		Intent[] next = new Intent[1];
		await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		return next[0];
	}

	@Test
	public void theListLoadsTheBarsReach100AndTheMainScreenStarts() {
		// MTDataProvider is a shared singleton, so clearing its list shows the splash loaded the
		// three categories itself rather than an earlier test.
		MTDataProvider.getInstance().setVideoCategory(null);
		MTFirstActivity splash = Robolectric.buildActivity(MTFirstActivity.class).setup().get();
		Intent next = awaitNextActivity(splash);

		assertEquals(MTMainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(100, ((SeekBar) splash.findViewById(R.id.progress1)).getProgress());
		assertEquals(100, ((SeekBar) splash.findViewById(R.id.progress2)).getProgress());
		assertEquals(3, MTDataProvider.getInstance().getVideoCategory().size());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aStoredUserGetsTheListToo() {
		MTUserLoginInfo user = MTUserLoginInfo.getInstance(RuntimeEnvironment.getApplication());
		user.setUserName("13800000000");
		user.setAuthToken("token-1");
		user.login();
		user.setPassWord("123456");
		// The login is kept by a singleton shared with later tests, so finally logs out even when
		// the assertion fails.
		try {
			MTFirstActivity splash = Robolectric.buildActivity(MTFirstActivity.class).setup().get();
			assertEquals(MTMainActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
		} finally {
			user.logout();
		}
	}

	@Test
	public void withoutANetworkItSaysSoAndRequestsNothing() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		MTFirstActivity splash = Robolectric.buildActivity(MTFirstActivity.class).setup().get();
		// Ten seconds of looper time give any timer a chance to fire, yet the bar stays at 0 and
		// nothing starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

		assertEquals("无网络，请检查网络状态", ((TextView) splash.findViewById(R.id.toast)).getText().toString());
		assertEquals(0, ((SeekBar) splash.findViewById(R.id.progress1)).getProgress());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void withTheServerDownItRetriesUntilTheServerIsBack() throws Exception {
		// Stopping the class's stub makes the requests fail; the first bar stops at 30 while the
		// retry message shows.
		stub.stop();
		MTFirstActivity splash = Robolectric.buildActivity(MTFirstActivity.class).setup().get();
		TextView toast = splash.findViewById(R.id.toast);
		await(() -> toast.getText().toString().equals("网络异常，正在重试。"));
		assertEquals(30, ((SeekBar) splash.findViewById(R.id.progress1)).getProgress());
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Replacing the field means stopStub ends this new process; five seconds of clock then let
		// the pending retry reach it.
		stub = new StubProcess();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(MTMainActivity.class.getName(), awaitNextActivity(splash).getComponent().getClassName());
	}
}
