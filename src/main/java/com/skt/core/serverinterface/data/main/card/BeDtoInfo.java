/*
 * Holds one dedicated theme as plain fields with get/set pairs: id, name, background image, type,
 * an event-theme flag and display start and end times. Each String field starts as "", so a getter
 * returns "" until its setter runs; setters store whatever they are given, including null.
 */
package com.skt.core.serverinterface.data.main.card;

/**
 * 전용테마 정보
 */
public class BeDtoInfo {

	// 전용테마ID
	protected String beId = "";
	// 전용테마명
	protected String beNm = "";
	// 배경이미지
	protected String bgImg = "";
	// 전용테마타입
	protected String beType = "";
	// 이벤트성 테마여부
	protected boolean isEventTheme = false;
	// 전용테마 노출시작일시
	protected String beDpStartTime = "";
	// 전용테마 노출종료일시
	protected String beDpEndTime = "";

	public String getBeId() {
		return beId;
	}

	public void setBeId(String beId) {
		this.beId = beId;
	}

	public String getBeNm() {
		return beNm;
	}

	public void setBeNm(String beNm) {
		this.beNm = beNm;
	}

	public String getBgImg() {
		return bgImg;
	}

	public void setBgImg(String bgImg) {
		this.bgImg = bgImg;
	}

	public String getBeType() {
		return beType;
	}

	public void setBeType(String beType) {
		this.beType = beType;
	}

	/**
	 * The getter shares its name with the field, while the setter is setIsEventTheme; the flag
	 * defaults to false.
	 */
	public boolean isEventTheme() {
		return isEventTheme;
	}

	public void setIsEventTheme(boolean isEventTheme) {
		this.isEventTheme = isEventTheme;
	}

	public String getBeDpStartTime() {
		return beDpStartTime;
	}

	public void setBeDpStartTime(String beDpStartTime) {
		this.beDpStartTime = beDpStartTime;
	}

	public String getBeDpEndTime() {
		return beDpEndTime;
	}

	public void setBeDpEndTime(String beDpEndTime) {
		this.beDpEndTime = beDpEndTime;
	}

}
