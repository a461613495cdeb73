/*
 * Usage state of a purchased item across seven DP210xx codes, from unused through entry and
 * payment outcomes. Gson maps the code string to a constant, and getDesc supplies the Korean
 * label.
 */
package com.skt.core.serverinterface.data.my.common;

import com.google.gson.annotations.SerializedName;

//* 사용 상태 코드
public enum EUseStatusCode {
	/**
	 * Default for PurchaseListInfo.useStatusCd, which getUseStatusCd restores whenever that field
	 * is null.
	 */
	USE_STATUS_NONE("", ""),

	@SerializedName(value = "DP21001")
	USE_STATUS_USE_BEFORE("DP21001", "미사용"),

	@SerializedName(value = "DP21002")
	USE_STATUS_COMPLETE("DP21002", "사용완료"),

	@SerializedName(value = "DP21003")
	USE_STATUS_PARTICIPATING("DP21003", "응모중"),

	@SerializedName(value = "DP21004")
	USE_STATUS_PARTICIPATE_FAIL("DP21004", "응모실패"),

	@SerializedName(value = "DP21005")
	USE_STATUS_APPROVAL_BEFORE("DP21005", "결제대기"),

	@SerializedName(value = "DP21006")
	USE_STATUS_APPROVAL_FAIL("DP21006", "결제실패"),

	@SerializedName(value = "DP21007")
	USE_STATUS_APPROVAL_CANCEL("DP21007", "결제취소");

	private String mCode = "";
	private String mDesc = "";
	EUseStatusCode(String code, String desc) {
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
