/*
 * Request typed to OperationData that exposes one string through getValue1. It declares no
 * constructor of its own, so command keeps whatever BaseRequest sets.
 */
package com.skt.core.serverinterface.command.mission;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.data.mission.OperationData;

public class OperationRequest extends BaseRequest<OperationData> {
	private String value1;

	public String getValue1() {
		return value1;
	}
}
