/*
 * Builds a paged ticket-box query. The page number, page size and inquiry type are all given to
 * the constructor together with the TLIFE_MY_TICKETBOX_LIST command and are read back through
 * getters.
 */
package com.skt.core.serverinterface.a.d.mybox;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.data.my.etc.TicketboxData;

/**
 * <pre>
 * 티켓정보
 * </pre>
 */
public class TicketboxList extends BaseRequest<TicketboxData> {

    private int page = 0;
    private int pageSize = 0;

    /**
     * The EInquireTypeCode.A default is replaced by the constructor argument, so it never reaches
     * a built request. Passing null stores null rather than falling back to A.
     */
    private EInquireTypeCode inquireTypeCode = EInquireTypeCode.A;

    /**
     *
     * @param page 페이지번호
     * @param pageSize 노출건수
     * @param inquireTypeCode 조회타입
     */
    public TicketboxList(int page, int pageSize, EInquireTypeCode inquireTypeCode) {
        this.command = Commands.Command.TLIFE_MY_TICKETBOX_LIST;

        this.page = page;
        this.pageSize = pageSize;
        this.inquireTypeCode = inquireTypeCode;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public EInquireTypeCode getInquireTypeCode() {
        return inquireTypeCode;
    }
}
