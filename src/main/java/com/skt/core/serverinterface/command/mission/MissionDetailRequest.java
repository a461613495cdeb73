/*
 * Builds a mission detail-view request, typed to MissionDetailViewData, from a mission id given at
 * construction. All other values start as empty strings and are filled in through setters. The
 * setter and getter names do not always match: getTicketMsId/setTicketMsId use value1,
 * getBeId/setBeId value2, getCpnId/setCpnId value3, setRank/getSetRank value4,
 * getUsrSelectSeq/setUsrSelectSeq value5, getMsRoomSeq/setMsRoomSeq value6, getTitle/setTitle
 * value7, and setMissionType/getTitlePrefix value8.
 */
package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.mission.MissionDetailViewData;

public class MissionDetailRequest extends BaseRequest<MissionDetailViewData> {
	/**
	 * The only field the constructor assigns, and it has no setter, so it is fixed after
	 * construction.
	 */
	private String missionId = ""; //미션번호
	private String value1 = ""; //상태(READY, ING, COMPLE, ALL)
	private String value2 = ""; //구분(행사, 경품 등), 빈칸은 전체
	private String value3 = ""; //비식별 값
	private String value4 = ""; //리스트의 비식별 값
	private String value5 = ""; //리스트의 다음 값
	private String value6 = "";
	private String value7 = "";
	private String value8 = "";

	public MissionDetailRequest(String missionId) {
		super();
		this.command = Commands.Command.TLIFE_MISSION_DETAIL_VIEW;

		this.missionId = missionId;
	}

	public String getTicketMsId() {
		return value1;
	}

	public void setTicketMsId(String value1) {
		this.value1 = value1;
	}

	public String getBeId() {
		return value2;
	}

	public void setBeId(String value2) {
		this.value2 = value2;
	}

	public String getMissionId() {
		return missionId;
	}

	public String getCpnId() {
		return value3;
	}

	public void setCpnId(String value3) {
		this.value3 = value3;
	}

	public String getSetRank() {
		return value4;
	}

	/**
	 * Pairs with getSetRank: both read or write value4.
	 */
	public void setRank(String value4) {
		this.value4 = value4;
	}

	public String getUsrSelectSeq() {
		return value5;
	}

	public void setUsrSelectSeq(String value5) {
		this.value5 = value5;
	}

	/**
	 * Reads value8, which only setMissionType writes, so the prefix returned is whatever was last
	 * passed to setMissionType, or "" if it was never called.
	 */
	public String getTitlePrefix() {
		return value8;
	}

	public void setMissionType(String value8) {
		this.value8 = value8;
	}

	public String getTitle() {
		return value7;
	}

	public void setTitle(String value7) {
		this.value7 = value7;
	}

	public String getMsRoomSeq() {
		return value6;
	}

	public void setMsRoomSeq(String value6) {
		this.value6 = value6;
	}
}
