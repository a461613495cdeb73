package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.mission.OperationData;

/**
 * Sends TLIFE_MISSION_OPERATION for one benefit id (value1).
 */
public class OperationRequest extends BaseRequest<OperationData> {
	private String value1;

	public OperationRequest(String beId) {
		super();
		this.command = Commands.Command.TLIFE_MISSION_OPERATION;
		this.value1 = beId;
	}

	public String getBeId() {
		return value1;
	}
}
