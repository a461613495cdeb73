/*
 * Ticket state codes for earned, used and expired tickets, mapped from MS004xx strings by Gson's
 * @SerializedName. Each constant repeats the code string and keeps a Korean description.
 */
package com.skt.core.serverinterface.data.my.common;

import com.google.gson.annotations.SerializedName;

//* 티켓 상태 코드 (적립, 사용, 소멸)
public enum ETicketConditionCode {
	/**
	 * Fallback constant with empty strings; Gson never produces it from an MS004xx value.
	 */
	TICKET_CONDITION_NONE("", ""),

	@SerializedName(value = "MS00401")
	TICKET_CONDITION_GAIN("MS00401", "적립"),

	@SerializedName(value = "MS00402")
	TICKET_CONDITION_USE("MS00402", "사용"),

	@SerializedName(value = "MS00403")
	TICKET_CONDITION_DISAPPEAR("MS00403", "소멸");
	
	private String mTicketConditionCode = "";
	private String mTicketConditionDesc = "";
	ETicketConditionCode(String code, String desc) {
		mTicketConditionCode = code;
		mTicketConditionDesc = desc;
	}
	
	public String getTicketConditionCode() {
		return mTicketConditionCode;
	}
	public String getTicketConditionDesc() {
		return mTicketConditionDesc;
	}
}
