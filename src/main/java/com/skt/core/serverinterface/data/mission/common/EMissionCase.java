/*
 * Maps the server's mission case codes to constants, which Gson reads through each SerializedName.
 * MISSION_CASE_NONE has no annotation and an empty code and description.
 */
package com.skt.core.serverinterface.data.mission.common;

import com.google.gson.annotations.SerializedName;

public enum EMissionCase {

    /** 기본값 */
    MISSION_CASE_NONE("", ""),

    /** 선호 카테고리 */
    @SerializedName(value = "MS00228")
    MISSION_CASE_CATEGORY("MS00228", "선호카테고리"),

    /** 관심사 */
    @SerializedName(value = "MS00227")
    MISSION_CASE_INTEREST("MS00227", "관심사"),

    /** 객관식 */
    @SerializedName(value = "MS00229")
    MISSION_CASE_OBJECTIVE("MS00229", "객관식"),

    /** 주관식 */
    @SerializedName(value = "MS00230")
    MISSION_CASE_SUBJECTIVE("MS00230", "주관식");

    private String mCode = "";
    private String mDesc = "";

    /**
     * Stores the code and label that getCode and getDesc return, for example MS00227 and its label
     * for MISSION_CASE_INTEREST.
     */
    EMissionCase(String code, String desc) {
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
