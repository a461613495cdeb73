package com.skt.core.serverinterface.data.common;

import android.text.TextUtils;

import com.skt.core.serverinterface.data.benefit.CommonSeriesListInfo;

import java.util.List;

/**
 * 다목적 객체 정보 클래스
 * */
public class CommonMultiMediaObInfo {
	
	/** 이용시작일 */
	private String takenDt;
	
	/** 다운로드 가능 일시 */
	private String downDt;

	/** Multi-media object ID*/
	private String contentId;

	/** Multi-media object 명*/
	private String contentNm;

	/** Thumbnail image URL*/
	private String thumImg;

	/** Multi-media 종료 여부*/
	private boolean finYn;

	/** 사운드/동영상 총 재생 시간*/
	private String time;

	/** 사운드/동영상 재생 시간*/
	private int finTime;

	/** Multi-media 단위 구분 코드 */
	private String unitDivCd;
	
	/** 	저자*/
	private List<CommonAuthorInfo> author;
	
	/** 출판사 */
	private String publisher;
	
	/** 카테고리명*/
	private String mCategoryNm;

	/** 키워드 목록*/
	private List<String> keywordNmList;
	
	/** 컨텐츠 분류 코드 */
	private EMainCategory mCategoryId;
	
	/** 컨텐츠 설명 */
	private String about;
	
	/** 이용 만료일*/
	private String serviceEnDt;

	/** 다운로드 여부*/
	private boolean downYn;
	
	/** 전체 횟수*/
	private int beTotCnt;

	/** 사용횟수*/
	private String beUseCnt;

	/** 시리즈 여부*/
	private boolean seriesYn;
	
	/** 시리즈 주기*/
	private String seriesWeek;

	/** 상위 콘텐츠 ID*/
	private String upContentId;
	
	/** 총건수*/
	private String totCnt;
	
	/** 총페이지수*/
	private String totPage;

	/** 현재페이지*/
	private String pageNo;

	/** 성인여부*/
	private boolean adultYn;

	/** 시리즈 리스트*/
	private List<CommonSeriesListInfo> seriesObList;

	/** 서비스 이용 기간*/
	private String svcPeriod;

	public String getSvcPeriod() {
		// Only svcPeriod is null-safe here: a missing value reads as an empty string, while the
		// other String getters return null.
		return svcPeriod == null ? "" : svcPeriod;
	}

	public void setSvcPeriod(String svcPeriod) {
		this.svcPeriod = svcPeriod;
	}

	/** keywordNmList */
	public List<String> getKeywordNmList() {
		// Returned as stored, so it is null when unset rather than an empty list.
		return keywordNmList;
	}

	/** keywordNmList */
	public void setKeywordNmList(List<String> keywordNmList) {
		this.keywordNmList = keywordNmList;
	}

	public String getTakenDt() {
		return takenDt;
	}

	public void setTakenDt(String takenDt) {
		this.takenDt = takenDt;
	}

	public String getUpContentId() {
		return upContentId;
	}

	public void setUpContentId(String upContentId) {
		this.upContentId = upContentId;
	}

	public String getDownDt() {
		return downDt;
	}

	public void setDownDt(String downDt) {
		this.downDt = downDt;
	}

	/** Multi-media object ID*/
	public String getContentId() {
		return contentId;
	}

	/** Multi-media object ID*/
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	/** Multi-media object 명*/
	public String getContentNm() {
		return contentNm;
	}
	
	/** Multi-media object 명*/
	public void setContentNm(String contentNm) {
		this.contentNm = contentNm;
	}

	/** Thumbnail image URL*/
	public String getThumImg() {
		return thumImg;
	}

	/** Thumbnail image URL*/
	public void setThumImg(String thumImg) {
		this.thumImg = thumImg;
	}

	/** Multi-media 종료 여부*/
	public boolean getFinYn() {
		return finYn;
	}

	/** Multi-media 종료 여부*/
	public void setFinYn(boolean finYn) {
		this.finYn = finYn;
	}

	/** 사운드/동영상 총 재생 시간 - 값이 없을경우 -1*/
	public int getTime() {
		// time is kept as text and parsed on each call. Null or "" gives -1, "95" gives 95, and
		// text that is not a whole number, such as "1:35" or " 95", throws NumberFormatException.
		return TextUtils.isEmpty(time)?-1:Integer.parseInt(time);
	}
	
	/** 사운드/동영상 총 재생 시간*/
	public void setTime(String time) {
		this.time = time;
	}

	/** 사운드/동영상 재생 시간*/
	public int getFinTime() {
		// This is an int field, so an unset value reads 0, not the -1 that getTime uses.
		return finTime;
	}

