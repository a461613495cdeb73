package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.TlifeInterfaceData;
import com.skt.core.serverinterface.data.mission.InputInfoData;
import com.skt.core.serverinterface.data.mission.common.EMissionCase;

/**
 * Builds a mission input request, typed to TlifeInterfaceData. The mission number, mission case
 * and input info are fixed at construction; the other strings are set afterward. setRank/getRank
 * use value2, setBeId/getBeId value3, and setTicketMsId/getTicketMsId value4.
 */
public class PostInputRequest extends BaseRequest<TlifeInterfaceData> {
	private String value1 = ""; //미션번호
	private String value2 = "";
	/**
	 * value3 and value4 have no initializer, so getBeId and getTicketMsId return null until set,
	 * whereas value2 (read by getRank) starts empty.
	 */
	private String value3; //우편번호
	private String value4; //기본주소
	private EMissionCase missionCase;
	private InputInfoData inputInfo;

	/**
	 * value1, read back by getMsId, takes the first argument. The InputInfoData reference is
	 * stored as given and returned by getInputInfo.
	 */
	public PostInputRequest(String value1, EMissionCase missionCase, InputInfoData inputInfo) {
		super();
		this.command = Commands.Command.TLIFE_MISSION_INPUT;

		this.value1 = value1;
		this.missionCase = missionCase;
		this.inputInfo = inputInfo;
	}

	public String getMsId() {
		return value1;
	}

	public EMissionCase getMissionCase() {
		return missionCase;
	}

	public InputInfoData getInputInfo() {
		return inputInfo;
	}

	public String getBeId() {
		return value3;
	}

	public void setBeId(String value3) {
		this.value3 = value3;
	}

	public String getRank() {
		return value2;
	}

	public void setRank(String value2) {
		this.value2 = value2;
	}

	public String getTicketMsId() {
		return value4;
	}

	public void setTicketMsId(String value4) {
		this.value4 = value4;
	}
}
