/*
 * Holds one shared copy of the video categories and the author list taken from a VideoPOJO, and
 * answers lookups on them: an author by exact name, and a five-item page of one category's videos.
 * setData must run before the paging lookup, because that lookup reads the category list directly.
 */
package com.lanmetia.moneytreetv.cache;

import com.lanmetia.moneytreetv.pojo.VideoPOJO;
import com.lanmetia.moneytreetv.pojo.VideoPOJO.Author;
import com.lanmetia.moneytreetv.pojo.VideoPOJO.Video;
import com.lanmetia.moneytreetv.pojo.VideoPOJO.VideoCategory;

import java.util.ArrayList;
import java.util.List;

public class MTDataProvider {

	private static MTDataProvider mInstance;
	private List<VideoCategory> videoCategory;
	private List<Author> authors;
	/**
	 * Page size used by getVideosByTypeAndPage. The list fragment keeps its own equal constant to
	 * tell whether a page is full.
	 */
	private final int COUNT_PER_PAGE = 5;

	private MTDataProvider() {

	}

	public static synchronized MTDataProvider getInstance() {
		if (mInstance == null) {
			mInstance = new MTDataProvider();
		}
		return mInstance;
	}

	public void setData(VideoPOJO videoData) {
		setAuthor(videoData.getAuthorList());
		setVideoCategory(videoData.getVideo());
	}

	public List<VideoCategory> getVideoCategory() {
		return videoCategory;
	}

	public void setVideoCategory(List<VideoCategory> videoCategory) {
		this.videoCategory = videoCategory;
	}

	public List<Author> getAuthor() {
		return authors;
	}

	public void setAuthor(List<Author> author) {
		this.authors = author;
	}
	
	/**
	 * Linear scan that compares names with equals. Returns null when no author list has been set
	 * or when nothing matches.
	 */
	public Author getAuthorDetail(String name) {
		if (authors != null) {
			for (int i = 0; i < authors.size(); i++) {
				Author author = authors.get(i);
				if (author.getName().equals(name)) {
					return author;
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns the slice [page*5, (page+1)*5) of the first category whose type equals the argument,
	 * cut off at the end of the list. With 12 videos, page 2 gives indices 10 and 11, and page 3
	 * gives an empty list. Returns null only when no category has that type.
	 */
	public List<Video> getVideosByTypeAndPage(String type, int page) {
		for (int i = 0; i < videoCategory.size(); i++) {
			VideoCategory category = videoCategory.get(i);
			if (type.equals(category.getVideoType())) {
				List<Video> videos = category.getData();
				List<Video> retList = new ArrayList<Video>();
				for (int j = page * COUNT_PER_PAGE; j < videos.size()
						&& j < (page + 1) * COUNT_PER_PAGE; j++) {
					retList.add(videos.get(j));
				}
				return retList;
			}
		}
		return null;
	}
}
