/*
 * Lists the mission sort orders as server codes, which Gson maps to constants via SerializedName.
 * MISSION_SORT_TYPE_NONE has no annotation and an empty code and description.
 */
package com.skt.core.serverinterface.data.mission.common;

import com.google.gson.annotations.SerializedName;

public enum EMissionSortTypeCode {

    /** 기본값 */
    MISSION_SORT_TYPE_NONE("", ""),

    /** 최신 순 */
    @SerializedName(value = "MS00701")
    MISSION_SORT_TYPE_LATEST("MS00701", "최신 순"),

    /** 종료 임박 순 */
    @SerializedName(value = "MS00702")
    MISSION_SORT_TYPE_IMPEND_END("MS00702", "종료 임박 순"),

    /** 적립 티켓 높은 순 */
    @SerializedName(value = "MS00703")
    MISSION_SORT_TYPE_TICKET_HIGH("MS00703", "적립 티켓 높은 순"),

    /** 적립 티켓 낮은 순 */
    @SerializedName(value = "MS00704")
    MISSION_SORT_TYPE_TICKET_LOW("MS00704", "적립 티켓 낮은 순");


    private String mCode = "";
    private String mDesc = "";

    EMissionSortTypeCode(String code, String desc) {
        mCode = code;
        mDesc = desc;
    }


    /**
     * Returns the server code, for example MS00701 for MISSION_SORT_TYPE_LATEST, the same string
     * Gson reads for that constant.
     */
    public String getCode() {
        return mCode;
    }

    public String getDesc() {
        return mDesc;
    }


}
