package com.skt.core.serverinterface.data.common;

/**
 * 쿠폰 사용 정보 클래스
 * */
public class CpnStatusInfo {
	/** 쿠폰 사용 여부 */
	protected boolean isCpnUsed = false;

	/** 쿠폰 발행 여부 */
	protected boolean isCpnIssued = false;

	/** 미션 쿠폰 생성 여부 */
	protected boolean isCpnMsCreate = false;

	/** 미션 쿠폰 참여 여부 */
	protected boolean isCpnMsParticipant = false;

	/** 쿠폰 기본 저장 여부 */
	protected boolean isCpnDefaultSave = false;

	/** 쿠폰 사용 여부 */
	public boolean isCpnUsed() {
		// All five flags start false and stay false until set. The fields are protected, so
		// subclasses can set them directly. Getters use the field name itself, as in isCpnUsed(),
		// while setters add set in front, as in setIsCpnUsed.
		return isCpnUsed;
	}

	/** 쿠폰 사용 여부 */
	public void setIsCpnUsed(boolean isCpnUsed) {
		this.isCpnUsed = isCpnUsed;
	}

	/** 쿠폰 발행 여부 */
	public boolean isCpnIssued() {
		return isCpnIssued;
	}

	/** 쿠폰 발행 여부 */
	public void setIsCpnIssued(boolean isCpnIssued) {
		this.isCpnIssued = isCpnIssued;
	}

	/** 미션 쿠폰 생성 여부 */
	public boolean isCpnMsCreate() {
		return isCpnMsCreate;
	}

	/** 미션 쿠폰 생성 여부 */
	public void setIsCpnMsCreate(boolean isCpnMsCreate) {
		this.isCpnMsCreate = isCpnMsCreate;
	}

	/** 미션 쿠폰 참여 여부 */
	public boolean isCpnMsParticipant() {
		return isCpnMsParticipant;
	}

	/** 미션 쿠폰 참여 여부 */
	public void setIsCpnMsParticipant(boolean isCpnMsParticipant) {
		this.isCpnMsParticipant = isCpnMsParticipant;
	}

	/** 쿠폰 기본 저장 여부 */
	public boolean isCpnDefaultSave() {
		return isCpnDefaultSave;
	}

	/** 쿠폰 기본 저장 여부 */
	public void setIsCpnDefaultSave(boolean isCpnDefaultSave) {
		this.isCpnDefaultSave = isCpnDefaultSave;
	}
}
