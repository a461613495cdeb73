/*
 * Builds a mission challenge request, typed to MissionChallengeData, around a mission type code
 * fixed at construction. Every string value is optional and is filled in afterward through paired
 * setters. setBeId, setRank, setMsId, setTicketMsId and setProdId write value1 through value5, in
 * that order, and the matching getters read them back.
 */
package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.mission.common.MissionChallengeData;
import com.skt.core.serverinterface.data.my.mission.EMissionTypeCode;

public class MissionChallengeRequest extends BaseRequest<MissionChallengeData> {
	/**
	 * Set only by the constructor and has no setter, so it is stored exactly as passed, null
	 * included.
	 */
	private EMissionTypeCode missionType;

	private String value1 = ""; //미션 구분 코드
	/**
	 * value2, value4 and value5 start as null, while value1 and value3 start empty. So getSetRank,
	 * getTicketMsId and getProdId return null until their setters run.
	 */
	private String value2;
	private String value3 = ""; //미션 번호 리스트
	private String value4;
	private String value5;

	public MissionChallengeRequest(EMissionTypeCode missionType) {
		super();
		this.command = Commands.Command.TLIFE_MISSION_CHALLENGE;
		this.missionType = missionType;
	}

	public EMissionTypeCode getMissionType() {
		return missionType;
	}

	public String getBeId() {
		return value1;
	}

	public void setBeId(String value1) {
		this.value1 = value1;
	}

	public String getSetRank() {
		return value2;
	}

	/**
	 * Writes the value that getSetRank reads, since both use value2.
	 */
	public void setRank(String value2) {
		this.value2 = value2;
	}

	public String getMsId() {
		return value3;
	}

	public void setMsId(String value3) {
		this.value3 = value3;
	}

	public String getTicketMsId() {
		return value4;
	}

	public void setTicketMsId(String value4) {
		this.value4 = value4;
	}

	public String getProdId() {
		return value5;
	}

	public void setProdId(String value5) {
		this.value5 = value5;
	}
}
