/*
 * Mission type codes MS00101 and MS00102 with Korean labels. Gson maps those JSON strings through
 * @SerializedName, and MissionStateData turns a null result into MISSION_TYPE_CODE_NONE.
 */
package com.skt.core.serverinterface.data.my.mission;

import com.google.gson.annotations.SerializedName;

public enum EMissionTypeCode {

    MISSION_TYPE_CODE_NONE("", ""),
    @SerializedName("MS00101") MISSION_TYPE_CODE_TICKET("MS00101", "티켓 미션"),
    @SerializedName("MS00102") MISSION_TYPE_CODE_PASS("MS00102", "패스 미션");

    private String mCode = "";
    private String mDesc = "";

    EMissionTypeCode(String mCode, String mDesc) {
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
