/*
 * Lists deal codes, each with a Korean label. Gson maps the JSON strings DP20201 to DP20204 onto
 * the annotated constants, and an unrecognised string becomes null rather than DEAL_NONE.
 */
package com.skt.core.serverinterface.data.my.mission;

import com.google.gson.annotations.SerializedName;

public enum EDealCode {

    DEAL_NONE("", ""),
    @SerializedName("DP20201") DEAL_CODE_FIRST("DP20201", "선착순"),
    @SerializedName("DP20202") DEAL_CODE_PARTICIPATE("DP20202", "응모형"),
    @SerializedName("DP20203") DEAL_CODE_UNLIMITED("DP20203", "무제한"),
    @SerializedName("DP20204") DEAL_CODE_RIGHT_NOW("DP20204", "즉석당첨형");

    private String mCode = "";
    private String mDesc = "";

    EDealCode(String mCode, String mDesc) {
        this.mCode = mCode;
        this.mDesc = mDesc;
    }

    public String getCode() {
        return mCode;
    }

    public String getDesc() {
        return mDesc;
    }
}
