/*
 * Five single-letter constants, each holding a Korean display label that getType returns.
 */
package com.skt.core.serverinterface.data.my.mission;

public enum EMissionDetailTypeCode {

    A("전체"),
    P("참여중"),
    F("미션 실패"),
    S("미션 성공"),
    C("획득 완료");

    private String mType = "";

    EMissionDetailTypeCode(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }
}
