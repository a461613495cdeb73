package com.skt.core.serverinterface.data.common;

import com.google.gson.annotations.SerializedName;
import com.skt.core.serverinterface.data.TlifeInterfaceData;

/**
 * Gson fills these fields. totCnt also reads from the key msTotCnt and loginYn from mdnLoginYn,
 * but both are written back under their first name. Without explicit values the defaults below
 * stay in place.
 */
public class CommonInterfaceData extends TlifeInterfaceData {
	/** SKT회원여부*/
	protected boolean sktYn = false;
	
	/** 남은 티켓개수*/
	protected int remainTicketAmt = -1;
	
	/** 미션 총 개수*/
	@SerializedName(value = "totCnt", alternate = {"msTotCnt"})
	protected int totCnt = 0;
	
	/** 로그인여부*/
	@SerializedName(value = "loginYn", alternate = {"mdnLoginYn"})
	protected boolean loginYn = false;
	
	/** 공짜 프리패스 그룹*/
	protected boolean freePassGroupYn = false;
	
	/** Charge Group */
	protected String chargeGroup;

	/** SKT회원여부 getter*/
	public boolean getSktYn() {
		return sktYn;
	}

	/** SKT회원여부 setter*/
	public void setSktYn(boolean sktYn) {
		this.sktYn = sktYn;
	}

	/**
	 * 현재 보유 티켓 개수
	 * - 값이 없을경우 -1
	 * */
	public int getRemainTicketAmt() {
		// Stays -1 when the response has no value, so -1 means unknown rather than zero tickets.
		return remainTicketAmt;
	}

	/** 현재 보유 티켓 개수*/
	public void setRemainTicketAmt(int remainTicketAmt) {
		this.remainTicketAmt = remainTicketAmt;
	}

	/**
	 * 미션 총 개수
	 * - 값이 없을경우 0*/
	public int getTotCnt() {
		// Reads 0 both when the server sends 0 and when the value is absent.
		return totCnt;
	}

	/**
	 * 미션 총 개수
	 * - 값이 없을경우 0*/
	public void setTotCnt(int totCnt) {
		this.totCnt = totCnt;
	}

	/** 로그인여부*/
	public boolean isLoginYn() {
		return loginYn;
	}

	/** 로그인여부*/
	public void setLoginYn(boolean loginYn) {
		this.loginYn = loginYn;
	}

	/** 공짜 프리패스 그룹*/
	public boolean isFreePassGroupYn() {
		return freePassGroupYn;
	}

	/** 공짜 프리패스 그룹*/
	public void setFreePassGroupYn(boolean freePassGroupYn) {
		this.freePassGroupYn = freePassGroupYn;
	}

	/** Charge Group*/
	public String getChargeGroup() {
		return chargeGroup;
	}

	/** Charge Group*/
	public void setChargeGroup(String chargeGroup) {
		this.chargeGroup = chargeGroup;
	}
}
