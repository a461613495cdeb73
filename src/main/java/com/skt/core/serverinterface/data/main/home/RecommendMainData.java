/*
 * Holds a recommendation main response: three latest-update times kept as unparsed strings, two
 * visit ids, a visit-done flag, a list of time offers that each carry their own benefit list, and
 * a list of basic offers. The two lists start null and the other references have no initializer,
 * so callers must handle null until the setters run; the flag starts false.
 */
package com.skt.core.serverinterface.data.main.home;

import com.skt.core.serverinterface.data.common.BenefitInfo;
import com.skt.core.serverinterface.data.common.CommonInterfaceData;

import java.util.List;

public class RecommendMainData extends CommonInterfaceData
{
	/**
	 * 최신 업데이트 날짜 MS
	 */
	protected String msLatestTime;

	/**
	 * Returned exactly as stored; no date parsing or format check happens here or in the other two
	 * time getters.
	 */
	public String getMsLatestTime() {
		return msLatestTime;
	}

	public void setMsLatestTime(String msLatestTime) {
		this.msLatestTime = msLatestTime;
	}

	/**
	 * 최신 업데이트 날짜 APP
	 */
	protected String appLatestTime;

	public String getAppLatestTime() {
		return appLatestTime;
	}

	public void setAppLatestTime(String appLatestTime) {
		this.appLatestTime = appLatestTime;
	}

	/**
	 * 최신 업데이트 날짜 EVENT
	 */
	protected String eventLatestTime;

	public String getEventLatestTime() {
		return eventLatestTime;
	}

	public void setEventLatestTime(String eventLatestTime) {
		this.eventLatestTime = eventLatestTime;
	}

	/**
	 * 방문 엠에스 아이디
	 */
	protected String visitMsId;

	public String getVisitMsId() {
		return visitMsId;
	}

	public void setVisitMsId(String visitMsId) {
		this.visitMsId = visitMsId;
	}

	/**
	 * 방문 TK 엠에스 아이디
	 */
	protected String visitTkMsId;

	public String getVisitTkMsId() {
		return visitTkMsId;
	}

	public void setVisitTkMsId(String visitTkMsId) {
		this.visitTkMsId = visitTkMsId;
	}

	/**
	 * 방문 MS 완료 여부
	 */
	protected boolean visitMsDoneYn;

	/**
	 * Getter and setter for visitMsDoneYn; the getter drops the Yn suffix while the setter keeps
	 * it.
	 */
	public boolean isVisitMsDone() {
		return visitMsDoneYn;
	}

	public void setVisitMsDoneYn(boolean visitMsDoneYn) {
		this.visitMsDoneYn = visitMsDoneYn;
	}

	/**
	 * 타임 오퍼 리스트
	 */
	protected List<TimeOfferList> timeOfferList = null;

	public List<TimeOfferList> getTimeOfferList() {
		return timeOfferList;
	}

	public void setTimeOfferList(List<TimeOfferList> timeOfferList) {
		this.timeOfferList = timeOfferList;
	}

	/**
	 * 베이직 오퍼 리스트
	 */
	protected List<BenefitInfo> basicOfferList = null;

	public List<BenefitInfo> getBasicOfferList() {
		return basicOfferList;
	}

	public void setBasicOfferList(List<BenefitInfo> basicOfferList) {
		this.basicOfferList = basicOfferList;
	}
}
