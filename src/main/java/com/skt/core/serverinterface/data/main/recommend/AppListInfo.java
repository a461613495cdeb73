/*
 * Describes one app in a recommendation list: titles, package name, download and icon URLs, an
 * image URL list, intro text and URL, description, update date, version, size, category id and
 * name, service sequence, the sktOnlyYn flag, a reward amount and a participation flag.
 * RecommendAppsData searches its app list by pkgNm and by tSvcSeq, so those two fields act as
 * lookup keys. Every value is stored as given; dates, versions and sizes stay unparsed strings.
 */
package com.skt.core.serverinterface.data.main.recommend;

import java.util.List;

public class AppListInfo
{
	/**
	 * APP 타이틀
	 */
	protected String appTitle = "";

	public String getAppTitle() {
		return appTitle;
	}

	public void setAppTitle(String appTitle) {
		this.appTitle = appTitle;
	}

	/**
	 * APP 서브 타이틀
	 */
	protected String appSubTitle = "";

	public String getAppSubTitle() {
		return appSubTitle;
	}

	public void setAppSubTitle(String appSubTitle) {
		this.appSubTitle = appSubTitle;
	}

	/**
	 * APP 패키지 명
	 */
	protected String pkgNm = "";

	/**
	 * pkgNm is the key getAppInfoPKG matches with equals; because that lookup returns null for an
	 * empty argument, an app whose pkgNm stays empty can never be found by it.
	 */
	public String getPkgNm() {
		return pkgNm;
	}

	public void setPkgNm(String pkgNm) {
		this.pkgNm = pkgNm;
	}

	/**
	 * APP 다운로드 링크
	 */
	protected String appDwldUrl = "";

	public String getAppDwldUrl() {
		return appDwldUrl;
	}

	public void setAppDwldUrl(String appDwldUrl) {
		this.appDwldUrl = appDwldUrl;
	}

	/**
	 * APP 아이콘 URL
	 */
	protected String appIconUrl = "";

	public String getAppIconUrl() {
		return appIconUrl;
	}

	public void setAppIconUrl(String appIconUrl) {
		this.appIconUrl = appIconUrl;
	}

	/**
	 * APP 이미지 URL(LIST)
	 */
	protected List<String> appImgList = null;

	/**
	 * Starts null rather than empty, so callers must check before iterating.
	 */
	public List<String> getAppImgList() {
		return appImgList;
	}

	public void setAppImgList(List<String> appImgList) {
		this.appImgList = appImgList;
	}

	/**
	 *  APP 서비스소개 Msg
	 */
	protected String appIntroMsg = "";

	public String getAppIntroMsg() {
		return appIntroMsg;
	}

	public void setAppIntroMsg(String appIntroMsg) {
		this.appIntroMsg = appIntroMsg;
	}

	/**
	 *  APP 서비스소개 URL
	 */
	protected String appIntroUrl = "";

	/**
	 * getAppIntorUrl and setAppIntorUrl are the accessors of appIntroUrl.
	 */
	public String getAppIntorUrl() {
		return appIntroUrl;
	}

	public void setAppIntorUrl(String appIntroUrl) {
		this.appIntroUrl = appIntroUrl;
	}

	/**
	 * APP 설명
	 */
	protected String appDesc = "";

	public String getAppDesc() {
		return appDesc;
	}

	public void setAppDesc(String appDesc) {
		this.appDesc = appDesc;
	}

	/**
	 * APP 업데이트 날짜
	 */
	protected String appUpdDate = "";

	public String getAppUpdDate() {
		return appUpdDate;
	}

	public void setAppUpdDate(String appUpdDate) {
		this.appUpdDate = appUpdDate;
	}

	/**
	 *  APP 버전
	 */
	protected String appVer = "";

	public String getAppVer() {
		return appVer;
	}

	public void setAppVer(String appVer) {
		this.appVer = appVer;
	}

	/**
	 *  APP 사이즈
	 */
	protected String appSize = "";

	public String getAppSize() {
		return appSize;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}


	/**
	 *  APP 카테고리 아이디
	 */
	protected String appCategoryId = "";

	public String getAppCategoryId() {
		return appCategoryId;
	}

	public void setAppCategoryId(String appCategoryId) {
		this.appCategoryId = appCategoryId;
	}

	/**
	 * APP 서비스 시퀀스
	 */
	protected String tSvcSeq;

	/**
	 * tSvcSeq has no initializer, so it is null until set; getAppInfoSEQ compares its argument
	 * against this value, so an app with a null or empty sequence is never returned by that
	 * lookup.
	 */
	public String gettSvcSeq() {
		return tSvcSeq;
	}

	public void settSvcSeq(String tSvcSeq) {
		this.tSvcSeq = tSvcSeq;
	}

	/**
	 * APP 카테고리 명
	 */
	protected String appCategoryNm;

	/**
	 * Like tSvcSeq, appCategoryNm starts null while the other string fields start empty.
	 */
	public String getAppCategoryNm() {
		return appCategoryNm;
	}

	public void setAppCategoryNm(String appCategoryNm) {
		this.appCategoryNm = appCategoryNm;
	}

	/**
	 * SKT ONLY 애플리케이션 여부
	 */
	protected boolean sktOnlyYn = false;

	public boolean isSktOnlyYn() {
		return sktOnlyYn;
	}

	public void setSktOnlyYn(boolean sktOnlyYn) {
		this.sktOnlyYn = sktOnlyYn;
	}

	/**
	 * 리워드 금액
	 */
	protected int rewardTicketAmt;

	/**
	 * A plain int that starts at 0; no range or sign check is made when it is set.
	 */
	public int getRewardTicketAmt() {
		return rewardTicketAmt;
	}

	public void setRewardTicketAmt(int rewardTicketAmt) {
		this.rewardTicketAmt = rewardTicketAmt;
	}

	/**
	 * 참여 여부
	 */
	protected boolean participateYn = false;

	public boolean isParticipateYn() {
		return participateYn;
	}

	public void setParticipateYn(boolean participateYn) {
		this.participateYn = participateYn;
	}


}
