/*
 * Enumerates mission attribute codes MS00201 to MS00209, each paired with a Korean label that
 * getDesc returns. Gson matches JSON strings through @SerializedName. The NONE constant has no
 * annotation, so an empty JSON string does not map to it and yields null. MissionStateData keeps
 * missionAttrCd as a plain string, so getCode is the value to compare against it.
 */
package com.skt.core.serverinterface.data.my.mission;

import com.google.gson.annotations.SerializedName;

public enum EMissionAttributeCode {

    MISSION_ATTRIBUTE_CODE_NONE("", ""),
    @SerializedName("MS00201") MISSION_ATTRIBUTE_CODE_APP_INSTALL("MS00201", "실적형-앱설치"),
    @SerializedName("MS00202") MISSION_ATTRIBUTE_CODE_APP_LAUNCH("MS00202", "실적형-앱실행"),
    @SerializedName("MS00203") MISSION_ATTRIBUTE_CODE_VIRAL("MS00203", "바이럴형"),
    @SerializedName("MS00204") MISSION_ATTRIBUTE_CODE_CATEGORY("MS00204", "정보입력형-선호카테고리"),
    @SerializedName("MS00205") MISSION_ATTRIBUTE_CODE_INTEREST("MS00205", "정보입력형-관심사"),
    @SerializedName("MS00206") MISSION_ATTRIBUTE_CODE_VIDEO("MS00206", "광고보기형-동영상링크"),
    @SerializedName("MS00207") MISSION_ATTRIBUTE_CODE_CATALOG("MS00207", "광고보기형-카탈로그"),
    @SerializedName("MS00208") MISSION_ATTRIBUTE_CODE_FRIEND("MS00208", "친구초대"),
    @SerializedName("MS00209") MISSION_ATTRIBUTE_CODE_NEW_FRIEND("MS00209", "새친구초대");

    private String mCode = "";
    private String mDesc = "";

    EMissionAttributeCode(String mCode, String mDesc) {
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
