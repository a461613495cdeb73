/*
 * Requests a page of notices under TLIFE_MY_NOTICE_LIST; page and page size are stored as given,
 * with no range checks, and read back through getters.
 */
package com.skt.core.serverinterface.support;

import com.skt.core.serverinterface.command.BaseRequest;
import com.skt.core.serverinterface.command.Commands;
import com.skt.core.serverinterface.data.my.noti.NoticeListData;

public class NoticeListRequest extends BaseRequest<NoticeListData> {

    private int page = 0;
    private int pageSize = 0;

    public NoticeListRequest(int page, int pageSize) {
        this.command = Commands.Command.TLIFE_MY_NOTICE_LIST;
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getPage() { return page; }

    public int getPageSize() { return pageSize; }

}
