/*
 * Holds a benefit-taken status and a use status, each starting at its NONE constant. The getters
 * turn a null field back into NONE and store it, so readers never get null, even after a null was
 * set.
 */
package com.skt.core.serverinterface.data.benefit;

import com.skt.core.serverinterface.data.common.CommonInterfaceData;
import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;

public class BenefitSaveData extends CommonInterfaceData {

	/**
	 * The setters accept null, and the NONE default is restored lazily on the next get, not at set
	 * time.
	 */
	protected EBenefitStatusCode		beTakenStatusCd			= EBenefitStatusCode.BENEFIT_STATUS_CODE_NONE;
	protected EUseStatusCode			useStatusCd				= EUseStatusCode.USE_STATUS_NONE;
	
	public EBenefitStatusCode getBeTakenStatusCd() {
		if( beTakenStatusCd == null)
			beTakenStatusCd	= EBenefitStatusCode.BENEFIT_STATUS_CODE_NONE;
		
		return beTakenStatusCd;
	}
	public void setBeTakenStatusCd(EBenefitStatusCode beTakenStatusCd) {
		this.beTakenStatusCd = beTakenStatusCd;
	}
	public EUseStatusCode getUseStatusCd() {
		if( useStatusCd == null)
			useStatusCd	= EUseStatusCode.USE_STATUS_NONE;
		
		return useStatusCd;
	}
	public void setUseStatusCd(EUseStatusCode useStatusCd) {
		this.useStatusCd = useStatusCd;
	}

	
}
