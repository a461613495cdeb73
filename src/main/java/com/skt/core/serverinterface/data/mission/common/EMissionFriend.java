package com.skt.core.serverinterface.data.mission.common;

import com.google.gson.annotations.SerializedName;

/**
 * 미션 친구 타입
 */
public enum EMissionFriend {

    /** none */
    NONE("", ""),
    /** 사용자가 생성한 미션 */
    @SerializedName(value = "C")
    C("C", "사용자가 생성한 미션"),
    /** 사용자가 참여하는 미션/진행중인 미션 */
    @SerializedName(value = "P")
    P("P", "사용자가 참여하는 미션/진행중인 미션"),
    /** 성공한 미션 */
    @SerializedName(value = "Y")
    Y("Y", "성공한 미션"),
    /** 실패된 미션 */
    @SerializedName(value = "N")
    N("N", "실패된 미션"),
    /**
     * This semicolon ends the constant list after the trailing comma, so new constants go above
     * it. Each constant's name equals its type code.
     */
    ;


    private String mType = "";
    private String mDesc = "";

    EMissionFriend(String type, String desc) {
        mType = type;
        mDesc = desc;
    }


    public String getType() {
        return mType;
    }

    public String getDesc() {
        return mDesc;
    }
}
