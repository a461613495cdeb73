/*
 * Purchase-box query conditions, each exposing its Korean display label through getLabel.
 */
package com.skt.core.serverinterface.data.my.common;

//* 나의라이프 > 구매함 > 조회 조건
public enum EPurchaseboxInquireType {
	A("전체"),
	E("기간만료"),
	C("취소/환불");
	
	private String mLabel = "";
	
	EPurchaseboxInquireType(String labelString) {
		mLabel = labelString;
	}
	
	public String getLabel() {
		return mLabel;
	}
}
