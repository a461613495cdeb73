/*
 * Holds one selectable entry of a mission input list: an id and name parsed by Gson, plus a
 * client-side selection flag.
 */
package com.skt.core.serverinterface.data.mission.common;

import com.google.gson.annotations.SerializedName;

/**
 * 미션 관련 입력정보 요청 결과 응답에 포함되는 내용만을 담고있는 class
 */
public class CommonInputListInfo {

    /**
     * Gson fills this from interestId, categoryId or multifulId, whichever key the response
     * carries; the name field below follows the same pattern.
     */
    @SerializedName(value = "interestId", alternate = {"categoryId", "multifulId"})
    private String interestId;
    @SerializedName(value = "interestNm", alternate = {"categoryNm", "multifulNm"})
    private String interestNm;
    private boolean mChoice = false;


    public String getInterestId() {
        return interestId;
    }


    public void setInterestId(String interestId) {
        this.interestId = interestId;
    }

    public String getInterestNm() {
        return interestNm;
    }

    public void setInterestNm(String interestNm) {
        this.interestNm = interestNm;
    }

    public boolean isChoice() {
        return mChoice;
    }

    public void setChoice(boolean mChoice) {
        this.mChoice = mChoice;
    }

}
