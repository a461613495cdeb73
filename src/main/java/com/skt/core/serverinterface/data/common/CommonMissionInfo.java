/*
 * Holds one mission's values in plain fields, each read and written through its own getter and
 * setter, with no call order needed between them. Only two getters do more than return a field.
 * getCurrMsType hands back EMissionFriend.NONE when the field is null and leaves the field null.
 * getMsStatCd instead stores MISSION_STATUS_CODE_NONE into the field before returning it, so that
 * getter changes the object.
 */
package com.skt.core.serverinterface.data.common;

import com.skt.core.serverinterface.data.mission.common.EMissionFriend;

/**
 * 미션 데이타 컨테이너 클래스
 */
public class CommonMissionInfo {
	/** 사용자 선택 순번*/
	private String usrSelectSeq;

	/**공유받은 사람의 계정번호 - 공유형미션경우*/
	private String openUsrNo;
	
	/** 미션클리어 일자*/
	private String msDoneStartDt;
	
	/** 현재 미션타입 - 없으면 NONE */
	private EMissionFriend currMsType;
	
	/** 순위*/
	private String setRank;

	/** 미션 상태 코드 */
	private EMissionStatusCode msStatCd;

	/** 미션 ID*/
	private String msId;

	/** 미션 명*/
	private String msNm;
	
	/** 미션타입 */
	private String msType;
	
	/** 미션 클리어 여부*/
	private boolean msDoneYn;
	
	/** 중복 여부*/
	private boolean oberlapYn;
	
	/** 미션 달성에 필요한 개수*/
	private int goalCnt;
	
	/** 제한 시간*/
	private int limitTime;
	
	/** 초대한 인원수*/
	private int inviteCnt;
	
	/**
	 * Leaves every field at its Java default: null for strings and enums, false for the booleans,
	 * and 0 for the counts.
	 */
	public CommonMissionInfo(){
	}

	public String getUsrSelectSeq() {
		return usrSelectSeq;
	}

	public void setUsrSelectSeq(String usrSelectSeq) {
		this.usrSelectSeq = usrSelectSeq;
	}

	public String getOpenUsrNo() {
		return openUsrNo;
	}

	public void setOpenUsrNo(String openUsrNo) {
		this.openUsrNo = openUsrNo;
	}

	public String getMsDoneStartDt() {
		return msDoneStartDt;
	}

	public void setMsDoneStartDt(String msDoneStartDt) {
		this.msDoneStartDt = msDoneStartDt;
	}

	/**
	 * The caller never gets null, though the field itself keeps null; for example, after
	 * setCurrMsType(null) this still returns NONE.
	 */
	public EMissionFriend getCurrMsType() {
		return currMsType==null?EMissionFriend.NONE:currMsType;
	}

	public void setCurrMsType(EMissionFriend currMsType) {
		this.currMsType = currMsType;
	}

	public String getSetRank() {
		return setRank;
	}

	public void setSetRank(String setRank) {
		this.setRank = setRank;
	}

	/**
	 * Writes the default back into the field, so after the first call msStatCd holds
	 * MISSION_STATUS_CODE_NONE, whose code and description are both "".
	 */
	public EMissionStatusCode getMsStatCd() {
		if(msStatCd == null)
			msStatCd = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
		return msStatCd;
	}

	/**
	 * Passing null here is allowed; the next getMsStatCd call replaces it with
	 * MISSION_STATUS_CODE_NONE again.
	 */
	public void setMsStatCd(EMissionStatusCode msStatCd) {
		this.msStatCd = msStatCd;
	}

	public String getMsId() {
		return msId;
	}

	public void setMsId(String msId) {
		this.msId = msId;
	}

	public String getMsNm() {
		return msNm;
	}

	public void setMsNm(String msNm) {
		this.msNm = msNm;
	}

	public String getMsType() {
		return msType;
	}

	public void setMsType(String msType) {
		this.msType = msType;
	}

	/** 미션 클리어 여부*/
	public boolean getMsDoneYn() {
		return msDoneYn;
	}

	/** 미션 클리어 여부*/
	public void setMsDoneYn(boolean msDoneYn) {
		this.msDoneYn = msDoneYn;
	}

	/**
	 * False until set, since the constructor assigns nothing.
	 */
	public boolean getOberlapYn() {
		return oberlapYn;
	}

	public void setOberlapYn(boolean oberlapYn) {
		this.oberlapYn = oberlapYn;
	}

	public int getGoalCnt() {
		return goalCnt;
	}

	public void setGoalCnt(int goalCnt) {
		this.goalCnt = goalCnt;
	}

	public int getLimitTime() {
		return limitTime;
	}

	public void setLimitTime(int limitTime) {
		this.limitTime = limitTime;
	}

	public int getInviteCnt() {
		return inviteCnt;
	}

	public void setInviteCnt(int inviteCnt) {
		this.inviteCnt = inviteCnt;
	}
}
