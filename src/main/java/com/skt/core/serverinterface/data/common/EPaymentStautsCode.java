/*
 * Lists the payment and order states, each pairing a server code with a description. Sixteen
 * constants, PR00101 through PR00116, carry a Gson @SerializedName equal to their code, so the
 * JSON string "PR00106" becomes PAYMENT_STATUS_REFUND_COMPLETE. PAYMENT_STATUS_CODE_NONE has no
 * annotation and empty strings, and serves as the default.
 */
package com.skt.core.serverinterface.data.common;

import com.google.gson.annotations.SerializedName;

/**
 * 결제 상태 코드 형식
 * */
public enum EPaymentStautsCode {
	/**
	 * 기본값
	 */
	PAYMENT_STATUS_CODE_NONE("", ""),
	
	/**
	 * 결제완료
	 */
	@SerializedName("PR00101") PAYMENT_STATUS_PAYMENT_COMPLETE("PR00101", "결제 완료"),

	/**
	 * 기간 만료
	 */
	@SerializedName("PR00102") PAYMENT_STATUS_PERIOD_EXPIRATION("PR00102", "기간 만료"),
	
	/**
	 * 취소 접수
	 */
	@SerializedName("PR00103") PAYMENT_STATUS_CANCEL_RECEIVE("PR00103", "취소 접수"),
	
	/**
	 * 환불 신청
	 */
	@SerializedName("PR00104") PAYMENT_STATUS_REFUND_APPLICATION("PR00104", "환불 신청"),

	/**
	 * 결제취소 완료
	 */
	@SerializedName("PR00105") PAYMENT_STATUS_CANCEL_COMPLETE("PR00105", "결제취소 완료"),

	/**
	 * 환불 완료
	 */
	@SerializedName("PR00106") PAYMENT_STATUS_REFUND_COMPLETE("PR00106", "환불 완료"),

	/**
	 * 주문 완료
	 */
	@SerializedName("PR00107") PAYMENT_STATUS_ORDER_COMPLETE("PR00107", "주문 완료"),

	/**
	 * 주문 실패
	 */
	@SerializedName("PR00108") PAYMENT_STATUS_ORDER_FAIL("PR00108", "주문 실패"),

	/**
	 * 주문 취소 완료
	 */
	@SerializedName("PR00109") PAYMENT_STATUS_ORDER_CANCEL_COMPLETE("PR00109", "주문 취소 완료"),

	/**
	 * 주문 취소 실패
	 */
	@SerializedName("PR00110") PAYMENT_STATUS_ORDER_CANCEL_FAIL("PR00110", "주문 취소 실패"),

	/**
	 * 결제 취소 실패
	 */
	@SerializedName("PR00111") PAYMENT_STATUS_CANCEL_FAIL("PR00111", "결제 취소 실패"),

	/**
	 *기간 연장완료
	 */
	@SerializedName("PR00112") PAYMENT_STATUS_PERIOD_EXPIRATION_COMPLETED("PR00112", "기간 연장 완료"),

	/**
	 * 기간연장 실패
	 */
	@SerializedName("PR00113") PAYMENT_STATUS_PERIOD_EXPIRATION_FAIL("PR00113", "기간 연장 실패"),

	/**
	 * 환불반려
	 */
	@SerializedName("PR00114") PAYMENT_STATUS_REFUND_RETURN("PR00114", "환불 반려"),

	/**
	 * 환불진행
	 */
	@SerializedName("PR00115") PAYMENT_STATUS_REFUND_TRY("PR00115", "환불 진행"),

	/**
	 * 교환완료
	 */
	@SerializedName("PR00116") PAYMENT_STATUS_CHANGE_COMPLETE("PR00116", "교환 완료");

	private String mCode = "";
	private String mDesc = "";

	private EPaymentStautsCode(String code, String desc) {
		mCode = code;
		mDesc = desc;
	}

	/**
	 * Returns "" for PAYMENT_STATUS_CODE_NONE and a PR001xx code for every other constant.
	 */
	public String getCode() {
		return mCode;
	}

	/**
	 * The descriptions are fixed, since no setter exists, for example "환불 완료" for PR00106.
	 */
	public String getDesc() {
		return mDesc;
	}
}
