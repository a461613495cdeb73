/*
 * Carries one string, successType, on top of TlifeInterfaceData; nothing here reads the value, and
 * it is null until set.
 */
package com.skt.core.serverinterface.data.mission;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class MissionFriendJoinData extends TlifeInterfaceData {

    private String successType;

	public String getSuccessType() {
		return successType;
	}

	public void setSuccessType(String successType) {
		this.successType = successType;
	}

}
