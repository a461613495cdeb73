/*
 * Carries one string flag, benefitOprYn, on top of TlifeInterfaceData; nothing here parses it, and
 * it is null until set.
 */
package com.skt.core.serverinterface.data.mission;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class OperationData extends TlifeInterfaceData {

    private String benefitOprYn;

	public String getBenefitOprYn() {
		return benefitOprYn;
	}

	public void setBenefitOprYn(String benefitOprYn) {
		this.benefitOprYn = benefitOprYn;
	}

}
