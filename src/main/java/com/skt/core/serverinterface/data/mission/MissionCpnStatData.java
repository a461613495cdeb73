/*
 * Carries coupon counts and two status codes for a mission. The counts are plain ints, so any
 * count never set reads as 0. The two status getters hold the only logic: each substitutes a
 * default enum when its field is null.
 */
package com.skt.core.serverinterface.data.mission;

import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;

public class MissionCpnStatData extends TlifeInterfaceData {

	private int totCpnCnt;
	private int remainCpnCnt;
	private int basicCpnCnt;
	private int addCpnCnt;
	private int beEntryCnt;
	private int msJoinCnt;
	/**
	 * The accessors are named getBeStat and setBeStat while the field is beStatCd; a field-based
	 * mapper such as Gson uses beStatCd as the key.
	 */
	private EBenefitStatusCode beStatCd;
	private EMissionStatusCode msStatCd;

	public int getTotCpnCnt() {
		return totCpnCnt;
	}
	public void setTotCpnCnt(int totCpnCnt) {
		this.totCpnCnt = totCpnCnt;
	}
	public int getRemainCpnCnt() {
		return remainCpnCnt;
	}
	public void setRemainCpnCnt(int remainCpnCnt) {
		this.remainCpnCnt = remainCpnCnt;
	}
	public int getBasicCpnCnt() {
		return basicCpnCnt;
	}
	public void setBasicCpnCnt(int basicCpnCnt) {
		this.basicCpnCnt = basicCpnCnt;
	}
	public int getAddCpnCnt() {
		return addCpnCnt;
	}
	public void setAddCpnCnt(int addCpnCnt) {
		this.addCpnCnt = addCpnCnt;
	}
	public int getBeEntryCnt() {
		return beEntryCnt;
	}
	public void setBeEntryCnt(int beEntryCnt) {
		this.beEntryCnt = beEntryCnt;
	}
	public int getMsJoinCnt() {
		return msJoinCnt;
	}
	public void setMsJoinCnt(int msJoinCnt) {
		this.msJoinCnt = msJoinCnt;
	}
	/**
	 * A null status is replaced by BENEFIT_STATUS_CODE_BEFORE and written back, so after the first
	 * call the field is no longer null; only setBeStat(null) clears it again.
	 */
	public EBenefitStatusCode getBeStat() {
		if (beStatCd == null) {
			beStatCd = EBenefitStatusCode.BENEFIT_STATUS_CODE_BEFORE;
		}
		return beStatCd;
	}
	public void setBeStat(EBenefitStatusCode beStatCd) {
		this.beStatCd = beStatCd;
	}
	/**
	 * Same write-back default as getBeStat, here MISSION_STATUS_CODE_NONE.
	 */
	public EMissionStatusCode getMsStat() {
		if (msStatCd == null) {
			msStatCd = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
		}
		return msStatCd;
	}
	public void setMsStat(EMissionStatusCode msStatCd) {
		this.msStatCd = msStatCd;
	}

}
