/*
 * Product handling type for a purchase row (ticket mission, pass mission or benefit), mapped from
 * DP207xx strings. PurchaseListInfo.getSelectDealCd falls back to SELECT_DEAL_NONE.
 */
package com.skt.core.serverinterface.data.my.common;

import com.google.gson.annotations.SerializedName;

//* 상품 처리 구분 코드
public enum ESelectCaseCode {
    SELECT_DEAL_NONE("", ""),

    @SerializedName(value = "DP20701")
    SELECT_DEAL_TICKET("DP20701", "티켓미션"),

    @SerializedName(value = "DP20702")
    SELECT_DEAL_PASS("DP20702", "패스미션"),

    @SerializedName(value = "DP20703")
    SELECT_DEAL_BENEFIT("DP20703", "혜택");

    private String mCode = "";
    private String mDesc = "";
    ESelectCaseCode(String code, String desc) {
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
