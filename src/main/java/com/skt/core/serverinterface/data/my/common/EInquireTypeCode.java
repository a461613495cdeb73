/*
 * Query-condition codes, each with a display label from getLabel and no other data or lookup
 * attached.
 */
package com.skt.core.serverinterface.data.my.common;

//* 조회조건코드
public enum EInquireTypeCode {
	A("전체"),
	S("Saving"),
	U("Used"),
	E("기간만료"),
	C("취소,환불");
	private String mLabel = "";
	
	EInquireTypeCode(String labelString) {
		mLabel = labelString;
	}
	public String getLabel() {
		return mLabel;
	}
}
