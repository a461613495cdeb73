/*
 * Holds one live TV channel entry with its current program, start and end times, and a menu pair,
 * all as plain strings. Only programId, menu and subMenu have setters; the other fields have
 * getters only.
 */
package com.skt.core.serverinterface.data.common;

/**
 * 실시간 TV 채널 정보. menu, subMenu는 앱 연동(채널 바로가기)에만 쓰인다.
 */
public class TvChannelListInfo {

	protected String channelId;
	protected String channelNm;
	protected String stillImgUrl;
	protected String programId;
	protected String programNm;
	/**
	 * Kept as strings; this class neither parses nor checks their format or their order.
	 */
	protected String startTime;
	protected String endTime;
	protected String menu;
	protected String subMenu;

	public String getChannelId() {
		return channelId;
	}

	public String getChannelNm() {
		return channelNm;
	}

	public String getStillImgUrl() {
		return stillImgUrl;
	}

	public String getProgramId() {
		return programId;
	}

	/**
	 * Stores the argument as given, null included, with no check; the other setters work the same
	 * way.
	 */
	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public String getProgramNm() {
		return programNm;
	}

	public String getStartTime() {
		return startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getMenu() {
		return menu;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}

	public String getSubMenu() {
		return subMenu;
	}

	public void setSubMenu(String subMenu) {
		this.subMenu = subMenu;
	}
}
