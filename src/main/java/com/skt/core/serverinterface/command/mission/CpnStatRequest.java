/*
 * Builds a mission coupon-status request, typed to MissionCpnStatData. Two values are fixed by the
 * constructor, and the rest are set later through setters. getCpnId reads value1 and getMsCpnId
 * reads value2. value3, value4 and value6 are written through setMsId, setBeId and setMsRoomSeq.
 */
package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.mission.MissionCpnStatData;

public class CpnStatRequest extends BaseRequest<MissionCpnStatData> {
	private String value1 = ""; //미션번호
	private String value2 = ""; //GET, USE
	private String value3 = "";
	private String value4 = "";
	private String value5 = "";
	/**
	 * Unlike value3 to value5, value6 defaults to null until setMsRoomSeq is called.
	 */
	private String value6;

	/**
	 * Only value1 (read by getCpnId) and value2 (read by getMsCpnId) come from here, and neither
	 * has a setter.
	 */
	public CpnStatRequest(String value1, String value2) {
		super();
		this.command = Commands.Command.TLIFE_MISSION_CPNSTAT;

		this.value1 = value1;
		this.value2 = value2;
	}

	public String getCpnId() {
		return this.value1;
	}

	public String getMsId() {
		return value3;
	}

	/**
	 * getMsId/setMsId work on value3 and getBeId/setBeId on value4, so both return an empty string
	 * rather than null before they are set.
	 */
	public void setMsId(String value3) {
		this.value3 = value3;
	}

	public String getBeId() {
		return value4;
	}

	public void setBeId(String value4) {
		this.value4 = value4;
	}

	public String getSetRank() {
		return value5;
	}

	public String getMsCpnId() {
		return value2;
	}

	public String getMsRoomSeq() {
		return value6;
	}

	public void setMsRoomSeq(String value6) {
		this.value6 = value6;
	}
}
