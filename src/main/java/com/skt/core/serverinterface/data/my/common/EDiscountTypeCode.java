/*
 * Discount type codes. Gson maps a wire value such as "CP10202" to the matching constant via
 * @SerializedName, and each constant also stores that same code plus a description and a price
 * label.
 */
package com.skt.core.serverinterface.data.my.common;

import com.google.gson.annotations.SerializedName;

//* 할인유형코드
public enum EDiscountTypeCode {
	DISCOUNT_TYPE_CODE_NONE("","",""),
	
	@SerializedName(value = "CP10201") DISCOUNT_TYPE_CODE_FIXED_AMOUNT("CP10201", "정액", "원"), 		//* 정액
	@SerializedName(value = "CP10202") DISCOUNT_TYPE_CODE_FIXED_RATE("CP10202","정률", "% 할인"),		//* 정률
	@SerializedName(value = "CP10203") DISCOUNT_TYPE_CODE_FIXED_MONEY("CP10203", "금액", "원 할인"),	//* 금액
	@SerializedName(value = "CP10204") DISCOUNT_TYPE_CODE_FREE("CP10204", "무료", "무료 쿠폰"),		//* 무료쿠폰
	@SerializedName(value = "CP10205") DISCOUNT_TYPE_CODE_BUNDLE("CP10205", "번들", "1+1 쿠폰");		//* 번들
	
	private String mCode = "";
	private String mDesc = "";
	private String mPriceLabel = "";
	
	EDiscountTypeCode(String code, String desc, String priceLabel) {
		mCode = code;
		mDesc = desc;
		mPriceLabel = priceLabel;
	}
	
	public String getCode() {
		return mCode;
	}
	
	public String getDesc() {
		return mDesc;
	}
	
	public String getPriceLabel() {
		return mPriceLabel;
	}
}
