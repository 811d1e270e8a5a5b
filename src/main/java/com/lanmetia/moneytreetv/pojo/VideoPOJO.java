/*
 * Holds a decoded video-list reply: the authors, and the categories, each with a type name, a
 * message and its videos. Jackson fills the objects through their setters, so each setter's
 * property name is also the JSON key it reads. A Video names its author by a string rather than
 * holding an Author, so joining the two means searching authorList by name.
 */
package com.lanmetia.moneytreetv.pojo;

import com.fasterxml.jackson.annotation.JsonTypeName;

import java.util.List;

/**
 * A payload whose requestID is "getVideoForTV" (VideoAPI.getVideoList) deserializes into this
 * class: the authors and the video categories.
 */
@JsonTypeName(value="getVideoForTV")
public class VideoPOJO extends BasePOJO{
	/**
	 * Each entry is matched to videos through Author.name.
	 */
	private List<Author> authorList;
	/**
	 * Holds categories, not single videos; the name must stay "video" because it is the JSON key.
	 */
	private List<VideoCategory> video;
	public List<Author> getAuthorList() {
		return authorList;
	}
	public void setAuthorList(List<Author> authorList) {
		this.authorList = authorList;
	}
	public List<VideoCategory> getVideo() {
		return video;
	}
	public void setVideo(List<VideoCategory> video) {
		this.video = video;
	}

	public static class Author {
		private String name;
		/**
		 * The key is spelled imgurl in the JSON, so renaming this property stops the picture URL
		 * from loading.
		 */
		private String imgurl;
		private String info;
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getImgurl() {
			return imgurl;
		}
		public void setImgurl(String imgurl) {
			this.imgurl = imgurl;
		}
		public String getInfo() {
			return info;
		}
		public void setInfo(String info) {
			this.info = info;
		}
	}

	/**
	 * One category: its type name, which is the key used to fetch its pages, a message text, and
	 * the whole list of its videos rather than a single page.
	 */
	public static class VideoCategory {
		private String videoType;
		/**
		 * The full list of the category; splitting it into pages happens outside this class.
		 */
		private List<Video> data;
		private String msg;
		public String getVideoType() {
			return videoType;
		}
		public void setVideoType(String videoType) {
			this.videoType = videoType;
		}
		public List<Video> getData() {
			return data;
		}
		public void setData(List<Video> data) {
			this.data = data;
		}
		public String getMsg() {
			return msg;
		}
		public void setMsg(String msg) {
			this.msg = msg;
		}
	}

	public static class Video {
		private String title;
		/**
		 * Epoch milliseconds.
		 */
		private long issueTime;
		/**
		 * The author's name, as in Author.getName().
		 */
		private String author;
		/**
		 * The playable URL.
		 */
		private String videoAdd;
		/**
		 * The id that identifies this video in watch-time reports.
		 */
		private String newsID;
		public String getTitle() {
			return title;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public long getIssueTime() {
			return issueTime;
		}
		public void setIssueTime(long issueTime) {
			this.issueTime = issueTime;
		}
		public String getAuthor() {
			return author;
		}
		public void setAuthor(String author) {
			this.author = author;
		}
		public String getVideoAdd() {
			return videoAdd;
		}
		public void setVideoAdd(String videoAdd) {
			this.videoAdd = videoAdd;
		}
		public String getNewsID() {
			return newsID;
		}
		public void setNewsID(String newsID) {
			this.newsID = newsID;
		}
	}
}
