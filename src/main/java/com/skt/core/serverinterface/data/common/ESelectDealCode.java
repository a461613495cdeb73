/*
 * Lists the deal types, each pairing a server code with a description. Four constants, DP20901 to
 * DP20904, carry a Gson @SerializedName equal to their code. SELECT_DEAL_CODE_NONE has empty
 * strings and no annotation.
 */
package com.skt.core.serverinterface.data.common;

import com.google.gson.annotations.SerializedName;

/**
 * 딜 형태 형식
 * */
public enum ESelectDealCode {
	/**
	 * 기본값
	 */
	SELECT_DEAL_CODE_NONE("", ""),

	/**
	 * 기본딜
	 */
	@SerializedName("DP20901") SELECT_DEAL_CODE_BASIC("DP20901", "기본딜"),

	/**
	 * 추가딜 - 티켓
	 */
	@SerializedName("DP20902") SELECT_DEAL_CODE_ADD_TICKET("DP20902", "추가딜 - 티켓"),

	/**
	 * 추가딜 – 미션
	 */
	@SerializedName("DP20903") SELECT_DEAL_CODE_ADD_MISSION("DP20903", "추가딜 – 미션"),

	/**
	 * 기본딜 – 티켓
	 */
	@SerializedName("DP20904") SELECT_DEAL_CODE_BASIC_TICKET("DP20904", "기본딜 – 티켓");

	private String mCode = "";
	private String mDesc = "";

	private ESelectDealCode(String code, String desc) {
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
