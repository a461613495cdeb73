/*
 * Lists the mission states as enum constants with their server code and description. The five
 * coded constants run from MS00301 to MS00305, and each has a Gson @SerializedName equal to its
 * code. MISSION_STATUS_CODE_NONE has empty strings and is the fallback
 * CommonMissionInfo.getMsStatCd uses when no status is set.
 */
package com.skt.core.serverinterface.data.common;

import com.google.gson.annotations.SerializedName;

/**
 * 미션상태 형태 형식
 * */
public enum EMissionStatusCode {
	/**
	 * 기본값
	 */
	MISSION_STATUS_CODE_NONE("", ""),
	
	/**
	 * 참여중
	 */
	@SerializedName("MS00301") MISSION_STATUS_CODE_PATICIPATE("MS00301", "참여중"),
	
	/**
	 * 성공
	 */
	@SerializedName("MS00302") MISSION_STATUS_CODE_SUCCESS("MS00302", "성공"),
	
	/**
	 * 실패
	 */
	@SerializedName("MS00303") MISSION_STATUS_CODE_FAIL("MS00303", "실패"),
	
	/**
	 * 도전중
	 */
	@SerializedName("MS00304") MISSION_STATUS_CODE_PATICIPATE_BEFORE("MS00304", "도전중"),
	
	/**
	 * 획득완료
	 */
	@SerializedName("MS00305") MISSION_STATUS_CODE_GAIN_COMPLETE("MS00305", "획득완료");

	private String mCode = "";
	private String mDesc = "";

	private EMissionStatusCode(String code, String desc) {
		mCode = code;
		mDesc = desc;
	}

	public String getCode() {
		return mCode;
	}

	public String getDesc() {
		return mDesc;
	}
}
