/*
 * Drives a two-row video picker: a grid of category radio buttons on top, and below it a grid with
 * one page of the chosen category's videos, plus previous and next page buttons. All data comes
 * from MTDataProvider. Picking a category reloads page 0, and picking a video hands it to the
 * activity's video fragment to play. playNext and playPre step through the current page by
 * simulating clicks. Selection is tracked by name in mCategoryCheckedItemName and
 * mDetailItemCheckedItemName, which both adapters read. init() must run after onCreateView and
 * after MTDataProvider has data.
 */
package com.lanmetia.moneytreetv.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.Toast;

import com.lanmetia.moneytreetv.MTMainActivity;
import com.lanmetia.moneytreetv.R;
import com.lanmetia.moneytreetv.cache.MTDataProvider;
import com.lanmetia.moneytreetv.pojo.VideoPOJO.Video;
import com.lanmetia.moneytreetv.pojo.VideoPOJO.VideoCategory;
import com.lanmetia.moneytreetv.util.MTLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class MTMainListFragment extends MTBaseFragment implements
		OnClickListener {

	/**
	 * Receives play requests. It is fetched from MTMainActivity in init and checked for null
	 * before each play.
	 */
	private MTMainVideoFragment mVideoFragment;

	private GridView mGVCategory;
	private GridView mGVDetail;
	private GridCategoryAdapter mCategoryAdapter;
	private GridDetailAdapter mDetailAdapter;

	private List<VideoCategory> mCategories;
	private List<Video> mVideos;

	/**
	 * Type of the category being shown. The category adapter and every paging call key on this
	 * name, not on a grid position.
	 */
	private String mCategoryCheckedItemName;
	/**
	 * Title of the selected video. It stays null until the first detail row with a title is drawn,
	 * and that row then becomes the selection.
	 */
	private String mDetailItemCheckedItemName;

	private OnItemCheckListener mCategoryListener;

	private OnItemCheckListener mDetailListener;

	/**
	 * Must equal MTDataProvider's page size, because onClick treats a page holding exactly this
	 * many videos as full before moving on.
	 */
	private final int COUNT_PER_PAGE = 5;
	private int mPage = 0;
	/**
	 * Index of the playing video within the current page's list, not within the whole category.
	 */
	private int mPlayPosition;
	
	private Button mPreButton;
	private Button mNextButton;
	
	public MTMainListFragment() {
		// Category handler: resets paging and reloads the detail grid for the chosen type. If the
		// category carries a message, it is shown as a toast.
		mCategoryListener = new OnItemCheckListener() {

			@Override
			public void onItemChecked(View v, int pos) {
				MTLog.d("", "onItemChecked : view=" + v + ",position=" + pos);
				// A category opens on its first page.
				VideoCategory category = mCategories.get(pos);

				mCategoryCheckedItemName = category.getVideoType();
				mPage = 0;
				mVideos = MTDataProvider.getInstance()
						.getVideosByTypeAndPage(mCategoryCheckedItemName, mPage);
				String msg = category.getMsg();
				if (msg != null) {
					Toast.makeText(mSelf, msg, Toast.LENGTH_LONG).show();
				}
				mDetailAdapter.setList(mVideos);
				mDetailAdapter.notifyDataSetChanged();
				checkNevigator();
			}
		};

		// Video handler: it records the row and title before playing, so the adapter's uncheck
		// loop that runs afterwards already sees the new title.
		mDetailListener = new OnItemCheckListener() {

			@Override
			public void onItemChecked(View v, int pos) {
				MTLog.d("", "onItemChecked : view=" + v + ",position=" + pos);
				Video video = mVideos.get(pos);
				mPlayPosition = pos;
				mDetailItemCheckedItemName = video.getTitle();
				if (mVideoFragment != null) {
					mVideoFragment.play(video);
				}
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.main_list, container, false);
		return mContentView;
	}

	/**
	 * Needs an MTMainActivity host and at least one category. The first category is shown at
	 * start, and the grid gets one column per category so that all of them fit on one row.
	 */
	public void init() {
		MTMainActivity mainAct = (MTMainActivity) getActivity();
		mVideoFragment = mainAct.getVideoFragment();

		mGVCategory = (GridView) mContentView.findViewById(R.id.category);
		mGVDetail = (GridView) mContentView.findViewById(R.id.detail_list);
		mPreButton = (Button) mContentView.findViewById(R.id.page_pre_btn);
		mPreButton.setOnClickListener(this);
		mNextButton = (Button) mContentView.findViewById(R.id.page_next_btn);
		mNextButton.setOnClickListener(this);
		// 顶部的GridView
		mCategoryAdapter = new GridCategoryAdapter(mSelf);
		mCategories = MTDataProvider.getInstance().getVideoCategory();
		mCategoryAdapter.setList(mCategories);
		mCategoryAdapter.setOnItemCheckListener(mCategoryListener);
		mGVCategory.setNumColumns(mCategories.size());
		mGVCategory.setAdapter(mCategoryAdapter);

		// 底部的视频列表
		mDetailAdapter = new GridDetailAdapter(mSelf);
		// Starts on the first category at page 0; mPage is already 0 from its initializer.
		mCategoryCheckedItemName = mCategories.get(0).getVideoType();
		mVideos = MTDataProvider.getInstance().getVideosByTypeAndPage(
				mCategoryCheckedItemName, 0);
		mDetailAdapter.setList(mVideos);
		mDetailAdapter.setOnItemCheckListener(mDetailListener);
		mGVDetail.setAdapter(mDetailAdapter);
	}

	@Override
	public void onResponse(Object response, String taskId, boolean rawData) {

	}

	@Override
	public boolean isAvaliable() {
		return true;
	}

	/**
	 * Category grid adapter that makes radio buttons in separate grid cells act as one group.
	 * Checking one reports it and unchecks the others, and the current category's button cannot be
	 * left unchecked.
	 */
	class GridCategoryAdapter extends BaseAdapter implements OnCheckedChangeListener{
		// 初始化变量
		private List<VideoCategory> list = null;
		private Context context;
		private LayoutInflater mInflater;
		private OnItemCheckListener mListener;
		/**
		 * Holds every button ever inflated. Recycled buttons stay in the set, so the uncheck loop
		 * reaches all cells.
		 */
		private HashSet<RadioButton> mButtons;
		
		private class GridHolder {
			RadioButton button;
			int index;
		}
		
		public GridCategoryAdapter(Context c) {
			super();
			context = c;
			mButtons = new HashSet<RadioButton>();
		}

		/**
		 * Also fetches the inflater, so setList must be called before the grid asks for views.
		 */
		public void setList(List<VideoCategory> list) {
			this.list = list;
			mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public void setOnItemCheckListener(OnItemCheckListener listener) {
			mListener = listener;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int index) {
			return list.get(index);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Views are reused through the GridHolder tag. A button is checked when its text equals
		 * the current category name.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridHolder holder = null;  
            if(convertView == null) {  
                convertView = mInflater.inflate(R.layout.category_item, null);
                holder = new GridHolder();  
                holder.button = (RadioButton) convertView.findViewById(R.id.button);
                mButtons.add(holder.button);
                holder.index = position;
                holder.button.setOnCheckedChangeListener(GridCategoryAdapter.this);
                convertView.setTag(holder);  
            } else {  
                holder = (GridHolder) convertView.getTag();  
                // A recycled view takes the new position, so a check reports the row shown.
                holder.index = position;
            }
            
            VideoCategory info = list.get(position);
            String titleName = info.getVideoType();
            if(info != null) {
	            holder.button.setText(titleName);
	            if (mCategoryCheckedItemName.equals(titleName)) {
	            	holder.button.setChecked(true);
	            }
            }
            return convertView;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			MTLog.d("", "onCheckedChanged : v=" + buttonView + ",isChecked=" + isChecked);
			// The listener runs first, so mCategoryCheckedItemName already holds the new type when
			// the loop unchecks the rest. The old button then fails the name test in the else
			// branch and stays unchecked. If the loop ran first, the old button would still match
			// the stored name and check itself again.
			if (isChecked) {
				GridHolder holder = (GridHolder)buttonView.getTag();
				int position = holder.index;
				if (mListener != null) {
					mListener.onItemChecked(buttonView, position);
				}
				if (mButtons != null) {
					for (RadioButton b : mButtons) {
				    	if (b != buttonView) {
				    		String btnName = b.getText().toString();
				    		if (!b.isChecked() && btnName.equals(mCategoryCheckedItemName)) {
				    			continue;
				    		}
				    		b.setChecked(false);
				    	}
				    }
				}
			} else {
				// 不能取消选择
				String btnName = buttonView.getText().toString();
				
				// Only the current category's button is re-checked and reported again, which
				// reloads page 0 of that category. Any other button may be unchecked freely.
				if (btnName.equals(mCategoryCheckedItemName)) {
					buttonView.setChecked(true);
					
					GridHolder holder = (GridHolder)buttonView.getTag();
					int position = holder.index;
					if (mListener != null) {
						mListener.onItemChecked(buttonView, position);
					}
				}
			}
		}

	}

	/**
	 * Video grid adapter with the same single-choice behaviour as the category adapter, plus a
	 * lookup of a button by row for playNext and playPre. Unlike the category adapter, it has no
	 * guard against unchecking.
	 */
	class GridDetailAdapter extends BaseAdapter implements OnCheckedChangeListener {
		// 初始化变量
		private List<Video> list = null;
		private Context context;
		private LayoutInflater mInflater;
		private OnItemCheckListener mListener;
		private HashSet<RadioButton> mButtons;

		private class GridHolder {
			RadioButton button;
			int index;
		}
		
		public GridDetailAdapter(Context c) {
			super();
			context = c;
			mButtons = new HashSet<RadioButton>();
		}
		
		/**
		 * Searches the inflated buttons for one whose holder index matches. Returns null if no row
		 * currently shown has that index.
		 */
		public RadioButton getButtonByIndex(int index) {
			for (RadioButton b : mButtons) {
		    	GridHolder holder = (GridHolder)b.getTag();
		    	if (holder.index == index) {
		    		return b;
		    	}
		    }
			return null;
		}

		public void setList(List<Video> list) {
			this.list = list;
			mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public void setOnItemCheckListener(OnItemCheckListener listener) {
			mListener = listener;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int index) {
			return list.get(index);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridHolder holder = null;
            if(convertView == null) {  
                convertView = mInflater.inflate(R.layout.detail_item, null);
                holder = new GridHolder();  
                holder.button = (RadioButton) convertView.findViewById(R.id.button);
                mButtons.add(holder.button);
                holder.index = position;
                holder.button.setOnCheckedChangeListener(GridDetailAdapter.this);
                convertView.setTag(holder);  
            } else {
            	holder = (GridHolder) convertView.getTag();  
            	// As in the category adapter, recycled views get the new position, so
            	// getButtonByIndex follows the rows currently shown.
            	holder.index = position;
            	convertView.setTag(holder);
            }
            // Each row shows the title and the issue time. The time is read as epoch milliseconds
            // and formatted as year/month/day hour:minute in the default time zone, with a new
            // formatter on each call.
            Video info = list.get(position);
            long time = info.getIssueTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            String timeStr = sdf.format(new Date(time));
            String titleName = info.getTitle() + "\n" + timeStr;
            if(info != null) {
	            holder.button.setText(titleName);
	            // With no selection yet, the first drawn row that has a title becomes the
	            // selection. Checking it here fires onCheckedChanged, because the button's
	            // listener is already registered.
	            if (mDetailItemCheckedItemName == null && info.getTitle() != null) {
	            	mDetailItemCheckedItemName = info.getTitle();
	            	holder.button.setChecked(true);
	            } else if (mDetailItemCheckedItemName.equals(info.getTitle())) {
	            	holder.button.setChecked(true);
	            } else {
	            	// This explicit uncheck clears recycled buttons that last showed a different
	            	// title.
	            	holder.button.setChecked(false);
	            }
            }
            return convertView;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			MTLog.d("", "onCheckedChanged : v=" + buttonView + ",isChecked=" + isChecked);
			// As with categories, the listener stores the new title before the loop unchecks the
			// other buttons.
			if (isChecked) {
				GridHolder holder = (GridHolder)buttonView.getTag();
				int position = holder.index;
				if (mListener != null) {
					mListener.onItemChecked(buttonView, position);
				}
				
				if (mButtons != null) {
					for (RadioButton b : mButtons) {
				    	if (b != buttonView) {
				    		String btnName = b.getText().toString();
				    		if (!b.isChecked() && btnName.equals(mDetailItemCheckedItemName)) {
				    			continue;
				    		}
				    		b.setChecked(false);
				    	}
				    }
				}
			}
		}

	}

	/**
	 * Callback the adapters use to report a checked row by its position in the current list.
	 */
	public interface OnItemCheckListener {
		void onItemChecked(View v, int pos);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.page_pre_btn:
			// Previous stops at page 0.
			if (mPage > 0) {
				mPage--;
			} else {
				return;
			}
			mVideos = MTDataProvider.getInstance().getVideosByTypeAndPage(mCategoryCheckedItemName, mPage);
			mDetailAdapter.setList(mVideos);
			mDetailAdapter.notifyDataSetChanged();
			checkNevigator();
			break;
		case R.id.page_next_btn:
			// Next advances only from a full page, since a shorter page must be the category's
			// last.
			if (mVideos.size() == COUNT_PER_PAGE) {
				mPage++;
			} else {
				return;
			}
			mVideos = MTDataProvider.getInstance().getVideosByTypeAndPage(mCategoryCheckedItemName, mPage);
			mDetailAdapter.setList(mVideos);
			mDetailAdapter.notifyDataSetChanged();
			checkNevigator();
			break;

		default:
			break;
		}
	}

	/**
	 * Wraps around within the current page: with 5 videos, position 4 goes to 0. Clicking the
	 * row's radio button sends it through onCheckedChanged and mDetailListener, which starts
	 * playback.
	 */
	public void playNext() {
		int count = mVideos.size();
		mPlayPosition = (mPlayPosition + 1) % count;
		RadioButton radioButton = mDetailAdapter.getButtonByIndex(mPlayPosition);
		radioButton.performClick();
	}
	
	public void playPre() {
		int count = mVideos.size();
		// Adding count before subtracting keeps the index non-negative, because Java's % keeps the
		// sign of the dividend: with 5 videos, position 0 goes to 4. After the click, the title is
		// stored and the grid is redrawn so that getView checks the matching row.
		mPlayPosition = (mPlayPosition + count - 1) % count;
		Video video = mVideos.get(mPlayPosition);
		mDetailAdapter.getButtonByIndex(mPlayPosition).performClick();
		mDetailItemCheckedItemName = video.getTitle();
		mDetailAdapter.notifyDataSetChanged();
	}
	
	/**
	 * Previous is hidden on page 0. Next is shown only when the provider returns at least one
	 * video for the following page.
	 */
	public void checkNevigator() {
		if (mPage == 0) {
			mPreButton.setVisibility(View.INVISIBLE);
		} else {
			mPreButton.setVisibility(View.VISIBLE);
		}
		List<Video> videos = MTDataProvider.getInstance().getVideosByTypeAndPage(mCategoryCheckedItemName, mPage + 1);
		if (videos != null && videos.size() > 0) {
			mNextButton.setVisibility(View.VISIBLE);
		} else {
			mNextButton.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Exceptions are swallowed so that onResume survives being called before init() has set
		// the buttons, when checkNevigator would fail on them.
		try {
			checkNevigator();
		} catch (Exception e) {
			
		}
		
	}
}
