package com.skt.core.serverinterface.data.mission.common;

import com.skt.core.serverinterface.data.common.EMissionStatusCode;

/**
 * 미션 관련 정보를 담고있는 데이터 class.<br> 미션 참여 결과 응답에 포함되는 내용을 공통으로 갖고있는 클래스이다.<br> 미션 참여 결과 응답에 따라 구분된 클래스를 구성한다.
 */
public class CommonMissionBasicInfo {

    /** 미션 id. */
    protected String msId;

    /** 티켓 연계 미션 id. */
    protected String ticketMsId;
    /** 미션명. */
    protected String msNm;
    /** 미션 설명. */
    protected String msDesc;
    /** 미션 진행 상태. */
    protected EMissionStatusCode msStatCd;
    /** 미션 설명. */
    private String msExplanation;

    /**
     * 매션 ID 를 반환한다<br>
     * 
     * @return 미션 ID
     */
    public String getMsId() {
        return msId;
    }

    /**
     * 미션 ID 를 설정한다<br>
     * 
     * @param msId 미션 ID
     */
    public void setMsId(String msId) {
        this.msId = msId;
    }

    /**
     * 티켓 연계 미션 Id 를 반환한다<br>
     * 
     * @return 티켓 연계 미션 ID
     */
    public String getTicketMsId() {
        return ticketMsId;
    }

    /**
     * 티켓 연계 미션 ID 를 설정한다<br>
     * 
     * @param ticketMsId 티켓 연계 미션 ID
     */
    public void setTicketMsId(String ticketMsId) {
        this.ticketMsId = ticketMsId;
    }

    /**
     * 미션명을 반환한다<br>
     * 
     * @return 미션명
     */
    public String getMsNm() {
        return msNm;
    }

    /**
     * 미션명을 설정한다<br>
     * 
     * @param msNm 미션명
     */
    public void setMsNm(String msNm) {
        this.msNm = msNm;
    }

    /**
     * 미션 설명을 반환한다<br>
     * 
     * @return 미션 설명
     */
    public String getMsDesc() {
        return msDesc;
    }

    /**
     * 미션 설명을 설정한다<br>
     * 
     * @param msDesc 미션 설명
     */
    public void setMsDesc(String msDesc) {
        this.msDesc = msDesc;
    }

    /**
     * 미션 진행상태를 반환한다<br>
     * 
     * @return 미션 진행상태
     */
    public EMissionStatusCode getMsStat() {
        // A missing status is replaced with MISSION_STATUS_CODE_NONE and stored back, so this
        // getter changes the field and never returns null.
        if (msStatCd == null) {
            msStatCd = EMissionStatusCode.MISSION_STATUS_CODE_NONE;
        }
        return msStatCd;
    }

    /**
     * 미션 진행상태를 설정한다<br>
     * 
     * @param msStat 미션 진행상태
     */
    public void setMsStat(EMissionStatusCode msStat) {
        // Null is accepted here; the next getMsStat call turns it into MISSION_STATUS_CODE_NONE.
        this.msStatCd = msStat;
    }

    /**
     * 미션 설명을 반환한다<br>
     * 
     * @return 미션 설명을 반환한다
     */
    public String getMsExplanation() {
        // This is a separate field from msDesc, although both carry the same description; the two
        // values are set and read independently.
        return msExplanation;
    }

    /**
     * 미션 설명을 설정한다<br>
     * 
     * @param msExplanation 미션 설명
     */
    public void setMsExplanation(String msExplanation) {
        this.msExplanation = msExplanation;
    }

}
