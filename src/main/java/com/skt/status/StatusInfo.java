/*
 * Mutable holder of a benefit status, a use status and a mission status, plus initialized, enabled
 * and visible flags. The status getters never return null: an unset code reads as its NONE
 * constant.
 */
package com.skt.status;

import com.skt.core.serverinterface.data.common.EBenefitStatusCode;
import com.skt.core.serverinterface.data.common.EMissionStatusCode;
import com.skt.core.serverinterface.data.my.common.EUseStatusCode;

public class StatusInfo {
	private EBenefitStatusCode benefitStatus;
	private EUseStatusCode useStatus;
	private EMissionStatusCode missionStatus;
	private boolean initialized;
	/**
	 * enabled and visible start false under every constructor.
	 */
	private boolean enabled = false;
	private boolean visible = false;

	public StatusInfo() {
	}

	/**
	 * missionStatus stays null here, so it reads as MISSION_STATUS_CODE_NONE.
	 */
	public StatusInfo(EBenefitStatusCode benefitStatus, EUseStatusCode useStatus) {
		this.benefitStatus = benefitStatus;
		this.useStatus = useStatus;
	}

	/**
	 * Only this constructor sets initialized. The others leave it false, and no public setter
	 * changes it afterwards.
	 */
	public StatusInfo(boolean vo) {
		setInitialized(vo);
	}

	public EBenefitStatusCode getBenefitStatus() {
		// A null passed to setBenefitStatus also reads back as BENEFIT_STATUS_CODE_NONE.
		return this.benefitStatus == null ? EBenefitStatusCode.BENEFIT_STATUS_CODE_NONE : this.benefitStatus;
	}

	public void setBenefitStatus(EBenefitStatusCode vo) {
		this.benefitStatus = vo;
	}

	public EUseStatusCode getUseStatus() {
		return this.useStatus == null ? EUseStatusCode.USE_STATUS_NONE : this.useStatus;
	}

	public void setUseStatus(EUseStatusCode vo) {
		this.useStatus = vo;
	}

	public EMissionStatusCode getMissionStatus() {
		return this.missionStatus == null ? EMissionStatusCode.MISSION_STATUS_CODE_NONE : this.missionStatus;
	}

	public void setMissionStatus(EMissionStatusCode vo) {
		this.missionStatus = vo;
	}

	private void setInitialized(boolean vo) {
		this.initialized = vo;
	}

	public boolean isInitialized() {
		return this.initialized;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean vo) {
		this.enabled = vo;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public void setVisible(boolean vo) {
		this.visible = vo;
	}
}
