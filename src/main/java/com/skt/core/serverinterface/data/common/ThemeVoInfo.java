package com.skt.core.serverinterface.data.common;

import com.google.gson.annotations.SerializedName;

/**
 * Field names act as the JSON keys. The display times also accept the shorter startTime/endTime
 * keys, so keep those annotations if the fields are renamed.
 */
public class ThemeVoInfo {
	/**
	 * - themeId : String - themeNm : String - bgImg : String - endTime :
	 * String - totCnt : Integer
	 */

	// 테마 ID
	protected String themeId = "";
	// 테마 명
	protected String themeNm = "";
	// 배경 이미지
	protected String bgImg = "";
	// 테마 노출 startTime
	@SerializedName(value = "themeDpStartTime", alternate = { "startTime" })
	protected String themeDpStartTime = "";
	// 테마 노출 endTime
	@SerializedName(value = "themeDpEndTime", alternate = { "endTime" })
	protected String themeDpEndTime = "";
	// 테마 상품 총 N개
	protected int totCnt = 0;

	public String getId() {
		return themeId;
	}

	public void setId(String themeId) {
		this.themeId = themeId;
	}

	public String getName() {
		return themeNm;
	}

	public void setName(String name) {
		themeNm = name;
	}

	public String getBgImg() {
		return bgImg;
	}

	public void setBgImg(String bgImg) {
		this.bgImg = bgImg;
	}

	public String getDpStartTime() {
		return themeDpStartTime;
	}

	public void setDpStartTime(String themeDpStartTime) {
		this.themeDpStartTime = themeDpStartTime;
	}

	public String getDpEndTime() {
		return themeDpEndTime;
	}

	public void setDpEndTime(String themeDpEndTime) {
		this.themeDpEndTime = themeDpEndTime;
	}

	/**
	 * Stays 0 unless a value is set, so 0 can also mean no count was received.
	 */
	public int getTotCnt() {
		return totCnt;
	}

	public void setTotCnt(int totCnt) {
		this.totCnt = totCnt;
	}
}
