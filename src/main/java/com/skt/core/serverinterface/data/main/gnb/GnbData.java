/*
 * Holds three counters from a response for family messages, coupons and content updates, each an
 * int that starts at 0 and is read and written through its own getter and setter.
 */
package com.skt.core.serverinterface.data.main.gnb;

import com.skt.core.serverinterface.data.TlifeInterfaceData;

public class GnbData extends TlifeInterfaceData {
    /**
     * 패밀리 메시지 카운트
     */
    protected int patMsCnt = 0;

    /**
     * The count stays 0 until setPatMsCnt runs, so 0 also covers a count that was never set.
     */
    public int getPatMsCnt() {
        return patMsCnt;
    }

    public void setPatMsCnt(int patMsCnt) {
        this.patMsCnt = patMsCnt;
    }

    /**
     * 쿠폰 카운트
     */
    protected int cpnCnt = 0;

    public int getCpnCnt() {
        return cpnCnt;
    }

    public void setCpnCnt(int cpnCnt) {
        this.cpnCnt = cpnCnt;
    }

    /**
     * 콘텐츠 업데이트 카운트
     */
    protected int contentsCnt = 0;

    public int getContentsCnt() {
        return contentsCnt;
    }

    public void setContentsCnt(int contentsCnt) {
        this.contentsCnt = contentsCnt;
    }


}
