/*
 * Runs the main screen end to end under Robolectric. Each test first runs the splash, waits for
 * the intent it starts, and builds MTMainActivity from that same intent. The expected titles,
 * authors and URLs come from MTDataProvider, which the splash filled from the stub server's reply,
 * so only the counts are fixed numbers: 12 videos in the first category and 4 in the second. The
 * main looper runs only when idle, idleFor or await drive it, so timers fire only when a test
 * moves Robolectric's clock.
 */
package com.lanmetia.moneytreetv;

import static com.lanmetia.moneytreetv.StubProcess.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.lanmetia.moneytreetv.cache.MTDataProvider;
import com.lanmetia.moneytreetv.pojo.VideoPOJO.Author;
import com.lanmetia.moneytreetv.pojo.VideoPOJO.Video;
import com.lanmetia.moneytreetv.pojo.VideoPOJO.VideoCategory;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The main screen, opened as the splash opens it, with the list from the server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class MainScreenTest extends WithStubServer {
	/**
	 * await pumps the looper until the splash has started an activity. The last idle runs the work
	 * the main screen posted during setup, such as checking the first rows.
	 */
	private static ActivityController<MTMainActivity> openMain() {
		MTFirstActivity splash = Robolectric.buildActivity(MTFirstActivity.class).setup().get();
		Intent[] next = new Intent[1];
		await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
		ActivityController<MTMainActivity> main = Robolectric.buildActivity(MTMainActivity.class, next[0]).setup();
		idle();
		return main;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/**
	 * Rows of both grids are RadioButtons; getChildAt counts the laid-out children, so index 0 is
	 * the first visible row.
	 */
	private static RadioButton item(MTMainActivity main, int grid, int index) {
		return (RadioButton) ((GridView) main.findViewById(grid)).getChildAt(index);
	}

	private static void click(MTMainActivity main, int id) {
		main.findViewById(id).performClick();
		idle();
	}

	/**
	 * Pages count from 0 with five videos each, so page 1 of a category is its videos 5 to 9.
	 */
	private static List<Video> page(int category, int page) {
		MTDataProvider data = MTDataProvider.getInstance();
		return data.getVideosByTypeAndPage(data.getVideoCategory().get(category).getVideoType(), page);
	}

	/**
	 * The title line is the title, a space and the issue time as yyyy/MM/dd HH:mm in the default
	 * zone, e.g. "A" with issueTime 0 under UTC reads "A 1970/01/01 00:00". The author panel is
	 * looked up by the video's author name.
	 */
	private static void assertPlays(MTMainActivity main, Video video) {
		String time = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(video.getIssueTime()));
		assertEquals(video.getTitle() + " " + time, ((TextView) main.findViewById(R.id.tvtitle)).getText().toString());
		Author author = MTDataProvider.getInstance().getAuthorDetail(video.getAuthor());
		assertEquals(author.getName(), ((TextView) main.findViewById(R.id.author_name)).getText().toString());
		assertEquals(author.getInfo(), ((TextView) main.findViewById(R.id.description)).getText().toString());
		assertEquals(video.getVideoAdd(), shadowOf((VideoView) main.findViewById(R.id.videoview)).getVideoPath());
	}

	@Test
	public void categoriesAndPagesBrowse() {
		MTMainActivity main = openMain().get();
		View pre = main.findViewById(R.id.page_pre_btn);
		View next = main.findViewById(R.id.page_next_btn);
		GridView list = main.findViewById(R.id.detail_list);
		assertTrue(item(main, R.id.category, 0).isChecked());
		assertTrue(item(main, R.id.detail_list, 0).isChecked());
		assertFalse(item(main, R.id.detail_list, 1).isChecked());
		// On page 0 only the forward arrow shows.
		assertEquals(View.INVISIBLE, pre.getVisibility());
		assertEquals(View.VISIBLE, next.getVisibility());

		click(main, R.id.page_next_btn);
		assertTrue(item(main, R.id.detail_list, 0).getText().toString().startsWith(page(0, 1).get(0).getTitle()));
		assertEquals(View.VISIBLE, pre.getVisibility());
		// With 12 videos, page 2 holds only videos 10 and 11, so the forward arrow hides.
		click(main, R.id.page_next_btn);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(View.INVISIBLE, next.getVisibility());
		// performClick runs the listener even on an invisible button, and a further next on the
		// last page leaves it unchanged.
		click(main, R.id.page_next_btn);
		assertEquals(2, list.getAdapter().getCount());
		// Going back from page 2 lands on page 1, which is a full page of five.
		click(main, R.id.page_pre_btn);
		assertEquals(5, list.getAdapter().getCount());
		assertTrue(item(main, R.id.detail_list, 0).getText().toString().startsWith(page(0, 1).get(0).getTitle()));

		// another category opens on its first page
		item(main, R.id.category, 1).performClick();
		idle();
		assertTrue(item(main, R.id.category, 1).isChecked());
		assertFalse(item(main, R.id.category, 0).isChecked());
		VideoCategory second = MTDataProvider.getInstance().getVideoCategory().get(1);
		// Four videos make one short page, so neither arrow shows.
		assertEquals(4, list.getAdapter().getCount());
		assertTrue(item(main, R.id.detail_list, 0).getText().toString().startsWith(second.getData().get(0).getTitle()));
		assertEquals(second.getMsg(), ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, pre.getVisibility());
		assertEquals(View.INVISIBLE, next.getVisibility());
	}

	@Test
	public void theCheckedVideoPlaysAndTheControlsMoveThroughThePage() {
		MTMainActivity main = openMain().get();
		List<Video> page = page(0, 0);
		assertPlays(main, page.get(0));
		// Clicking a row plays it and unchecks the row played before it.
		item(main, R.id.detail_list, 3).performClick();
		idle();
		assertPlays(main, page.get(3));
		assertFalse(item(main, R.id.detail_list, 0).isChecked());

		Button play = main.findViewById(R.id.play_btn);
		ShadowVideoView video = shadowOf((VideoView) main.findViewById(R.id.videoview));
		// The label toggles with each click while the video view alternates between paused and
		// started.
		assertEquals("暂停", play.getText().toString());
		click(main, R.id.play_btn);
		assertEquals("播放", play.getText().toString());
		assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
		click(main, R.id.play_btn);
		assertEquals("暂停", play.getText().toString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		// next_btn moves to the following row of the current page: from row 3 to 4, then from the
		// last row 4 it wraps back to row 0; pre_btn wraps the other way.
		click(main, R.id.next_btn);
		assertPlays(main, page.get(4));
		assertTrue(item(main, R.id.detail_list, 4).isChecked());
		click(main, R.id.next_btn);
		assertPlays(main, page.get(0));
		click(main, R.id.pre_btn);
		assertPlays(main, page.get(4));
		click(main, R.id.pre_btn);
		assertPlays(main, page.get(3));
	}

	/**
	 * A player whose position and duration are fixed in milliseconds, for feeding straight to the
	 * completion listener.
	 */
	private static MediaPlayer playerAt(int position, int duration) {
		return new MediaPlayer() {
			@Override
			public int getCurrentPosition() {
				return position;
			}

			@Override
			public int getDuration() {
				return duration;
			}
		};
	}

	@Test
	public void onlyACompletionWithin2sOfTheEndPlaysTheNext() {
		MTMainActivity main = openMain().get();
		MediaPlayer.OnCompletionListener completion =
				shadowOf((VideoView) main.findViewById(R.id.videoview)).getOnCompletionListener();
		// At 30000 of 60000 ms the end is still 30 s away, so this completion is ignored and the
		// first video stays.
		completion.onCompletion(playerAt(30000, 60000));
		idle();
		assertPlays(main, page(0, 0).get(0));
		// At 58500 ms the gap to the end is 1500 ms, which is within 2 s, so row 1 plays.
		completion.onCompletion(playerAt(58500, 60000));
		idle();
		assertPlays(main, page(0, 0).get(1));
	}

	@Test
	public void switchingVideoAfterMoreThan15sReportsTheWatchTime() {
		MTMainActivity main = openMain().get();
		String first = page(0, 0).get(0).getNewsID();
		// Robolectric's clock moves 16 s while the first video plays; the stub server prints one
		// line for each report, naming the news id and the seconds.
		idleFor(16);
		item(main, R.id.detail_list, 1).performClick();
		await(() -> stub.lines.stream().anyMatch(line -> line.startsWith("watch time " + first + " +16")));

		// a video left within 15 s reports nothing, and the time counts for the video after it
		String third = page(0, 0).get(2).getNewsID();
		idleFor(5);
		item(main, R.id.detail_list, 2).performClick();
		idleFor(16);
		item(main, R.id.detail_list, 3).performClick();
		await(() -> stub.lines.stream().anyMatch(line -> line.startsWith("watch time " + third + " +16")));
	}

	@Test
	public void volumeIs60PercentWhileShownAndRestoredOnPause() {
		AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.AUDIO_SERVICE);
		// Starting from 3 of 15 makes the level that pause restores different from the level the
		// screen sets.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
		ActivityController<MTMainActivity> main = openMain();
		assertEquals(15, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		// 60 % of the maximum of 15 is 9.
		assertEquals(9, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		main.pause();
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void theControlsHideAfter5sAndAKeyShowsThem() {
		MTMainActivity main = openMain().get();
		View buttons = main.findViewById(R.id.videobuttons);
		assertTrue(buttons.isShown());
		// After five seconds the bar becomes INVISIBLE, not GONE.
		idleFor(5);
		assertEquals(View.INVISIBLE, buttons.getVisibility());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		idle();
		assertTrue(buttons.isShown());
		// The key restarts the count, so the bar is still shown at 4 s and hides at 5 s.
		idleFor(4);
		assertTrue(buttons.isShown());
		idleFor(1);
		assertEquals(View.INVISIBLE, buttons.getVisibility());
	}

	@Test
	public void losingTheNetworkShowsTheWarning() {
		MTMainActivity main = openMain().get();
		TextView warning = main.findViewById(R.id.warning);
		assertEquals(View.GONE, warning.getVisibility());
		ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so that the same network can be put back for the second half.
		NetworkInfo network = connectivity.getActiveNetworkInfo();

		shadowOf(connectivity).setActiveNetworkInfo(null);
		// The screen reacts to the connectivity broadcast by reading the active network at that
		// moment; null counts as offline.
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(View.VISIBLE, warning.getVisibility());
		assertEquals("(网络已断开)", warning.getText().toString());

		shadowOf(connectivity).setActiveNetworkInfo(network);
		main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		assertEquals(View.GONE, warning.getVisibility());
	}

	@Test
	public void backAsksBeforeExiting() {
		MTMainActivity main = openMain().get();
		// The back key is consumed, since dispatchKeyEvent returns true, and a confirmation dialog
		// opens in place of finishing.
		assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("确定退出吗？", shadowOf(dialog).getMessage().toString());
		// The negative button closes the dialog and leaves the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
	}
}
