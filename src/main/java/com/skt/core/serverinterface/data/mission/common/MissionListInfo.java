package com.skt.core.serverinterface.data.mission.common;

/**
 * 미션 목록 정보를 담고 있는 데이터 클래스<br> 미션 리스트 응답, 미션 타임라인 응답시 포함되는 미션정보를 담고있는다.
 */
public class MissionListInfo extends CommonMissionBasicInfo {

    /** 오버랩 미션 일 시 true. */
    private boolean oberlapYn;

    /** 표시 티켓 종료 시간. */
    private String dpEndDt;
    /** 표시 티켓 시작 시간. */
    private String dpStartDt;
    /** 저장 가능한 티켓 개수. */
    private int saveTicketCnt;
    /** 미션 이미지. */
    private String msCardImg;

    /** 미션 태그(New).. */
    private String msStatTag;

    /** New 미션 여부 */
    private boolean newYn;

    private boolean msSktYn;

    /**
     * New 미션 여부<br> New 미션인 경우 true
     * @return New 미션 여부
     */
    public boolean isNewYn() {
        return newYn;
    }

    /**
     * New 미션 여부 설정<br>
     * @param newYn New 미션 여부
     */
    public void setNewYn(boolean newYn) {
        this.newYn = newYn;
    }


    /**
     * The getter uses the get prefix, unlike isNewYn. The setter's parameter is named
     * msRealTimeYn, but it writes msSktYn.
     */
    public boolean getMsSktYn() {
        return msSktYn;
    }

    public void setMsSktYn(boolean msRealTimeYn) {
        this.msSktYn = msRealTimeYn;
    }

    /**
     * 미션 이미지<br>
     * 
     * @return 미션 이미지
     */
    public String getMsCardImg() {
        return msCardImg;
    }

    /**
     * 미션 이미지 설정<br>
     * 
     * @param msCardImg 미션 이미지
     */
    public void setMsCardImg(String msCardImg) {
        this.msCardImg = msCardImg;
    }

    /**
     * 저장 가능한 티켓 개수<br>
     * 
     * @return 저장 가능한 티켓 개수
     */
    public int getSaveTicketCnt() {
        // Reads 0 when never set, so an unset count cannot be told apart from a real count of
        // zero.
        return saveTicketCnt;
    }

    /**
     * 저장 가능한 티켓 개수 설정<br>
     * 
     * @param saveTicketCnt 저장 가능한 티켓 개수
     */
    public void setSaveTicketCnt(int saveTicketCnt) {
        this.saveTicketCnt = saveTicketCnt;
    }

    /**
     * 티켓 표시 시작 시간<br>
     * 
     * @return 티켓 표시 시작 시간
     */
    public String getDpStartDt() {
        // Start and end times are kept as plain strings; nothing here parses them or checks that
        // the start comes before the end.
        return dpStartDt;
    }

    /**
     * 티켓 표시 시작 시간 설정<br>
     * 
     * @param dpStartDt 티켓 표시 시작 시간
     */
    public void setDpStartDt(String dpStartDt) {
        this.dpStartDt = dpStartDt;
    }

    /**
     * 티켓 표시 종료 시간<br>
     * 
     * @return 티켓 표시 종료 시간
     */
    public String getDpEndDt() {
        return dpEndDt;
    }

    /**
     * 티켓 표시 종료 시간 설정<br>
     * 
     * @param dpEndDt 티켓 표시 종료 시간
     */
    public void setDpEndDt(String dpEndDt) {
        this.dpEndDt = dpEndDt;
    }

    /**
     * 오버랩 여부 반환<br>
     * 
     * @return 오버랩 여부 <br> - true : 오버랩<br>- false : 논오버랩
     */
    public boolean getOberlapYn() {
        // The field and its accessors are spelled oberlapYn; the setter's parameter overlapYn
        // holds the same flag.
        return oberlapYn;
    }


    /**
     * 오버랩 여부 설정<br>
     * 
     * @param overlapYn 오버랩 여부 <br> - true : 오버랩<br>- false : 논오버랩
     */
    public void setOberlapYn(boolean overlapYn) {
        this.oberlapYn = overlapYn;
    }

    /**
     * 미션 태그 반환<br>
     * 
     * @return 미션 태그
     */
    public String getMsStatTag() {
        return msStatTag;
    }

    /**
     * 미션 태그 설정<br>
     * 
     * @param msStatTag 미션 태그
     */
    public void setMsStatTag(String msStatTag) {
        this.msStatTag = msStatTag;
    }

}
