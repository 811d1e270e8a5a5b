/*
 * Plays one video at a time, shows its author's icon, name and description, and puts the title
 * with its issue time in the head fragment. The play/pause toggle, the previous/next buttons
 * (handed to the list fragment) and the music-stream volume steps drive playback. Each news item's
 * time as the current item is measured, and when the item changes or the fragment pauses after
 * more than 15 seconds, that period is sent through the news API. init() must run after
 * onCreateView, since it binds every view and fragment the other methods use.
 */
package com.lanmetia.moneytreetv.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanmetia.moneytreetv.MTMainActivity;
import com.lanmetia.moneytreetv.R;
import com.lanmetia.moneytreetv.api.NewsAPI;
import com.lanmetia.moneytreetv.cache.MTDataProvider;
import com.lanmetia.moneytreetv.pojo.VideoPOJO;
import com.lanmetia.moneytreetv.util.MTLog;
import com.lanmetia.moneytreetv.view.MTVideoView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class MTMainVideoFragment extends MTBaseFragment implements
		MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		View.OnClickListener, MediaPlayer.OnInfoListener {
	private MTVideoView mVideoView;
	private ImageView mIVAuthorIcon;
	private TextView mTVAuthorName;
	private TextView mTVDescription;
	private ProgressBar mPBBuffering;
	private LinearLayout mBtnGroup;

	private Button mBtnPlay;
	private Button mBtnPre;
	private Button mBtnNext;

	private MTMainListFragment mListFragment;
	private MTMainHeadFragment mHeadFragment;

	/**
	 * PLAY_STATUS means the video is playing and the toggle shows the pause label; PAUSE_STATUS
	 * means the reverse.
	 */
	private int mPlayStatus = 0;
	private final String PLAY = "播放";
	private final int PLAY_STATUS = 0;
	private final String PAUSE = "暂停";
	private final int PAUSE_STATUS = 1;

	private Button mBtnVup;
	private Button mBtnVdown;

	private NewsAPI mNewsAPI;

	/**
	 * Id of the item being timed; it stays null until the first play(), which keeps onPause from
	 * uploading anything.
	 */
	private String mOldNewsID = null;
	/**
	 * Start of the current timing window in epoch milliseconds, restarted on each item change and
	 * after each upload in onPause.
	 */
	private long mOldStartPlayTime = 0L;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.main_video, container, false);
		return mContentView;
	}

	@Override
	public void init() {
		MTMainActivity mainAct = (MTMainActivity) this.getActivity();
		mListFragment = mainAct.getListFragment();
		mHeadFragment = mainAct.getHeadFragment();
		mVideoView = (MTVideoView) mContentView.findViewById(R.id.videoview);
		mIVAuthorIcon = (ImageView)mContentView.findViewById(R.id.author_icon);
		mTVAuthorName = (TextView)mContentView.findViewById(R.id.author_name);
		mTVDescription = (TextView)mContentView.findViewById(R.id.description);
		mPBBuffering = (ProgressBar) mContentView.findViewById(R.id.buffering);

		mBtnGroup = (LinearLayout) mContentView.findViewById(R.id.videobuttons);

		mBtnPlay = (Button) mContentView.findViewById(R.id.play_btn);
		mBtnPlay.setOnClickListener(this);
		// Starts on the pause label to match mPlayStatus's initial PLAY_STATUS, because onPrepared
		// starts playback on its own.
		mBtnPlay.setText(PAUSE);

		mBtnPre = (Button) mContentView.findViewById(R.id.pre_btn);
		mBtnPre.setOnClickListener(this);
		mBtnNext = (Button) mContentView.findViewById(R.id.next_btn);
		mBtnNext.setOnClickListener(this);

		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnErrorListener(this);
		mVideoView.setOnInfoListener(this);
		mVideoView.setOnPreparedListener(this);

		mBtnVup = (Button) mContentView.findViewById(R.id.volume_up_btn);
		mBtnVup.setOnClickListener(this);
		mBtnVdown = (Button) mContentView.findViewById(R.id.volume_down_btn);
		mBtnVdown.setOnClickListener(this);

		mNewsAPI = new NewsAPI();
	}

	private void setAuthor(String imageUrl, String name, String description) {
		URLImageParser p = new URLImageParser(mIVAuthorIcon, imageUrl);
		p.load();
		mTVAuthorName.setText(name);
		mTVDescription.setText(description);
	}

	@Override
	public void onResponse(Object response, String taskId, boolean rawData) {

	}

	@Override
	public boolean isAvaliable() {
		return true;
	}

	/**
	 * Fills the author panel and title, settles the timing of the previous item, then loads the
	 * new source; playback itself begins in onPrepared.
	 */
	public void play(VideoPOJO.Video video) {
		String authorName = video.getAuthor();
		VideoPOJO.Author author = MTDataProvider.getInstance().getAuthorDetail(authorName);
		setAuthor(author.getImgurl(), authorName, author.getInfo());

		String viewSource = video.getVideoAdd();
		long time = video.getIssueTime();
		// Formats in the device's default time zone, to minute precision.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		String timeStr = sdf.format(new Date(time));
		mHeadFragment.setTitle(video.getTitle() + " " + timeStr);

		String newsID = video.getNewsID();
		// Example: item A started at time t, and play(B) at t+20000 gives period 20000 > 15000, so
		// A's 20000 ms is uploaded and B is timed from now. Calling play again with the same id
		// keeps the running window.
		if (mOldNewsID == null) {
			mOldNewsID = newsID;
			mOldStartPlayTime = System.currentTimeMillis();
		} else if (!mOldNewsID.equals(newsID)) {
			long period = (System.currentTimeMillis() - mOldStartPlayTime);
			if (period > 15 * 1000) {
				MTLog.d("", "upload log : time=" + period);
				uploadVideoLog(mOldNewsID, period);
			}
			mOldNewsID = newsID;
			mOldStartPlayTime = System.currentTimeMillis();
		}

		// Only starts preparation; onPrepared calls start() once the source is ready.
		mVideoView.setVideoPath(viewSource);

		// Resets the toggle so a new video always begins in the playing state.
		mBtnPlay.setText(PAUSE);
		mPlayStatus = PLAY_STATUS;
	}

	/**
	 * Skipped when init() has not yet created the API.
	 */
	private void uploadVideoLog(String newsID, long period) {
		if (mNewsAPI != null) {
			mNewsAPI.commitVideoPeriod(null, newsID, period, null, null);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		MTLog.d("videoview", "onCompletion=" + "cur" + mp.getCurrentPosition()
				+ ",dur=" + mp.getDuration());
		// Only advances when the position is within 2000 ms of the duration, e.g. cur 59000 and
		// dur 60000 advance, but cur 30000 and dur 60000 do not. The defaults differ by 3000, so
		// they never advance.
		int cur = -3000, dur = 0;
		if (mp != null){
			cur = mp.getCurrentPosition();
			dur = mp.getDuration();
		}
		if(Math.abs(cur - dur) < 2000) {
			mListFragment.playNext();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		MTLog.d("videoview", "onPrepared");
		// Removes the view's background so the video frames are visible.
		mVideoView.setBackgroundResource(0);
		mVideoView.start();
	}

	@Override
	public void onPause() {
		MTLog.d("", "onPause");
		// After an upload the window restarts, so the same span is not counted again by a later
		// play() or onPause().
		long period = (System.currentTimeMillis() - mOldStartPlayTime);
		// Nothing is counted before the first play().
		if (mOldNewsID != null && period > 15 * 1000) {
			MTLog.d("", "upload log : time=" + period);
			uploadVideoLog(mOldNewsID, period);
			mOldStartPlayTime = System.currentTimeMillis();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		MTLog.d("", "onDestroy");
		super.onDestroy();
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		MTLog.d("videoview", "onError : what=" + what + ",extra=" + extra);
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_btn:
			switch (mPlayStatus) {
			case PLAY_STATUS:
				mVideoView.pause();
				mBtnPlay.setText(PLAY);
				mPlayStatus = PAUSE_STATUS;
				break;

			case PAUSE_STATUS:
			// Any unexpected status resumes playback.
			default:
				mVideoView.start();
				mBtnPlay.setText(PAUSE);
				mPlayStatus = PLAY_STATUS;
				break;
			}
			break;

		case R.id.pre_btn:
			mListFragment.playPre();
			break;
		case R.id.next_btn:
			mListFragment.playNext();
			break;
		// The braces scope this `am` so the volume-down case can declare its own variable in the
		// same switch.
		case R.id.volume_up_btn: {
			AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
			// Moves the music stream one step and shows the system volume UI.
			am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
					AudioManager.FLAG_SHOW_UI);
		}
			break;
		case R.id.volume_down_btn:
			AudioManager am = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
			am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
					AudioManager.FLAG_SHOW_UI);
			break;
		default:
			break;
		}
	}

	public void showButtons() {
		// isShown also checks the ancestors, so visibility is set even if only a parent was
		// hidden.
		if (!mBtnGroup.isShown()) {
			mBtnGroup.setVisibility(View.VISIBLE);
		}
	}

	public void hideButtons() {
		if (mBtnGroup.isShown()) {
			// INVISIBLE keeps the group's layout space, so the video does not shift when the
			// buttons hide.
			mBtnGroup.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
			case MediaPlayer.MEDIA_INFO_BUFFERING_START:
				mPBBuffering.setVisibility(View.VISIBLE);
				break;
			case MediaPlayer.MEDIA_INFO_BUFFERING_END:
				mPBBuffering.setVisibility(View.GONE);
				break;
			// An unsupported subtitle is ignored and leaves the buffering indicator as it is; other
			// unlisted codes hide it.
			case MediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
				break;
			default:
				mPBBuffering.setVisibility(View.GONE);
				break;
		}
		return false;
	}

	/**
	 * Loads one image URL into one ImageView; each load() starts a new background task.
	 */
	class URLImageParser{

		ImageView container;
		String url;

		public URLImageParser(ImageView t, String htmlSrc){

			this.url = htmlSrc;
			this.container = t;
		}

		public void load(){

			getDrawable(url);

		}
		public void getDrawable(String source){
			ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask();
			asyncTask.execute(source);
		}


		public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {

			@Override
			protected Drawable doInBackground(String... params) {
				return fetchDrawable(params[0]);
			}

			@Override
			protected void onPostExecute(Drawable result) {
				container.setImageDrawable(result);
			}

			public Drawable fetchDrawable(String urlString) {
				Drawable drawable;
				// Any failure in the download or decode ends in null rather than an exception.
				try {
					InputStream is = fetch(urlString);
					drawable = Drawable.createFromStream(is, "src");

					// Bounds follow the image's intrinsic size.
					drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
				} catch (Exception e) {
					return null;
				}
				return drawable;
			}

			private InputStream fetch(String urlString) throws MalformedURLException, IOException {
				DefaultHttpClient httpClient = new DefaultHttpClient();
				HttpGet request = new HttpGet(urlString);
				// The body is read whole, so the client is shut down before it is handed on.
				try {
					HttpResponse response = httpClient.execute(request);
					// The entire body is buffered in memory before the stream is returned.
					return new ByteArrayInputStream(EntityUtils.toByteArray(response.getEntity()));
				} finally {
					httpClient.getConnectionManager().shutdown();
				}
			}
		}
	}
}
