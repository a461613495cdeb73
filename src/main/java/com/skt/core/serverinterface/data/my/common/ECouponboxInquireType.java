/*
 * Coupon-box search conditions, each constant carrying a Korean display label that getLabel
 * returns.
 */
package com.skt.core.serverinterface.data.my.common;

//* 쿠폰함 검색 조건 타입
public enum ECouponboxInquireType {
	A("전체"),
	U("미사용"),
	C("사용완료"),
	S("응모중"),
	E("응모실패"),
	H("결제대기"),
	P("획득실패");
	private String mLabel = "";
	
	ECouponboxInquireType(String labelString) {
		mLabel = labelString;
	}
	public String getLabel() {
		return mLabel;
	}
}
