/*
 * Holds a deal's non-SKT-user limit flag, its usable ticket count and its ticket-use flag.
 */
package com.skt.core.serverinterface.data.common;

/**
 * deal의 공통적인 속성만을 가지는 Object
 *
 */

public class CommonDealInfo {
    private boolean nonSktUserLimitYn;

    /**
     * Starts at -1 rather than 0, so a missing count can be told apart from a real zero.
     */
    private int  usableTkCnt = -1;

    private boolean ticketUseYn;

    /**
     * 비SKT 사용자 제한 여부
     *
     * @return boolean
     */
    public boolean getNonSktUserLimitYn() {
        return nonSktUserLimitYn;
    }

    public void setNonSktUserLimitYn(boolean nonSktUserLimitYn) {
        this.nonSktUserLimitYn = nonSktUserLimitYn;
    }

    /**
     * Reads usableTkCnt. Gson maps the key "usableTkCnt", not the "Useable" spelling of these
     * accessors.
     */
    public int  getUseableTkCnt() {
        return usableTkCnt;
    }

    public void setUseableTkCnt(int useabletkCnt) {
        this.usableTkCnt = useabletkCnt;
    }

    /**
     * 티켓 사용 여부
     *
     * @return boolean
     */
    public boolean isTicketUseYn() {
        return ticketUseYn;
    }

    public void setTicketUseYn(boolean ticketUseYn) {
        this.ticketUseYn = ticketUseYn;
    }
}
