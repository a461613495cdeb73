/*
 * Lists the benefit status values, each tied to a server code string and a display description.
 * Every constant but BENEFIT_STATUS_CODE_NONE carries a Gson @SerializedName equal to its code, so
 * a JSON value such as "DP20805" maps to BENEFIT_STATUS_CODE_SUCCESS.
 */
package com.skt.core.serverinterface.data.common;

import com.google.gson.annotations.SerializedName;

/**
 * 혜택 상태 코드 형식
 * */
public enum EBenefitStatusCode {
	/**
	 * 기본값
	 */
	BENEFIT_STATUS_CODE_NONE("", ""),

	/**
	 * 미획득
	 */
	@SerializedName("DP20801") BENEFIT_STATUS_CODE_BEFORE("DP20801", "미획득"),

	/**
	 * 혜택 응모중
	 */
	@SerializedName("DP20802") BENEFIT_STATUS_CODE_PATICIPATE("DP20802", "혜택응모중"),

	/**
	 * 미당첨
	 */
	@SerializedName("DP20803") BENEFIT_STATUS_CODE_FAIL("DP20803", "미당첨"),

	/**
	 * 수량제한 실패
	 */
	@SerializedName("DP20804") BENEFIT_STATUS_CODE_AMOUNT_FAIL("DP20804", "수량제한실패"),

	/**
	 * 성공
	 */
	@SerializedName("DP20805") BENEFIT_STATUS_CODE_SUCCESS("DP20805", "성공"),

	/**
	 * 혜택 마감
	 */
	@SerializedName("DP20806") BENEFIT_STATUS_CODE_END("DP20806", "혜택마감"),

	/**
	 * 쿠폰 받기
	 */
	@SerializedName("DP20807") BENEFIT_STATUS_CODE_SUCCESS_MISSION("DP20807", "쿠폰받기");

	private String mCode = "";
	private String mDesc = "";

	/**
	 * Both values are set once per constant and never changed, since no setter exists.
	 */
	private EBenefitStatusCode(String code, String desc) {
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
