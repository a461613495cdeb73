/*
 * Models a music channel list as a list of categories. Each category holds an image URL and its
 * channels, and each channel has an id, name, info and image. The outer class is itself the list,
 * so getCategory gives back this same object.
 */
package com.skt.core.serverinterface.data.common;

import java.util.ArrayList;
import java.util.List;

/**
 * 뮤직 채널 목록. 서버 응답의 musicChannelList 배열이 카테고리 목록이다.
 */
public class MusicChannelListInfo extends ArrayList<MusicChannelListInfo.MusicCategory> {

	public List<MusicCategory> getCategory() {
		// Returns this instance, not a copy, so adding or removing through the result changes this
		// list.
		return this;
	}

	/**
	 * 뮤직 카테고리
	 */
	public static class MusicCategory {
		protected String imageUrl;
		/**
		 * Stays null until assigned; no empty list is created by default.
		 */
		protected List<CategoryChannelInformation> categoryChannelInformation;

		public String getImageUrl() {
			return imageUrl;
		}

		public List<CategoryChannelInformation> getCategoryChannelInformation() {
			return categoryChannelInformation;
		}
	}

	/**
	 * 카테고리의 채널 정보
	 */
	public static class CategoryChannelInformation {
		protected String channelId;
		protected String name;
		protected String info;
		protected String image720;

		public String getChannelId() {
			return channelId;
		}

		public String getName() {
			return name;
		}

		public String getInfo() {
			return info;
		}

		public String getImage720() {
			return image720;
		}
	}
}