	/** 사운드/동영상 재생 시간*/
	public void setFinTime(int finTime) {
		this.finTime = finTime;
	}

	/** Multi-media 단위 구분 코드 */
	public String getUnitDivCd() {
		return unitDivCd;
	}

	/** Multi-media 단위 구분 코드 */
	public void setUnitDivCd(String unitDivCd) {
		this.unitDivCd = unitDivCd;
	}

	/** 저자*/
	public List<CommonAuthorInfo> getAuthor() {
		return author;
	}

	/** 저자*/
	public void setAuthor(List<CommonAuthorInfo> author) {
		this.author = author;
	}

	/** 출판사*/
	public String getPublisher() {
		return publisher;
	}

	/** 출판사*/
	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	/** mCategoryNm */
	public String getmCategoryNm() {
		return mCategoryNm;
	}

	/** mCategoryNm */
	public void setmCategoryNm(String mCategoryNm) {
		this.mCategoryNm = mCategoryNm;
	}

	/** 컨텐츠 분류 코드 */
	public EMainCategory getCategoryId() {
		// The accessor drops the m of mCategoryId. It returns null when no category was set.
		return mCategoryId;
	}

	/** 컨텐츠 분류 코드 */
	public void setCategoryId(EMainCategory categoryId) {
		this.mCategoryId = categoryId;
	}

	/** 컨텐츠 설명*/
	public String getAbout() {
		return about;
	}

	/** 컨텐츠 설명*/
	public void setAbout(String about) {
		this.about = about;
	}

	/** 이용 만료일*/
	public String getServiceEnDt() {
		return serviceEnDt;
	}

	/** 이용 만료일*/
	public void setServiceEnDt(String serviceEnDt) {
		this.serviceEnDt = serviceEnDt;
	}

	/**
	 * 다운로드 여부*/
	public boolean getDownYn() {
		return downYn;
	}

	/**
	 * 다운로드 여부*/
	public void setDownYn(boolean downYn) {
		this.downYn = downYn;
	}

	/**
	 * 전체 횟수*/
	public int getBeTotCnt() {
		// Stored as an int and reads 0 when unset, while getBeUseCnt returns -1 in that case.
		return beTotCnt;
	}

	/**
	 * 전체 횟수*/
	public void setBeTotCnt(int beTotCnt) {
		this.beTotCnt = beTotCnt;
	}

	/**
	 * 사용횟수 - 값이 없을경우 -1*/
	public int getBeUseCnt() {
		// Same rule as getTime: null or "" gives -1, "3" gives 3, and non-numeric text throws
		// NumberFormatException.
		return TextUtils.isEmpty(beUseCnt)?-1:Integer.parseInt(beUseCnt);
	}

	/**
	 * 사용횟수*/
	public void setBeUseCnt(String beUseCnt) {
		this.beUseCnt = beUseCnt;
	}

	/**
	 * 시리즈 여부*/
	public boolean getSeriesYn() {
		return seriesYn;
	}

	/**
	 * 시리즈 여부*/
	public void setSeriesYn(boolean seriesYn) {
		this.seriesYn = seriesYn;
	}

	/**
	 * 시리즈 주기*/
	public String getSeriesWeek() {
		return seriesWeek;
	}

	/**
	 * 시리즈 주기*/
	public void setSeriesWeek(String seriesWeek) {
		this.seriesWeek = seriesWeek;
	}

	/********************************************************************************/
	/* 페이지 관련
	 ********************************************************************************/

	public String getTotCnt() {
		// Paging values are kept as the raw strings received. Nothing here converts or
		// range-checks them, and each can be null.
		return totCnt;
	}

	public void setTotCnt(String totCnt) {
		this.totCnt = totCnt;
	}

	public String getTotPage() {
		return totPage;
	}

	public void setTotPage(String totPage) {
		this.totPage = totPage;
	}

	public String getPageNo() {
		return pageNo;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	/** 성인여부*/
	public boolean isAdultYn() {
		return adultYn;
	}

	/** 성인여부*/
	public void setAdultYn(boolean adultYn) {
		this.adultYn = adultYn;
	}

	/** 시리즈 리스트*/
	public List<CommonSeriesListInfo> getBeConList() {
		// These accessors are named beConList but read and write seriesObList. The list is
		// returned as stored and may be null.
		return seriesObList;
	}

	/** 시리즈 리스트*/
	public void setBeConList(List<CommonSeriesListInfo> beConList) {
		this.seriesObList = beConList;
	}
}
