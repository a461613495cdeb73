/*
 * Maps coupon tag codes from the server to constants via Gson SerializedName.
 * COUPON_TAG_CODE_NONE, with an empty code, is the value coupon entries fall back to when no tag
 * is set.
 */
package com.skt.core.serverinterface.data.my.box;

import com.google.gson.annotations.SerializedName;

/**
 * 쿠폰 태그 코드값
 */
public enum ECouponTagCode {
    /** 기본값. */
    COUPON_TAG_CODE_NONE("", ""),
    /** 웰컴쿠폰. */
    @SerializedName(value = "DP10314")
    COUPON_TAG_CODE_WELCOME("DP10314", "웰컴쿠폰"),
    /** 이달의쿠폰. */
    @SerializedName(value = "DP10315")
    COUPON_TAG_CODE_THIS_MONTH("DP10315", "이달의쿠폰");

    private String mCode = "";
    private String mDesc = "";

    ECouponTagCode(String code, String desc) {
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
